/*
 * Applies a fixed sequence of bitwise AND, AND-NOT, OR and XOR steps to the numbered words of a
 * shared CipherState, so each bit position across those words is an independent lane of the same
 * boolean circuit. The one entry point, processBlock, ignores its byte arrays: it reads inputs
 * already in the state fields and leaves its results there, mostly by XOR-ing new terms into
 * destination words. The work runs in stages. In each, a freshly finished word (w61, w9, w154,
 * w129, w24 and others) is combined with other words into many temporaries, which are then folded
 * into that stage's outputs. Temporaries are reused, and several input words are overwritten
 * partway through, so the order of the statements is part of the computation.
 */
package app.cipher;

/**
 * Evaluates one section of a bitsliced boolean circuit directly on the words of the
 * shared {@link CipherState}; the block arguments are not read.
 */
final class BitslicedRounds implements BlockTransform {

    /**
     * The transform's only state. Every step reads and overwrites fields of this one object, and
     * nothing here synchronizes access. Anyone holding the same CipherState sees its words change
     * after each processBlock, and calls on one object need outside ordering.
     */
    private CipherState state;

    /**
     * Keeps the given reference rather than copying the words, which is how results reach the
     * caller's object. A null state is not checked here and only fails when processBlock first
     * reads a field.
     */
    BitslicedRounds(CipherState state) {
        this.state = state;
    }

    @Override
    public final void processBlock(byte[] src, byte[] dst) {
        // First stage: w166 is built from w133, w62 and a chain of XORs through w98, w96, w164 and
        // w68, then folded into w84 and w150. These are XOR-accumulations, so the prior contents
        // of all of those words affect the result.
        state.w166 ^= state.w133;
        // Keeps w62's bits only where the combined w166 is 0. For w62=1100 and w166=1010 the
        // result is 0100.
        state.w166 = state.w62 & ~state.w166;
        state.w96 ^= state.w98;
        state.w164 ^= state.w96;
        state.w68 ^= state.w164;
        state.w166 ^= state.w68;
        state.w84 ^= state.w166;
        state.w150 ^= state.w84;
        // From here w29, w37, w21, w84 and w5 feed gates whose temporaries (w166, w68, w164, w96,
        // w133, w125, w43, w3, w151, w90) are overwritten repeatedly. Each plain '=' assignment
        // discards the earlier value, so a read placed after it sees the new term.
        state.w166 = state.w29 | state.w150;
        state.w68 = state.w37 ^ state.w84;
        state.w151 ^= state.w68;
        state.w151 &= ~state.w29;
        // The pattern (x | y) ^ y reduces to x & ~y. For w21=1100 and w68=1010, w21|w68 is 1110,
        // and XOR with 1010 leaves 0100; the following OR with w29 then widens it.
        state.w164 = state.w21 | state.w68;
        state.w164 ^= state.w68;
        state.w164 |= state.w29;
        state.w96 = state.w37 & ~state.w84;
        state.w133 = state.w96 | state.w84;
        state.w133 &= ~state.w21;
        state.w133 ^= state.w84;
        state.w125 ^= state.w96;
        state.w164 ^= state.w125;
        state.w125 = state.w21 | state.w96;
        state.w125 ^= state.w84;
        state.w125 &= state.w29;
        state.w43 = state.w96 & ~state.w21;
        state.w43 ^= state.w68;
        state.w68 = state.w29 | state.w43;
        state.w125 ^= state.w43;
        state.w151 ^= state.w43;
        // w5 masks the combined w151, then w164 is mixed in. The next two lines take both
        // w121-masked forms of that value: the AND into w164 comes first and the OR into w151
        // second, because the OR overwrites w151 and would change what the AND reads.
        state.w151 = state.w5 & ~state.w151;
        state.w151 ^= state.w164;
        state.w164 = state.w121 & state.w151;
        state.w151 |= state.w121;
        state.w43 = state.w37 | state.w84;
        // w3 starts as w29 | w37 | w84, XORed with w150. The next line then keeps only lanes where
        // w5 is set and that combination is clear, before w125 is mixed in.
        state.w3 = state.w29 | state.w43;
        state.w3 ^= state.w150;
        state.w3 = state.w5 & ~state.w3;
        state.w3 ^= state.w125;
        state.w125 = state.w43 ^ state.w21;
        state.w68 ^= state.w125;
        state.w90 ^= state.w43;
        state.w90 &= ~state.w29;
        state.w43 = state.w84 & ~state.w37;
        state.w125 = state.w43 & ~state.w21;
        state.w125 ^= state.w96;
        state.w166 ^= state.w125;
        state.w166 &= state.w5;
        // With w43 holding w84 & ~w37, this gives w84 & ~w43, which equals w84 & w37. For w84=1100
        // and w37=1010: w43 is 0100, and 1100 & ~0100 is 1000.
        state.w43 = state.w84 & ~state.w43;
        state.w43 |= state.w21;
        state.w90 ^= state.w43;
        state.w90 &= state.w5;
        state.w90 ^= state.w68;
        // w164 collects w90 and then w62. It is not assigned again in this method, so this value
        // is what the later gates against w54, w30 and the w24 terms read.
        state.w164 ^= state.w90;
        state.w164 ^= state.w62;
        state.w151 ^= state.w90;
        // w108, w149 and w34 are changed only by XOR, so their earlier contents remain the other
        // operand. w149 and w34 are read again by later stages.
        state.w108 ^= state.w151;
        state.w151 = state.w21 | state.w84;
        state.w151 ^= state.w84;
        state.w151 |= state.w29;
        state.w151 ^= state.w133;
        state.w166 ^= state.w151;
        // The same ordering rule as above applies: the AND with w121 goes into w151 before w166 is
        // ORed with w121. Each is then XORed with w3 to give the values accumulated into w149 and
        // w34.
        state.w151 = state.w121 & state.w166;
        state.w151 ^= state.w3;
        state.w149 ^= state.w151;
        state.w166 |= state.w121;
        state.w166 ^= state.w3;
        state.w34 ^= state.w166;
        // Second stage: w98, w128, w165, w144 and w57 are built from w8, w0, w32, w24 and w62 and
        // end in w92 and then w41. w128 is read with its entry value on the next line and replaced
        // by w0 & w32 right after, so these lines cannot be reordered.
        state.w98 &= ~state.w8;
        state.w98 ^= state.w128;
        state.w128 = state.w0 & state.w32;
        state.w165 ^= state.w128;
        state.w144 ^= state.w165;
        state.w144 &= state.w24;
        state.w144 ^= state.w98;
        state.w144 &= state.w62;
        state.w98 = state.w8 & ~state.w128;
        state.w98 ^= state.w57;
        state.w57 = state.w8 & state.w128;
        state.w57 ^= state.w86;
        state.w57 = state.w24 & ~state.w57;
        state.w57 ^= state.w98;
        state.w92 ^= state.w57;
        state.w41 ^= state.w92;
        // Reads the entry value of w49 as the mask operand before overwriting it. The same pattern
        // repeats for w79, w159 and w76, each turning an old word plus the new w41 into a term
        // XORed into w36, w105, w14 or w76 itself.
        state.w49 = state.w41 & ~state.w49;
        state.w49 ^= state.w91;
        state.w36 ^= state.w49;
        state.w79 &= state.w41;
        state.w79 ^= state.w163;
        state.w105 ^= state.w79;
        state.w159 = state.w41 & ~state.w159;
        state.w159 ^= state.w59;
        state.w14 ^= state.w159;
        state.w76 = state.w41 & ~state.w76;
        state.w76 ^= state.w142;
        state.w76 ^= state.w0;
        // This use of w128 reads the w0 & w32 value set above. The chain ends in w144 and then
        // w31, which keys the next stage.
        state.w128 = state.w8 & ~state.w128;
        state.w128 ^= state.w147;
        state.w128 = state.w24 & ~state.w128;
        state.w128 ^= state.w152;
        state.w144 ^= state.w128;
        state.w31 ^= state.w144;
        // Third stage: w31 with w39, w47, w55, w63 and w89 produces a large set of product terms.
        // w49, w91 and w92 all begin as w47 & ~w31 below because each copy is then modified
        // differently, and later lines read each copy separately.
        state.w144 = state.w39 ^ state.w31;
        state.w152 = state.w47 & ~state.w144;
        state.w147 = state.w47 & state.w144;
        // (w47 & w144) ^ w144 equals w144 & ~w47. The next pair gives (w47 & ~w144) ^ w144, which
        // equals w47 | w144: for w47=1100 and w144=1010 that is 0100 ^ 1010 = 1110.
        state.w147 ^= state.w144;
        state.w142 = state.w47 & ~state.w144;
        state.w142 ^= state.w144;
        // w55 & ~w142 must be taken before w142 absorbs w55 on the next line.
        state.w144 = state.w55 & ~state.w142;
        state.w142 ^= state.w55;
        state.w159 = state.w31 & ~state.w39;
        state.w116 ^= state.w159;
        state.w59 = state.w55 & ~state.w116;
        state.w79 = state.w31 & ~state.w159;
        state.w163 = state.w47 & ~state.w79;
        state.w163 ^= state.w31;
        state.w79 = state.w47 & ~state.w79;
        state.w49 = state.w47 & ~state.w31;
        state.w91 = state.w47 & ~state.w31;
        state.w91 ^= state.w39;
        state.w91 |= state.w55;
        state.w92 = state.w47 & ~state.w31;
        state.w57 = state.w39 & state.w31;
        state.w98 = state.w57 & ~state.w55;
        state.w98 ^= state.w152;
        state.w98 |= state.w63;
        state.w49 ^= state.w57;
        state.w86 = state.w49 & ~state.w55;
        state.w86 ^= state.w116;
        state.w86 &= ~state.w63;
        state.w49 &= state.w55;
        state.w49 ^= state.w69;
        state.w49 &= ~state.w63;
        state.w49 ^= state.w59;
        // w89 gates the accumulated w49 term: lanes where w89 is 0 end with w49 cleared. The gated
        // term is then XORed with w110 and passed into w56.
        state.w49 &= state.w89;
        state.w59 = state.w47 & state.w57;
        state.w59 ^= state.w39;
        state.w69 = state.w59 & state.w55;
        state.w59 &= state.w55;
        state.w57 = state.w47 & state.w57;
        state.w116 = state.w39 & ~state.w31;
        state.w165 = state.w55 & ~state.w116;
        state.w165 ^= state.w147;
        state.w98 ^= state.w165;
        state.w165 = state.w47 & ~state.w116;
        state.w165 ^= state.w159;
        state.w144 ^= state.w165;
        state.w110 ^= state.w144;
        state.w49 ^= state.w110;
        state.w56 ^= state.w49;
        state.w116 &= state.w47;
        state.w49 = state.w31 | state.w39;
        state.w79 ^= state.w49;
        state.w91 ^= state.w79;
        state.w91 |= state.w63;
        state.w91 ^= state.w142;
        state.w69 ^= state.w79;
        state.w79 = state.w47 & ~state.w49;
        state.w79 &= state.w55;
        state.w79 ^= state.w116;
        state.w86 ^= state.w79;
        // Keeps w89's lanes where w86 is clear. After w98 and w8 are mixed in, this is the new
        // w86, read many times later against w76, w159, w24 and w155.
        state.w86 = state.w89 & ~state.w86;
        state.w86 ^= state.w98;
        state.w86 ^= state.w8;
        state.w98 = state.w86 & ~state.w76;
        state.w104 ^= state.w49;
        state.w59 ^= state.w104;
        state.w104 = state.w47 & ~state.w49;
        state.w104 ^= state.w159;
        state.w57 ^= state.w49;
        state.w57 = state.w55 & ~state.w57;
        state.w57 ^= state.w152;
        state.w92 ^= state.w49;
        state.w49 = state.w55 & ~state.w92;
        state.w49 ^= state.w163;
        state.w49 |= state.w63;
        state.w49 ^= state.w57;
        state.w49 &= state.w89;
        state.w92 = state.w55 & ~state.w92;
        state.w92 ^= state.w104;
        state.w92 &= ~state.w63;
        state.w92 ^= state.w59;
        state.w92 = state.w89 & ~state.w92;
        state.w92 ^= state.w91;
        // w10 and w124 are this stage's accumulated outputs. w10 later gates terms in the w135
        // group, and w124 gates terms in the w20 group.
        state.w10 ^= state.w92;
        state.w92 = state.w55 & state.w31;
        state.w92 ^= state.w147;
        state.w92 |= state.w63;
        state.w92 ^= state.w69;
        state.w49 ^= state.w92;
        state.w124 ^= state.w49;
        // Fourth stage: w35, w52 and w118 feed w61, the word most gates in this stage are keyed
        // on. w31 is read here as the previous stage left it, so this stage depends on running
        // after that one.
        state.w35 |= state.w0;
        state.w35 ^= state.w52;
        state.w118 ^= state.w35;
        state.w61 ^= state.w118;
        // (w61 | w7) ^ w7 reduces to w61 & ~w7. After w15 masks it and w61 is XORed back, the
        // result is w61 where w15 is 0 and w61 & w7 where w15 is 1.
        state.w118 = state.w61 | state.w7;
        state.w118 ^= state.w7;
        state.w118 &= state.w15;
        state.w118 ^= state.w61;
        state.w35 = state.w64 & ~state.w61;
        state.w35 ^= state.w13;
        state.w52 = state.w29 & ~state.w61;
        state.w52 ^= state.w64;
        state.w49 = state.w53 & state.w52;
        state.w92 = state.w53 & ~state.w52;
        state.w69 = state.w64 & ~state.w61;
        state.w69 &= ~state.w53;
        state.w69 = state.w7 & ~state.w69;
        // w39 is read here with its entry value. It is replaced only much later by the w85 chain,
        // and only reads after that point see the new word.
        state.w147 = state.w39 & ~state.w61;
        state.w147 &= ~state.w31;
        state.w91 = state.w61 | state.w138;
        state.w91 ^= state.w126;
        state.w59 = state.w65 & ~state.w61;
        state.w59 ^= state.w137;
        state.w59 = state.w15 & ~state.w59;
        state.w104 = state.w13 & ~state.w61;
        state.w104 ^= state.w37;
        state.w104 = state.w53 & ~state.w104;
        state.w104 ^= state.w35;
        state.w104 &= state.w7;
        state.w35 = state.w61 | state.w37;
        state.w35 ^= state.w1;
        state.w49 ^= state.w35;
        state.w35 = state.w64 & ~state.w61;
        state.w35 ^= state.w37;
        state.w35 = state.w53 & ~state.w35;
        state.w57 = state.w39 & ~state.w61;
        state.w57 ^= state.w65;
        state.w57 &= state.w15;
        state.w57 ^= state.w141;
        state.w65 = state.w61 | state.w126;
        state.w65 ^= state.w7;
        state.w163 = state.w15 | state.w65;
        state.w163 ^= state.w141;
        state.w163 &= ~state.w31;
        state.w65 &= ~state.w15;
        state.w138 &= ~state.w61;
        state.w138 ^= state.w39;
        state.w138 = state.w15 & ~state.w138;
        state.w138 ^= state.w91;
        state.w138 |= state.w31;
        state.w91 = state.w61 | state.w143;
        state.w91 ^= state.w64;
        state.w152 = state.w37 ^ state.w61;
        // w48 and w143 are ORed with w61 from their entry values. Both are rebuilt later, so only
        // these reads see what the state held on entry.
        state.w48 |= state.w61;
        state.w48 ^= state.w7;
        state.w143 |= state.w61;
        state.w143 ^= state.w13;
        state.w92 ^= state.w143;
        // (w141 & ~w61) ^ w141 equals w141 & w61. For w141=1100 and w61=1010: 0100 ^ 1100 = 1000.
        state.w143 = state.w141 & ~state.w61;
        state.w143 ^= state.w141;
        state.w143 &= ~state.w15;
        state.w143 |= state.w31;
        state.w159 = state.w29 & ~state.w61;
        state.w159 ^= state.w27;
        state.w159 = state.w53 & ~state.w159;
        state.w27 = state.w29 ^ state.w61;
        state.w80 ^= state.w27;
        state.w104 ^= state.w80;
        state.w141 |= state.w61;
        state.w141 ^= state.w73;
        state.w141 |= state.w31;
        state.w141 ^= state.w48;
        state.w141 |= state.w23;
        state.w106 &= ~state.w61;
        state.w106 ^= state.w37;
        state.w106 = state.w53 & ~state.w106;
        state.w106 ^= state.w152;
        state.w137 ^= state.w61;
        state.w59 ^= state.w137;
        state.w138 ^= state.w59;
        state.w141 ^= state.w138;
        // w50 is this stage's first finished output. The three identical w50 | w34 lines give
        // separate copies for w141, w138 and w59, because each is later XORed with a different
        // term (w69, w165 and w4).
        state.w50 ^= state.w141;
        state.w141 = state.w50 | state.w34;
        state.w138 = state.w50 | state.w34;
        state.w59 = state.w50 | state.w34;
        state.w137 = state.w34 & ~state.w50;
        state.w78 ^= state.w61;
        state.w152 = state.w53 & state.w78;
        state.w152 ^= state.w91;
        state.w91 = state.w7 & ~state.w152;
        state.w91 ^= state.w152;
        state.w91 &= ~state.w45;
        state.w152 = state.w53 & state.w78;
        state.w152 ^= state.w27;
        state.w152 &= state.w7;
        state.w152 ^= state.w106;
        state.w91 ^= state.w152;
        // w2 receives the combined w91 term, which was masked by ~w45 just above. w2 is an input
        // to the w135 and w24 groups further on.
        state.w2 ^= state.w91;
        state.w78 |= state.w53;
        state.w78 = state.w7 & ~state.w78;
        state.w91 = state.w61 | state.w126;
        state.w91 &= ~state.w31;
        state.w91 ^= state.w118;
        state.w91 &= ~state.w23;
        state.w118 = state.w61 | state.w64;
        state.w118 ^= state.w29;
        state.w35 ^= state.w118;
        state.w69 ^= state.w35;
        state.w93 ^= state.w118;
        state.w93 = state.w7 & ~state.w93;
        state.w93 ^= state.w92;
        // (w61 | w126) ^ w126 is w61 & ~w126. It is XORed into w147, which is then widened with
        // w23.
        state.w92 = state.w61 | state.w126;
        state.w92 ^= state.w126;
        state.w147 ^= state.w92;
        state.w147 |= state.w23;
        state.w92 = state.w61 | state.w29;
        state.w92 = state.w53 & ~state.w92;
        state.w92 ^= state.w13;
        state.w92 = state.w7 & ~state.w92;
        state.w92 ^= state.w37;
        state.w92 |= state.w45;
        state.w92 ^= state.w104;
        // w22 gets its accumulated term. The next two lines store w14 & ~w22 in w92, which stays
        // there until the w132 group reads it, and w22 ^ w14 in w104.
        state.w22 ^= state.w92;
        state.w92 = state.w14 & ~state.w22;
        state.w104 = state.w22 ^ state.w14;
        state.w13 = state.w53 & ~state.w61;
        state.w13 ^= state.w52;
        state.w78 ^= state.w13;
        state.w78 |= state.w45;
        state.w78 ^= state.w69;
        // w4 is finished here. The lines after it build the products of w4, w50 and w34 needed
        // below, each into its own temporary. Repeats such as w69 & ~w50 into w13, w52 and w118
        // are kept separate because w52 and w118 each later receive a different term.
        state.w4 ^= state.w78;
        state.w78 = state.w4 & ~state.w50;
        state.w69 = state.w4 & ~state.w34;
        state.w13 = state.w69 & ~state.w50;
        state.w52 = state.w69 & ~state.w50;
        state.w118 = state.w69 & ~state.w50;
        // (w50 | w4) ^ w4 is w50 & ~w4. For w50=1100 and w4=1010 it is 1110 ^ 1010 = 0100.
        state.w35 = state.w50 | state.w4;
        state.w35 ^= state.w4;
        state.w152 = state.w34 ^ state.w4;
        state.w106 = state.w152 & ~state.w50;
        state.w78 ^= state.w152;
        state.w27 = state.w152 & ~state.w50;
        state.w152 |= state.w50;
        state.w152 ^= state.w34;
        state.w59 ^= state.w4;
        state.w73 = state.w50 | state.w4;
        state.w73 ^= state.w69;
        state.w80 = state.w4 ^ state.w50;
        state.w79 = state.w4 & ~state.w50;
        state.w116 = state.w4 & ~state.w50;
        state.w142 = state.w34 | state.w4;
        state.w137 ^= state.w142;
        state.w110 = state.w50 | state.w142;
        state.w110 ^= state.w69;
        state.w118 ^= state.w142;
        state.w116 ^= state.w142;
        // w69 is a short-lived temporary here. w142 & ~w4, equal to w34 & ~w4 since w142 is w34 |
        // w4, goes into w141 before w69 is overwritten with w50 | w142.
        state.w69 = state.w142 & ~state.w4;
        state.w141 ^= state.w69;
        state.w69 = state.w50 | state.w142;
        state.w144 = state.w50 | state.w4;
        state.w165 = state.w34 & ~state.w4;
        state.w166 = state.w165 & ~state.w50;
        state.w166 ^= state.w34;
        state.w79 ^= state.w165;
        state.w3 = state.w165 & ~state.w50;
        state.w3 ^= state.w142;
        state.w27 ^= state.w165;
        state.w165 = state.w34 & state.w4;
        state.w106 ^= state.w165;
        state.w138 ^= state.w165;
        state.w52 ^= state.w165;
        state.w151 = state.w50 | state.w165;
        state.w151 ^= state.w34;
        // w165 holds w34 & w4 at this point, so this gives w4 & ~w34. For w4=1100 and w34=1010 the
        // result is 0100.
        state.w165 = state.w4 & ~state.w165;
        state.w133 = state.w126 & ~state.w61;
        state.w133 ^= state.w39;
        state.w111 ^= state.w133;
        state.w111 &= ~state.w31;
        state.w111 ^= state.w57;
        state.w111 |= state.w23;
        state.w65 ^= state.w133;
        state.w163 ^= state.w65;
        state.w147 ^= state.w163;
        // w122 is finished. w147 then keeps w4 & ~w122 until the w9 stage combines it with w12.
        state.w122 ^= state.w147;
        state.w147 = state.w4 & ~state.w122;
        state.w163 = state.w56 & ~state.w122;
        state.w1 &= ~state.w61;
        state.w1 ^= state.w64;
        state.w159 ^= state.w1;
        state.w159 &= state.w7;
        state.w159 ^= state.w49;
        state.w159 |= state.w45;
        state.w159 ^= state.w93;
        // w16 is read here with its entry value. It is read again with that value at the start of
        // the w154 stage before being rewritten there.
        state.w159 ^= state.w16;
        // These three products of w159 with w76 and w86 stay unread until the w24 group, where
        // w93, w49 and w1 each absorb further terms.
        state.w93 = state.w76 | state.w159;
        state.w49 = state.w159 & ~state.w76;
        state.w1 = state.w86 | state.w159;
        state.w126 &= ~state.w61;
        state.w126 &= ~state.w15;
        // After the two AND-NOT lines, w126 has no bits in common with w61, so this XOR acts as an
        // OR. The result is w61 | (w126 & ~w15) before w31 and w103 are mixed in.
        state.w126 = state.w61 ^ state.w126;
        state.w126 |= state.w31;
        state.w126 ^= state.w103;
        state.w91 ^= state.w126;
        // w32 and w54 are this stage's remaining outputs. The last line ORs w54 with the first
        // stage's w164 into w111.
        state.w32 ^= state.w91;
        state.w91 = state.w39 & ~state.w61;
        state.w91 ^= state.w7;
        state.w91 &= ~state.w15;
        state.w91 ^= state.w48;
        state.w143 ^= state.w91;
        state.w111 ^= state.w143;
        state.w54 ^= state.w111;
        state.w111 = state.w54 | state.w164;
        // Fifth stage: w155 is built from w0, w17, w62 and w66 and XORed into w9. w9 then keys the
        // following gates together with w134, w89, w112 and w63. w17, w66, w88, w148, w139 and w85
        // are read once with their entry values and then reused as temporaries, so the order here
        // is fixed.
        state.w155 &= ~state.w0;
        state.w155 ^= state.w17;
        state.w155 &= state.w62;
        state.w155 ^= state.w66;
        state.w9 ^= state.w155;
        state.w155 = state.w148 ^ state.w9;
        state.w66 = state.w9 & ~state.w134;
        state.w17 = state.w89 & state.w66;
        state.w66 = state.w89 & ~state.w66;
        state.w66 ^= state.w157;
        state.w66 &= state.w112;
        state.w143 = state.w9 & ~state.w115;
        state.w143 ^= state.w134;
        state.w143 &= state.w89;
        state.w91 = state.w9 & ~state.w134;
        state.w91 ^= state.w115;
        state.w48 = state.w89 & state.w91;
        state.w48 ^= state.w155;
        state.w66 ^= state.w48;
        state.w48 = state.w89 | state.w91;
        state.w48 &= state.w112;
        state.w155 = state.w9 & state.w134;
        state.w155 ^= state.w81;
        state.w126 = state.w89 & state.w155;
        state.w155 &= state.w89;
        state.w103 = state.w9 & state.w134;
        state.w103 ^= state.w115;
        state.w103 = state.w89 & ~state.w103;
        state.w64 = state.w9 & ~state.w134;
        state.w64 ^= state.w81;
        state.w155 ^= state.w64;
        state.w155 = state.w112 & ~state.w155;
        state.w64 = state.w9 & ~state.w134;
        state.w64 ^= state.w157;
        state.w64 &= state.w89;
        state.w64 = state.w112 & ~state.w64;
        state.w81 = state.w157 ^ state.w9;
        state.w143 ^= state.w81;
        state.w81 &= ~state.w89;
        state.w88 = state.w9 & ~state.w88;
        state.w88 ^= state.w157;
        state.w81 ^= state.w88;
        state.w81 &= state.w112;
        state.w81 ^= state.w143;
        state.w81 |= state.w63;
        state.w143 = state.w134 ^ state.w9;
        state.w143 &= state.w89;
        state.w143 ^= state.w88;
        state.w88 = state.w9 & ~state.w70;
        state.w17 ^= state.w88;
        state.w155 ^= state.w17;
        state.w155 &= state.w63;
        state.w148 = state.w9 & ~state.w148;
        state.w148 ^= state.w70;
        state.w139 ^= state.w148;
        // The two masks in a row give w63 & (~w112 | w139): a lane survives if w63 is set and
        // either w112 is clear or w139 was set. The result is then XORed with w66 into w40.
        state.w139 = state.w112 & ~state.w139;
        state.w139 = state.w63 & ~state.w139;
        state.w139 ^= state.w66;
        state.w40 ^= state.w139;
        state.w126 ^= state.w148;
        state.w126 &= state.w112;
        state.w126 ^= state.w143;
        state.w126 &= state.w63;
        // w134 ^ (w9 & w134) is w134 & ~w9. For w134=1100 and w9=1010 the result is 0100.
        state.w143 = state.w9 & state.w134;
        state.w143 = state.w134 ^ state.w143;
        state.w143 = state.w89 & ~state.w143;
        state.w143 ^= state.w91;
        state.w64 ^= state.w143;
        state.w126 ^= state.w64;
        // w30 is finished. The lines that follow store its products with w22, w14 and w164 in
        // separate temporaries. w65, w133, w90 and w113 all start from w14 & w30 and differ only
        // in the term XORed in (w126, w17, the new w17, w22).
        state.w30 ^= state.w126;
        state.w126 = state.w30 & ~state.w22;
        state.w143 = state.w30 & ~state.w126;
        state.w143 ^= state.w14;
        state.w91 = state.w164 | state.w30;
        state.w148 = state.w54 | state.w91;
        state.w139 = state.w30 & ~state.w164;
        state.w66 = state.w30 & ~state.w139;
        state.w70 = state.w14 & ~state.w30;
        state.w17 = state.w30 & state.w22;
        state.w70 ^= state.w17;
        state.w88 = state.w14 & state.w17;
        state.w157 = state.w164 ^ state.w30;
        state.w65 = state.w14 & state.w30;
        state.w65 ^= state.w126;
        state.w133 = state.w14 & state.w30;
        state.w133 ^= state.w17;
        state.w17 = state.w22 & ~state.w30;
        state.w57 = state.w17 | state.w30;
        state.w57 ^= state.w14;
        state.w88 ^= state.w17;
        state.w90 = state.w14 & state.w30;
        state.w90 ^= state.w17;
        state.w17 = state.w14 & ~state.w30;
        state.w17 ^= state.w126;
        state.w68 = state.w14 & ~state.w30;
        state.w43 = state.w164 & ~state.w30;
        state.w125 = state.w30 | state.w43;
        state.w96 = state.w22 ^ state.w30;
        state.w150 = state.w14 & ~state.w96;
        state.w150 ^= state.w96;
        state.w87 = state.w14 & state.w96;
        state.w87 ^= state.w96;
        state.w68 ^= state.w96;
        state.w146 = state.w14 & state.w96;
        state.w146 ^= state.w30;
        state.w113 = state.w14 & state.w30;
        state.w113 ^= state.w22;
        state.w127 = state.w164 & state.w30;
        // The w64 and w81 terms of this stage become w26. Then w85 (read with its entry value),
        // w103, w48 and w155 chain into w12.
        state.w81 = state.w64 ^ state.w81;
        state.w26 = state.w81 ^ state.w26;
        state.w85 = state.w9 & state.w85;
        state.w85 = state.w134 ^ state.w85;
        state.w103 = state.w85 ^ state.w103;
        state.w48 = state.w103 ^ state.w48;
        state.w155 = state.w48 ^ state.w155;
        state.w12 = state.w155 ^ state.w12;
        // Combines w12 with the w4 & ~w122 value kept in w147 since the w122 line, giving w12 &
        // ~(w4 & ~w122).
        state.w147 = state.w12 & ~state.w147;
        // Sixth stage: the entry value of w16 is masked by w0 and mixed with w67 and w8, producing
        // a term that goes into w102 and then w154. w154 is then combined with w161, w19, w75 and
        // w121. Each gate of the form x = w154 & ~x reads the entry value of x once, so that field
        // is both an input and an output.
        state.w16 &= state.w0;
        state.w16 = state.w67 ^ state.w16;
        state.w16 |= state.w8;
        state.w102 ^= state.w16;
        state.w102 &= ~state.w62;
        state.w102 ^= state.w128;
        state.w154 ^= state.w102;
        state.w102 = state.w154 & ~state.w161;
        // w128 and w102 get identical w19 | w102 copies. They are consumed separately later, w102
        // with w58 and w128 with w103.
        state.w128 = state.w19 | state.w102;
        state.w102 = state.w19 | state.w102;
        state.w94 &= state.w154;
        state.w94 = state.w167 ^ state.w94;
        state.w94 = state.w75 & ~state.w94;
        state.w160 = state.w154 & ~state.w160;
        state.w160 = state.w169 ^ state.w160;
        state.w169 = state.w154 & ~state.w161;
        state.w169 = state.w161 ^ state.w169;
        state.w169 = state.w19 & state.w169;
        state.w100 = state.w154 & ~state.w100;
        state.w100 = state.w114 ^ state.w100;
        state.w100 = state.w75 & ~state.w100;
        state.w153 &= ~state.w154;
        state.w114 = state.w154 & ~state.w19;
        state.w167 = state.w154 & state.w161;
        state.w16 = state.w154 & ~state.w77;
        state.w16 = state.w101 ^ state.w16;
        state.w8 = state.w154 & state.w156;
        state.w8 = state.w145 ^ state.w8;
        state.w8 = state.w75 & ~state.w8;
        state.w28 = state.w154 & ~state.w28;
        state.w28 = state.w72 ^ state.w28;
        state.w28 = state.w75 & ~state.w28;
        state.w28 ^= state.w160;
        state.w160 = state.w154 & state.w161;
        state.w160 = state.w161 ^ state.w160;
        state.w160 &= ~state.w19;
        state.w72 = state.w58 | state.w154;
        state.w72 = state.w101 ^ state.w72;
        state.w8 = state.w72 ^ state.w8;
        state.w72 = state.w154 & state.w101;
        state.w72 = state.w162 ^ state.w72;
        state.w72 = state.w75 & state.w72;
        state.w72 = state.w123 ^ state.w72;
        state.w72 = state.w121 & ~state.w72;
        state.w72 = state.w28 ^ state.w72;
        state.w46 ^= state.w72;
        state.w99 = state.w154 & ~state.w99;
        state.w99 = state.w58 ^ state.w99;
        state.w99 = state.w75 & state.w99;
        state.w99 = state.w16 ^ state.w99;
        state.w130 = state.w154 & ~state.w130;
        state.w130 = state.w162 ^ state.w130;
        state.w94 = state.w130 ^ state.w94;
        state.w156 &= state.w154;
        state.w156 = state.w158 ^ state.w156;
        state.w156 = state.w121 & ~state.w156;
        state.w156 = state.w94 ^ state.w156;
        // w20 is finished. The following lines form its terms with w4 and w122, optionally masked
        // by w12 and w36, and these end in w11, w123, w53 and w63. w158 & ~w122 is recomputed into
        // w130, w162 and w156 because each is immediately combined with a different word.
        state.w20 = state.w156 ^ state.w20;
        state.w156 = state.w20 | state.w4;
        state.w94 = state.w20 & ~state.w122;
        state.w158 = state.w20 ^ state.w4;
        state.w130 = state.w158 & ~state.w122;
        state.w130 = state.w20 ^ state.w130;
        state.w130 = state.w12 & ~state.w130;
        state.w162 = state.w158 & ~state.w122;
        state.w162 = state.w156 ^ state.w162;
        state.w162 = state.w12 & ~state.w162;
        state.w156 = state.w158 & ~state.w122;
        state.w156 = state.w4 ^ state.w156;
        state.w147 = state.w156 ^ state.w147;
        state.w94 = state.w158 ^ state.w94;
        state.w94 &= state.w12;
        state.w156 = state.w122 | state.w158;
        state.w156 = state.w20 ^ state.w156;
        state.w162 = state.w156 ^ state.w162;
        // (w122 | w158) ^ w158 is w122 & ~w158. The next two lines split it by w12: the AND into
        // w158 must come before w156 is masked with ~w12.
        state.w156 = state.w122 | state.w158;
        state.w156 = state.w158 ^ state.w156;
        state.w158 = state.w156 & state.w12;
        state.w156 &= ~state.w12;
        state.w16 = state.w4 & ~state.w20;
        state.w58 = state.w122 | state.w16;
        state.w72 = state.w12 & ~state.w16;
        state.w158 = state.w16 ^ state.w158;
        state.w158 |= state.w36;
        state.w28 = state.w16 & ~state.w122;
        state.w123 = state.w122 | state.w20;
        state.w145 = state.w4 & state.w20;
        state.w123 = state.w145 ^ state.w123;
        state.w94 = state.w123 ^ state.w94;
        state.w158 = state.w94 ^ state.w158;
        state.w94 = state.w20 & ~state.w4;
        state.w123 = state.w94 & ~state.w122;
        state.w123 = state.w16 ^ state.w123;
        state.w72 = state.w123 ^ state.w72;
        state.w72 |= state.w36;
        state.w72 = state.w162 ^ state.w72;
        // Takes w124 & ~w72 into w162 before w72 itself is masked with ~w124. Reversing the two
        // lines would change w162.
        state.w162 = state.w124 & ~state.w72;
        state.w72 &= ~state.w124;
        state.w123 = state.w12 & ~state.w94;
        state.w123 = state.w28 ^ state.w123;
        state.w123 &= ~state.w36;
        state.w58 = state.w94 ^ state.w58;
        state.w130 = state.w58 ^ state.w130;
        state.w123 = state.w130 ^ state.w123;
        state.w130 = state.w124 | state.w123;
        state.w130 = state.w158 ^ state.w130;
        state.w11 = state.w130 ^ state.w11;
        state.w123 &= state.w124;
        state.w123 = state.w158 ^ state.w123;
        // w123 also absorbs w75 here. From this point it is a finished word, read by the w67 and
        // w154 groups below, where many terms pair it with w67.
        state.w123 = state.w123 ^ state.w75;
        state.w156 = state.w94 ^ state.w156;
        state.w156 |= state.w36;
        state.w156 = state.w147 ^ state.w156;
        state.w72 = state.w156 ^ state.w72;
        state.w53 = state.w72 ^ state.w53;
        state.w162 = state.w156 ^ state.w162;
        // w63 is updated. It was used as a mask with its entry value in earlier stages, and only
        // the reads after this line (against w39) see the new value.
        state.w63 = state.w162 ^ state.w63;
        // Seventh group: the entry value of w101 combines with w82, w100 and w99 to give w132.
        // Products of w132 with w122, w56 and w36 follow. w82 is overwritten right after being
        // read.
        state.w101 = state.w154 & ~state.w101;
        state.w101 = state.w82 ^ state.w101;
        state.w100 = state.w101 ^ state.w100;
        state.w100 = state.w121 & ~state.w100;
        state.w100 = state.w99 ^ state.w100;
        state.w132 = state.w100 ^ state.w132;
        // Uses the w14 & ~w22 left in w92 by the w22 lines of the fourth stage.
        state.w100 = state.w132 | state.w92;
        state.w99 = state.w132 & ~state.w122;
        state.w101 = state.w132 & ~state.w122;
        state.w82 = state.w101 & state.w56;
        state.w101 &= state.w56;
        state.w162 = state.w56 | state.w132;
        state.w162 &= ~state.w36;
        state.w156 = state.w122 | state.w132;
        state.w72 = state.w56 & ~state.w156;
        state.w156 &= state.w56;
        // The entry value of w77, with w107, w75, w153, w121 and w8, yields the term XORed into
        // w135. w135, with w2, w26, w34 and w105, then drives the rest of this group, and w10
        // gates several of its terms.
        state.w77 = state.w154 & state.w77;
        state.w77 = state.w107 ^ state.w77;
        state.w77 = state.w75 & ~state.w77;
        state.w77 = state.w153 ^ state.w77;
        state.w77 = state.w121 & ~state.w77;
        state.w77 = state.w8 ^ state.w77;
        state.w135 ^= state.w77;
        state.w77 = state.w135 & ~state.w2;
        state.w77 &= ~state.w149;
        state.w8 = state.w135 | state.w26;
        state.w153 = state.w2 | state.w8;
        state.w153 = state.w8 ^ state.w153;
        state.w153 &= state.w34;
        state.w107 = state.w8 & ~state.w2;
        state.w107 = state.w135 ^ state.w107;
        state.w147 = state.w34 & state.w107;
        state.w107 &= ~state.w34;
        state.w94 = state.w8 & ~state.w2;
        state.w158 = state.w8 & ~state.w2;
        state.w130 = state.w8 & ~state.w26;
        state.w58 = state.w2 | state.w130;
        state.w58 = state.w135 ^ state.w58;
        state.w130 = state.w2 | state.w130;
        state.w130 |= state.w34;
        state.w28 = state.w135 & ~state.w26;
        state.w16 = state.w28 & ~state.w2;
        state.w16 = state.w26 ^ state.w16;
        state.w28 &= ~state.w2;
        state.w145 = state.w135 & ~state.w2;
        // w67 = w135 ^ w26 is a base term. w158, w107, w28 and w8 each XOR it in below.
        state.w67 = state.w135 ^ state.w26;
        state.w155 = state.w67 & ~state.w2;
        state.w48 = state.w34 | state.w155;
        state.w48 = state.w58 ^ state.w48;
        state.w155 &= ~state.w34;
        state.w155 = state.w16 ^ state.w155;
        state.w158 = state.w67 ^ state.w158;
        state.w158 &= ~state.w34;
        state.w158 = state.w58 ^ state.w158;
        state.w158 |= state.w105;
        state.w107 = state.w67 ^ state.w107;
        state.w28 = state.w67 ^ state.w28;
        state.w16 = state.w34 & state.w28;
        state.w16 |= state.w105;
        state.w16 = state.w48 ^ state.w16;
        state.w28 = state.w34 & ~state.w28;
        state.w28 = state.w58 ^ state.w28;
        state.w158 = state.w28 ^ state.w158;
        state.w28 = state.w135 & ~state.w2;
        state.w28 = state.w135 ^ state.w28;
        state.w58 = state.w28 & ~state.w34;
        state.w153 = state.w28 ^ state.w153;
        state.w48 = state.w2 | state.w135;
        state.w48 = state.w8 ^ state.w48;
        state.w48 |= state.w34;
        state.w48 = state.w2 ^ state.w48;
        state.w48 |= state.w105;
        state.w48 = state.w107 ^ state.w48;
        state.w107 = state.w135 & state.w26;
        state.w8 = state.w26 & ~state.w107;
        state.w8 = state.w2 | state.w8;
        state.w103 = state.w107 ^ state.w2;
        state.w147 = state.w103 ^ state.w147;
        state.w147 &= ~state.w105;
        state.w58 = state.w107 ^ state.w58;
        state.w58 &= ~state.w105;
        state.w107 = state.w26 & ~state.w135;
        state.w85 = state.w107 & ~state.w34;
        state.w85 = state.w28 ^ state.w85;
        state.w85 &= ~state.w105;
        state.w85 = state.w153 ^ state.w85;
        state.w85 = state.w10 & ~state.w85;
        state.w153 = state.w107 & ~state.w2;
        state.w130 = state.w153 ^ state.w130;
        state.w130 &= state.w10;
        state.w130 = state.w158 ^ state.w130;
        // w45 receives its term. Earlier in the method w45 was read with its entry value as a mask
        // in the w61 stage.
        state.w45 = state.w130 ^ state.w45;
        state.w8 = state.w107 ^ state.w8;
        state.w8 = state.w34 & ~state.w8;
        state.w8 = state.w67 ^ state.w8;
        state.w147 = state.w8 ^ state.w147;
        state.w85 = state.w147 ^ state.w85;
        // w39 is updated. Its products with the new w63 follow: w39 & ~w63 goes into both w147 and
        // w8, and w8 then XORs w63 back, giving w39 | w63 since the two parts share no bits.
        state.w39 = state.w85 ^ state.w39;
        state.w85 = state.w39 & state.w63;
        state.w147 = state.w39 & ~state.w63;
        state.w8 = state.w39 & ~state.w63;
        state.w8 = state.w63 ^ state.w8;
        state.w94 = state.w107 ^ state.w94;
        state.w94 &= ~state.w34;
        state.w94 = state.w103 ^ state.w94;
        state.w58 = state.w94 ^ state.w58;
        state.w58 = state.w10 & ~state.w58;
        state.w58 = state.w48 ^ state.w58;
        state.w33 = state.w58 ^ state.w33;
        state.w107 = state.w107 ^ state.w2;
        state.w107 = state.w34 & ~state.w107;
        state.w107 ^= state.w2;
        state.w107 |= state.w105;
        state.w107 = state.w155 ^ state.w107;
        state.w107 &= state.w10;
        state.w107 = state.w16 ^ state.w107;
        // w134 receives its term. The w9 stage had already used the entry value of w134 as a gate.
        state.w134 = state.w107 ^ state.w134;
        // Eighth group: this is the last read of w0 as an input. w0 is replaced by a term built
        // from the entry values of w109, w131, w62 and w71, all then reused as temporaries. The
        // result goes into w129, whose products with w154, w161, w19, w117 and w75 end in w24.
        state.w0 = state.w109 & ~state.w0;
        state.w0 = state.w131 ^ state.w0;
        state.w0 = state.w62 & ~state.w0;
        state.w0 = state.w71 ^ state.w0;
        state.w129 ^= state.w0;
        state.w167 ^= state.w129;
        state.w167 |= state.w19;
        state.w0 = state.w154 & state.w129;
        state.w71 = state.w161 & state.w129;
        // With w71 holding w161 & w129, this gives w129 & ~w161. For w129=1100 and w161=1010 the
        // result is 0100.
        state.w62 = state.w129 & ~state.w71;
        state.w131 = state.w154 & ~state.w62;
        state.w131 = state.w62 ^ state.w131;
        state.w131 |= state.w19;
        state.w62 = state.w154 & ~state.w71;
        state.w62 = state.w71 ^ state.w62;
        state.w62 &= ~state.w19;
        state.w109 = state.w19 & ~state.w71;
        state.w107 = state.w154 & ~state.w71;
        state.w16 = state.w19 & state.w71;
        state.w155 = state.w154 & ~state.w71;
        state.w58 = state.w154 & state.w71;
        state.w58 = state.w129 ^ state.w58;
        state.w102 = state.w58 ^ state.w102;
        state.w102 = state.w117 & state.w102;
        state.w62 = state.w58 ^ state.w62;
        state.w48 = state.w129 & ~state.w161;
        state.w94 = state.w154 & state.w48;
        state.w94 = state.w48 ^ state.w94;
        state.w109 = state.w94 ^ state.w109;
        state.w109 = state.w117 & ~state.w109;
        state.w94 = state.w94 & ~state.w19;
        state.w103 = state.w154 & state.w48;
        state.w103 = state.w161 ^ state.w103;
        state.w128 = state.w103 ^ state.w128;
        state.w128 = state.w117 & ~state.w128;
        state.w128 = state.w94 ^ state.w128;
        state.w128 = state.w75 & ~state.w128;
        state.w0 = state.w48 ^ state.w0;
        state.w167 = state.w0 ^ state.w167;
        state.w167 = state.w117 & ~state.w167;
        state.w0 = state.w154 & state.w48;
        state.w0 = state.w71 ^ state.w0;
        state.w16 = state.w0 ^ state.w16;
        state.w16 = state.w117 & ~state.w16;
        state.w16 = state.w62 ^ state.w16;
        state.w62 = state.w19 & ~state.w0;
        state.w62 = state.w58 ^ state.w62;
        state.w167 = state.w62 ^ state.w167;
        state.w167 = state.w75 & state.w167;
        state.w62 = state.w129 & ~state.w19;
        state.w58 = state.w161 ^ state.w129;
        state.w71 = state.w154 & ~state.w58;
        state.w94 = state.w58 ^ state.w154;
        state.w131 = state.w94 ^ state.w131;
        state.w94 = state.w154 & ~state.w58;
        state.w94 = state.w48 ^ state.w94;
        state.w94 ^= state.w19;
        state.w107 = state.w58 ^ state.w107;
        state.w160 = state.w107 ^ state.w160;
        state.w102 = state.w160 ^ state.w102;
        state.w102 = state.w75 & ~state.w102;
        state.w160 = state.w19 & ~state.w129;
        state.w160 = state.w0 ^ state.w160;
        state.w160 = state.w117 & state.w160;
        state.w0 = state.w129 | state.w161;
        state.w155 = state.w0 ^ state.w155;
        state.w62 = state.w155 ^ state.w62;
        state.w160 = state.w62 ^ state.w160;
        state.w167 = state.w160 ^ state.w167;
        // w24 is finished. The rest of the method forms its products with w86, w76, w2, w135,
        // w149, w159, w40 and w32.
        state.w24 = state.w167 ^ state.w24;
        state.w167 = state.w24 & ~state.w86;
        state.w167 = state.w24 ^ state.w167;
        state.w167 |= state.w76;
        state.w160 = state.w24 ^ state.w2;
        state.w62 = state.w135 & state.w160;
        state.w62 = state.w2 ^ state.w62;
        state.w155 = state.w160 ^ state.w135;
        state.w107 = state.w149 | state.w160;
        state.w58 = state.w135 & state.w160;
        state.w48 = state.w135 & state.w24;
        state.w103 = state.w2 | state.w24;
        state.w103 = state.w135 & ~state.w103;
        state.w103 &= ~state.w149;
        state.w67 = state.w24 & state.w2;
        state.w130 = state.w135 & state.w67;
        state.w130 = state.w67 ^ state.w130;
        state.w107 = state.w130 ^ state.w107;
        state.w107 = state.w40 & ~state.w107;
        state.w107 = state.w32 | state.w107;
        state.w130 &= ~state.w149;
        state.w158 = state.w149 | state.w67;
        state.w158 = state.w155 ^ state.w158;
        state.w67 &= ~state.w149;
        state.w67 = state.w62 ^ state.w67;
        state.w67 = state.w40 & ~state.w67;
        state.w155 = state.w24 & ~state.w159;
        state.w153 = state.w155 ^ state.w86;
        state.w153 &= ~state.w76;
        state.w28 = state.w86 | state.w155;
        state.w28 = state.w155 ^ state.w28;
        state.w153 = state.w28 ^ state.w153;
        state.w28 = state.w155 & ~state.w86;
        state.w81 = state.w159 | state.w155;
        state.w64 = state.w81 & ~state.w86;
        state.w18 = state.w81 ^ state.w86;
        state.w119 = state.w76 | state.w18;
        state.w119 = state.w64 ^ state.w119;
        state.w119 &= ~state.w32;
        state.w81 &= ~state.w86;
        state.w140 = state.w24 & ~state.w86;
        state.w95 = state.w86 | state.w24;
        state.w97 = state.w24 & ~state.w86;
        state.w74 = state.w2 & ~state.w24;
        state.w103 = state.w74 ^ state.w103;
        state.w67 = state.w103 ^ state.w67;
        state.w67 &= ~state.w32;
        state.w103 = state.w135 & state.w74;
        state.w103 &= ~state.w149;
        state.w120 = state.w149 & state.w74;
        state.w74 = state.w2 & ~state.w74;
        state.w58 = state.w74 ^ state.w58;
        state.w25 = state.w135 & ~state.w74;
        state.w25 = state.w160 ^ state.w25;
        state.w25 |= state.w149;
        state.w48 = state.w74 ^ state.w48;
        state.w74 = state.w135 & ~state.w24;
        state.w130 = state.w74 ^ state.w130;
        state.w130 = state.w40 & ~state.w130;
        state.w130 = state.w158 ^ state.w130;
        state.w67 = state.w130 ^ state.w67;
        // w67 picks up w19 and is then paired with w123 in a table of terms (w130, w158, w74,
        // w136, w171, and later w1, w64, w98, w60, w6 and w172 to w177). Fields written here and
        // not read again within this method keep those values in the state when it returns.
        state.w67 ^= state.w19;
        state.w130 = state.w67 & ~state.w123;
        // (w67 & w123) ^ w123 is w123 & ~w67. For w67=1100 and w123=1010 it is 1000 ^ 1010 = 0010.
        state.w158 = state.w67 & state.w123;
        state.w158 = state.w123 ^ state.w158;
        state.w74 = state.w67 & state.w123;
        state.w136 = state.w67 & ~state.w123;
        state.w136 = state.w123 ^ state.w136;
        state.w171 = state.w67 & state.w123;
        state.w83 = state.w24 ^ state.w159;
        state.w97 = state.w83 ^ state.w97;
        state.w170 = state.w97 & ~state.w76;
        state.w170 = state.w32 | state.w170;
        state.w83 ^= state.w86;
        state.w49 = state.w83 ^ state.w49;
        state.w83 = state.w159 & ~state.w24;
        state.w168 = state.w86 | state.w83;
        state.w93 = state.w168 ^ state.w93;
        state.w168 = state.w93 & ~state.w32;
        state.w168 = state.w93 ^ state.w168;
        state.w168 = state.w164 & ~state.w168;
        state.w140 ^= state.w83;
        state.w167 = state.w140 ^ state.w167;
        state.w167 |= state.w32;
        state.w167 = state.w49 ^ state.w167;
        state.w168 = state.w167 ^ state.w168;
        // w41 absorbs the w168 term. Its earlier value was already used as a mask in the second
        // stage.
        state.w41 = state.w168 ^ state.w41;
        state.w140 = state.w76 & ~state.w140;
        state.w140 |= state.w32;
        state.w81 = state.w83 ^ state.w81;
        state.w168 = state.w83 ^ state.w86;
        state.w168 = state.w76 & ~state.w168;
        state.w168 = state.w97 ^ state.w168;
        state.w140 = state.w168 ^ state.w140;
        state.w28 ^= state.w83;
        state.w98 = state.w28 ^ state.w98;
        state.w170 = state.w98 ^ state.w170;
        state.w83 = state.w159 & ~state.w83;
        state.w1 = state.w83 ^ state.w1;
        state.w1 = state.w76 & state.w1;
        state.w1 = state.w64 ^ state.w1;
        state.w119 = state.w1 ^ state.w119;
        state.w119 &= ~state.w164;
        state.w119 = state.w140 ^ state.w119;
        // w154 is updated from the w119 chain. Its previous value had already been consumed by the
        // w129 group, and the new one is combined with w123 and w33 below.
        state.w154 = state.w119 ^ state.w154;
        state.w119 = state.w123 & ~state.w154;
        state.w74 = state.w119 ^ state.w74;
        state.w119 = state.w154 ^ state.w123;
        state.w1 = state.w67 & state.w119;
        state.w1 = state.w154 ^ state.w1;
        state.w64 = state.w67 & state.w119;
        state.w64 = state.w123 ^ state.w64;
        state.w98 = state.w67 & state.w119;
        state.w28 = state.w33 & ~state.w154;
        state.w168 = state.w154 & state.w123;
        state.w97 = state.w67 & ~state.w168;
        state.w167 = state.w123 & ~state.w168;
        state.w167 = state.w67 & ~state.w167;
        state.w49 = state.w33 & state.w154;
        state.w93 = state.w154 | state.w123;
        state.w60 = state.w67 & state.w93;
        state.w60 = state.w119 ^ state.w60;
        state.w171 = state.w93 ^ state.w171;
        state.w6 = state.w67 & ~state.w93;
        state.w172 = state.w67 & state.w93;
        state.w172 = state.w123 ^ state.w172;
        state.w173 = state.w93 ^ state.w67;
        state.w97 = state.w93 ^ state.w97;
        state.w174 = state.w93 & ~state.w123;
        state.w174 = state.w67 & ~state.w174;
        state.w175 = state.w67 & ~state.w93;
        state.w175 = state.w154 ^ state.w175;
        state.w176 = state.w154 & ~state.w123;
        state.w98 = state.w176 ^ state.w98;
        state.w177 = state.w67 & state.w176;
        state.w167 = state.w176 ^ state.w167;
        state.w176 = state.w67 & state.w176;
        state.w176 = state.w93 ^ state.w176;
        state.w95 = state.w83 ^ state.w95;
        state.w83 = state.w95 & ~state.w76;
        state.w83 = state.w81 ^ state.w83;
        state.w83 |= state.w32;
        state.w95 &= ~state.w76;
        state.w95 = state.w86 ^ state.w95;
        state.w95 |= state.w32;
        state.w95 = state.w153 ^ state.w95;
        state.w95 = state.w164 & state.w95;
        state.w95 = state.w170 ^ state.w95;
        // w84 receives a second accumulation; the first was in the opening stage. Both
        // contributions remain XORed together.
        state.w84 ^= state.w95;
        // w95 is reused for w24 & ~w2. This feeds the terms combined with w135, w149 and w40 that
        // end in w15.
        state.w95 = state.w24 & ~state.w2;
        state.w170 = state.w135 & state.w95;
        state.w170 = state.w95 ^ state.w170;
        state.w153 = state.w40 & ~state.w170;
        state.w81 = state.w149 | state.w95;
        state.w81 = state.w48 ^ state.w81;
        state.w81 = state.w40 & state.w81;
        state.w81 = state.w170 ^ state.w81;
        state.w81 |= state.w32;
        state.w170 = state.w135 & ~state.w95;
        state.w48 = state.w2 | state.w95;
        state.w178 = state.w48 ^ state.w135;
        state.w103 = state.w178 ^ state.w103;
        state.w103 = state.w40 & state.w103;
        state.w170 = state.w48 ^ state.w170;
        state.w170 &= ~state.w149;
        state.w170 = state.w58 ^ state.w170;
        state.w77 = state.w48 ^ state.w77;
        state.w48 = state.w135 & ~state.w95;
        state.w48 = state.w95 ^ state.w48;
        state.w48 &= state.w149;
        state.w48 = state.w160 ^ state.w48;
        state.w153 = state.w48 ^ state.w153;
        state.w81 = state.w153 ^ state.w81;
        // w15 receives its term. It was used as a mask with its entry value in the w61 stage.
        state.w15 = state.w81 ^ state.w15;
        // The last four lines rebuild w81 from w24, w86, w155, w76 and w18. The method returns
        // with this value in w81 without reading it again.
        state.w81 = state.w24 & ~state.w86;
        state.w81 = state.w155 ^ state.w81;
        state.w81 |= state.w76;
        state.w81 = state.w18 ^ state.w81;
    }

}
