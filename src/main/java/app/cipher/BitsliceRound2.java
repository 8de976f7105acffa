/*
 * Applies one fixed bitsliced boolean circuit to the word fields of a shared CipherState. The
 * constructor keeps the CipherState reference, and process reads and rewrites those words in
 * place, so the result of a call depends on the words' values at entry and is seen by every holder
 * of the same object. The circuit is one straight-line run of AND, OR, AND-NOT and XOR assignments
 * with no branches or loops, so each bit position of a word is computed apart from every other.
 * Many words serve as short-lived scratch slots reused several times, while others are XORed with
 * a fresh result and keep it after return, so the statement order alone defines the outcome.
 */
package app.cipher;

/**
 * Keeps no words of its own: every value read or produced lives in the CipherState, so two
 * instances built on one CipherState act on the same words.
 */
final class BitsliceRound2 implements BlockTransform {
    /**
     * Assigned only in the constructor; if it is null, the first statement of process throws
     * NullPointerException.
     */
    private CipherState state;

    /**
     * Stores the reference as given, with no copy and no null check, so the words process changes
     * are the caller's words.
     */
    BitsliceRound2(CipherState cipherState) {
        this.state = cipherState;
    }

    // Bitsliced boolean circuit: updates the shared state words in place; the byte arrays are not used.
    @Override
    public final void process(byte[] input, byte[] output) {
        // The opening group reads EK, EC, Em and FI, which keep their entry values until the group
        // ends, and fills scratch words (FX, Ft, Gu, Fi, Gs, Gt, GM, FR, FJ, EY, GR, Gi) that are
        // finished much later, after Eu is updated. AND-NOT keeps bits set in the left word and
        // clear in the right: with Em = 1100 and EC = 1010, FX = 0100.
        state.wordFX = state.wordEm & (~ state.wordEC);
        // GC keeps its previous bits mixed in by XOR, while FX is overwritten at once, so this
        // first FX survives only inside GC.
        state.wordGC = state.wordFX ^ state.wordGC;
        state.wordFX = state.wordEK | state.wordEC;
        state.wordFX = state.wordFI ^ state.wordFX;
        // Ft holds EC XOR Em and is widened with Eu much later; Gu and Fi are taken from it before
        // that happens.
        state.wordFt = state.wordEC ^ state.wordEm;
        state.wordGu = state.wordFt ^ state.wordEK;
        state.wordFi = state.wordFt & (~ state.wordEK);
        state.wordGs = state.wordEC & state.wordEm;
        // With the next line, Gt ends as Gs AND EK, because Gs XOR (Gs AND NOT EK) clears the bits
        // where EK is 0: Gs = 1110 and EK = 0110 give 1000, then 1110 XOR 1000 = 0110.
        state.wordGt = state.wordGs & (~ state.wordEK);
        state.wordGt = state.wordGs ^ state.wordGt;
        // GM and FR both start as EK OR Gs; GM is folded with FI at once, while FR keeps the plain
        // OR until it is widened with Eu.
        state.wordGM = state.wordEK | state.wordGs;
        state.wordGM = state.wordFI ^ state.wordGM;
        state.wordFR = state.wordEK | state.wordGs;
        state.wordFJ = state.wordEm & (~ state.wordGs);
        state.wordEY = state.wordEK | state.wordFJ;
        state.wordEY = state.wordFI ^ state.wordEY;
        // GR and Gi each take the same Gs AND NOT EK term and XOR it with EC or Em, so each is
        // that word flipped where Gs is set and EK is clear.
        state.wordGR = state.wordGs & (~ state.wordEK);
        state.wordGR = state.wordEC ^ state.wordGR;
        state.wordGi = state.wordGs & (~ state.wordEK);
        state.wordGi = state.wordEm ^ state.wordGi;
        // Fn is masked by its own entry value, so only bits of Fn that are already set and clear
        // in Er survive before FE is XORed in.
        state.wordFn = state.wordFn & (~ state.wordEr);
        state.wordFn = state.wordFE ^ state.wordFn;
        // Each of these four steps reads the previous Fd, so together they form Fd = Fn XOR (EH
        // AND NOT (FF XOR (Er OR entry Fd))).
        state.wordFd = state.wordEr | state.wordFd;
        state.wordFd = state.wordFF ^ state.wordFd;
        state.wordFd = state.wordEH & (~ state.wordFd);
        state.wordFd = state.wordFn ^ state.wordFd;
        // DQ is XORed with a computed result rather than overwritten; every later read of DQ in
        // this call sees the updated value, not the entry value.
        state.wordDQ = state.wordFd ^ state.wordDQ;
        // One value moves down a chain: (Ej AND Er) XOR DL goes into Gm, Gm into Fe, Fe into Fq
        // and Fq into Ei, so Ei ends as its old value XOR the old Gm, Fe and Fq and the new term.
        // Moving any of these lines changes what the next one receives.
        state.wordFd = state.wordEj & state.wordEr;
        state.wordFd = state.wordDL ^ state.wordFd;
        state.wordGm = state.wordFd ^ state.wordGm;
        state.wordFe = state.wordGm ^ state.wordFe;
        state.wordFq = state.wordFe ^ state.wordFq;
        state.wordEi = state.wordFq ^ state.wordEi;
        // From here on the updated Ei is read. Fq becomes Ea AND NOT Ei and Fe becomes Ei OR Ea,
        // and both keep these values untouched until the group that follows the DK update.
        state.wordFq = state.wordEa & (~ state.wordEi);
        state.wordFe = state.wordEi | state.wordEa;
        // (Ei OR Ea) XOR Ea equals Ei AND NOT Ea: Ei = 1010 and Ea = 0110 give 1110 XOR 0110 =
        // 1000. The next two lines then keep only bits set in Eq and clear in DS.
        state.wordGm = state.wordEi | state.wordEa;
        state.wordGm = state.wordEa ^ state.wordGm;
        state.wordGm = state.wordEq & (~ state.wordGm);
        state.wordGm = state.wordGm & (~ state.wordDS);
        // FL only gains bits from Ei here; its XOR with GI comes later, inside the EO group.
        state.wordFL = state.wordEi | state.wordFL;
        // FW goes through the same mask-then-XOR pattern as Fn and reaches EO through Gl; the
        // updated EO, together with Ey, Eq and DM, drives the whole group that follows.
        state.wordFW = state.wordFW & (~ state.wordEr);
        state.wordFW = state.wordGI ^ state.wordFW;
        state.wordGl = state.wordFW ^ state.wordGl;
        state.wordEO = state.wordGl ^ state.wordEO;
        // Gl is reused as EO AND Ey once its old value has gone into EO; GA accumulates it, is
        // widened with DM and then has EO XORed back in.
        state.wordGl = state.wordEO & state.wordEy;
        state.wordGA = state.wordGl ^ state.wordGA;
        state.wordGA = state.wordGA | state.wordDM;
        state.wordGA = state.wordEO ^ state.wordGA;
        // (Eq AND Gl) XOR Gl leaves Gl AND NOT Eq.
        state.wordFW = state.wordEq & state.wordGl;
        state.wordFW = state.wordGl ^ state.wordFW;
        state.wordFH = state.wordFW ^ state.wordFH;
        state.wordFH = state.wordEi | state.wordFH;
        state.wordFW = state.wordEy & (~ state.wordGl);
        // GI and Fd both receive Eq AND NOT FW here; GI keeps it for an XOR with EX, while Fd is
        // narrowed at once to bits of DM outside it.
        state.wordGI = state.wordEq & (~ state.wordFW);
        state.wordFd = state.wordEq & (~ state.wordFW);
        state.wordFd = state.wordDM & (~ state.wordFd);
        state.wordFn = state.wordFW ^ state.wordEq;
        // FF is Ey AND NOT EO within Eq. FE's entry value was already consumed by the Fn step near
        // the start, so FE can be overwritten here with the DM bits outside FF.
        state.wordFF = state.wordEy & (~ state.wordEO);
        state.wordFF = state.wordEq & state.wordFF;
        state.wordFE = state.wordDM & (~ state.wordFF);
        // FY accumulates EO and feeds four Ff steps, which give Ff = EG OR (FY XOR (Ei OR FY OR
        // DM)); only then is FY replaced by Eq AND EO.
        state.wordFY = state.wordEO ^ state.wordFY;
        state.wordFf = state.wordFY | state.wordDM;
        state.wordFf = state.wordEi | state.wordFf;
        state.wordFf = state.wordFY ^ state.wordFf;
        state.wordFf = state.wordEG | state.wordFf;
        state.wordFY = state.wordEq & state.wordEO;
        // EN is Eq AND EO with DM bits cleared, and is used once, inside the Fm chain.
        state.wordEN = state.wordFY & (~ state.wordDM);
        // GH accumulates EO AND NOT Ey, and Gd becomes Ei OR (DM AND the new GH); GH is read again
        // when GI is finished.
        state.wordGd = state.wordEO & (~ state.wordEy);
        state.wordGH = state.wordGd ^ state.wordGH;
        state.wordGd = state.wordDM & state.wordGH;
        state.wordGd = state.wordEi | state.wordGd;
        // Gr holds EO OR Ey and stays as a scratch for FE and a later Gd; EX first accumulates Gr,
        // passes it through Fd into FH, and is then replaced by EO XOR Ey.
        state.wordGr = state.wordEO | state.wordEy;
        state.wordEX = state.wordGr ^ state.wordEX;
        state.wordFd = state.wordEX ^ state.wordFd;
        state.wordFH = state.wordFd ^ state.wordFH;
        state.wordFE = state.wordGr ^ state.wordFE;
        state.wordFE = state.wordFE & (~ state.wordEi);
        state.wordFd = state.wordDM & (~ state.wordEO);
        state.wordEX = state.wordEO ^ state.wordEy;
        // Fm is one nested expression built in eight steps, each reading the previous Fm; the
        // closing XOR with FH folds in the Fd, FW and Gr terms gathered above.
        state.wordFm = state.wordEq & state.wordEX;
        state.wordFm = state.wordFW ^ state.wordFm;
        state.wordFm = state.wordDM & (~ state.wordFm);
        state.wordFm = state.wordFY ^ state.wordFm;
        state.wordFm = state.wordFm & (~ state.wordEi);
        state.wordFm = state.wordEN ^ state.wordFm;
        state.wordFm = state.wordEG | state.wordFm;
        state.wordFm = state.wordFH ^ state.wordFm;
        // FK is XORed, not overwritten, and after this point is read only as a mask that clears
        // bits in later terms.
        state.wordFK = state.wordFm ^ state.wordFK;
        // Gw accumulates EX and then DM; it reaches Gd only after Gd has been rebuilt twice more.
        state.wordGw = state.wordEX ^ state.wordGw;
        state.wordGw = state.wordGw ^ state.wordDM;
        // GI is recycled four times in a row, and each value is consumed by FL, FE or Gd before
        // the next overwrite, so each consumer must stay directly after the value it takes.
        state.wordGI = state.wordEX ^ state.wordGI;
        state.wordGI = state.wordGI & (~ state.wordDM);
        state.wordGI = state.wordFn ^ state.wordGI;
        state.wordFL = state.wordGI ^ state.wordFL;
        state.wordGI = state.wordDM & state.wordEX;
        state.wordGI = state.wordFn ^ state.wordGI;
        state.wordFE = state.wordGI ^ state.wordFE;
        state.wordGI = state.wordEq & state.wordEX;
        state.wordGI = state.wordGl ^ state.wordGI;
        state.wordGI = state.wordGI | state.wordDM;
        state.wordGI = state.wordGH ^ state.wordGI;
        // Gd combines the last GI with the Ei OR term above, is cleared where EG is set, and is
        // XORed with FL, so DJ's update depends on everything gathered into FL since the start.
        state.wordGd = state.wordGI ^ state.wordGd;
        state.wordGd = state.wordGd & (~ state.wordEG);
        state.wordGd = state.wordFL ^ state.wordGd;
        state.wordDJ = state.wordGd ^ state.wordDJ;
        // The second Gd chain ends with Gw and is XORed into Ff, and Ff into DX; DX therefore
        // receives both Ff's own four-step expression and this Gd.
        state.wordGd = state.wordEq & (~ state.wordEX);
        state.wordGd = state.wordGr ^ state.wordGd;
        state.wordGd = state.wordGd | state.wordDM;
        state.wordGd = state.wordFF ^ state.wordGd;
        state.wordGd = state.wordGd & (~ state.wordEi);
        state.wordGd = state.wordGw ^ state.wordGd;
        state.wordFf = state.wordGd ^ state.wordFf;
        state.wordDX = state.wordFf ^ state.wordDX;
        // Gx accumulates EX, then Fd gathers Gx, Ei, GA, EG and FE in turn before it is XORed into
        // Et.
        state.wordGx = state.wordEX ^ state.wordGx;
        state.wordFd = state.wordGx ^ state.wordFd;
        state.wordFd = state.wordEi | state.wordFd;
        state.wordFd = state.wordGA ^ state.wordFd;
        state.wordFd = state.wordFd | state.wordEG;
        state.wordFd = state.wordFE ^ state.wordFd;
        state.wordEt = state.wordFd ^ state.wordEt;
        // This Fd, DP OR the just-updated Et, is not reassigned until the EB group, where it is
        // XORed with EQ; any write to Fd in between would change that later result.
        state.wordFd = state.wordDP | state.wordEt;
        // EQ and EF open a branch driven by Gj, Eb and the entry EF. The masks EF AND NOT GD, Gk
        // and Fy below test this updated EF.
        state.wordEQ = state.wordGj | state.wordEQ;
        state.wordEQ = state.wordEb ^ state.wordEQ;
        state.wordEF = state.wordEQ ^ state.wordEF;
        state.wordFb = state.wordFb & state.wordEF;
        state.wordFb = state.wordGc ^ state.wordFb;
        // GD, Gk and Fy each keep only bits of EF where their own entry value is clear before
        // their XOR partner is added, so their entry values act as masks.
        state.wordGD = state.wordEF & (~ state.wordGD);
        state.wordGD = state.wordGb ^ state.wordGD;
        // GD is cleared where Fr is set and then waits until FQ is XORed into it on the way to DY.
        state.wordGD = state.wordGD & (~ state.wordFr);
        state.wordGk = state.wordEF & (~ state.wordGk);
        state.wordGk = state.wordGG ^ state.wordGk;
        state.wordFy = state.wordEF & (~ state.wordFy);
        state.wordFy = state.wordFT ^ state.wordFy;
        state.wordFy = state.wordFr | state.wordFy;
        state.wordFy = state.wordFb ^ state.wordFy;
        // Eu receives the combined Fb and Fy branch; every later read of Eu sees this value, and
        // the scratch words from the opening group are finished with it.
        state.wordEu = state.wordFy ^ state.wordEu;
        // Fy becomes the bits of DQ where GK XOR (Eu OR FI) is clear; GK's entry value is used
        // here, before GK is reassigned.
        state.wordFy = state.wordEu | state.wordFI;
        state.wordFy = state.wordGK ^ state.wordFy;
        state.wordFy = state.wordDQ & (~ state.wordFy);
        state.wordGu = state.wordGu ^ state.wordEu;
        // Gz is read here at its entry value, since its own update comes further down.
        state.wordGK = state.wordEu & (~ state.wordGz);
        state.wordGK = state.wordGt ^ state.wordGK;
        // (GK AND DQ) XOR GK equals GK AND NOT DQ; Fb then keeps the ES bits where that term is
        // clear.
        state.wordFb = state.wordGK & state.wordDQ;
        state.wordFb = state.wordGK ^ state.wordFb;
        state.wordFb = state.wordES & (~ state.wordFb);
        // FR, prepared as EK OR Gs in the opening group, is widened with Eu, XORed with Fi and
        // kept only where DQ is set.
        state.wordFR = state.wordEu | state.wordFR;
        state.wordFR = state.wordFi ^ state.wordFR;
        state.wordFR = state.wordDQ & state.wordFR;
        // GM is cleared where Eu is set, mixed with Fu, inverted inside DQ and finally XORed with
        // FX, itself rebuilt from Eu and Gz.
        state.wordGM = state.wordGM & (~ state.wordEu);
        state.wordGM = state.wordFu ^ state.wordGM;
        state.wordGM = state.wordDQ & (~ state.wordGM);
        state.wordFX = state.wordEu & (~ state.wordFX);
        state.wordFX = state.wordGz ^ state.wordFX;
        state.wordGM = state.wordFX ^ state.wordGM;
        state.wordGL = state.wordGL & (~ state.wordEu);
        state.wordGL = state.wordEK ^ state.wordGL;
        // Fy collects GL, ES and the finished Gt before being XORed into DL; the words computed
        // from Go next then see the updated DL.
        state.wordFy = state.wordGL ^ state.wordFy;
        state.wordFy = state.wordES & state.wordFy;
        state.wordGt = state.wordGt & (~ state.wordEu);
        state.wordGt = state.wordGs ^ state.wordGt;
        state.wordGt = state.wordDQ & (~ state.wordGt);
        state.wordGt = state.wordGu ^ state.wordGt;
        state.wordFy = state.wordGt ^ state.wordFy;
        state.wordDL = state.wordFy ^ state.wordDL;
        // Fy, Gt and GL each receive Go OR DL as separate copies, because each is reshaped
        // differently later: Fy by XOR with GM, Gt by XOR with Eh, GL by AND-NOT with GC.
        state.wordFy = state.wordGo | state.wordDL;
        state.wordGt = state.wordGo | state.wordDL;
        state.wordGu = state.wordGo & (~ state.wordDL);
        state.wordGL = state.wordGo | state.wordDL;
        // (DL OR Go) XOR Go leaves DL AND NOT Go, the mirror of Gu two lines above.
        state.wordFX = state.wordDL | state.wordGo;
        state.wordFX = state.wordGo ^ state.wordFX;
        // FI is overwritten here for the first time, so no statement after this reads FI's entry
        // value.
        state.wordFI = state.wordEu | state.wordFI;
        state.wordFI = state.wordGC ^ state.wordFI;
        state.wordEY = state.wordEu | state.wordEY;
        state.wordEY = state.wordGz ^ state.wordEY;
        state.wordFR = state.wordEY ^ state.wordFR;
        // EY is reassigned right after being folded into FR, so the Gz-based EY is used only by
        // that XOR.
        state.wordEY = state.wordEe & (~ state.wordEu);
        // Gz is cleared where Eu is set and XORed with GR from the opening group; GR is then free
        // and reused as Eu OR DO.
        state.wordGz = state.wordGz & (~ state.wordEu);
        state.wordGz = state.wordGR ^ state.wordGz;
        state.wordGR = state.wordEu | state.wordDO;
        // The next group works mainly on Eu, DO, Ee, Em and Fp and ends with updates of Er, EJ and
        // ET; GC and Fu start as the same Ee AND GR before they diverge.
        state.wordGC = state.wordEe & state.wordGR;
        state.wordFu = state.wordEe & state.wordGR;
        // After GR = Eu OR DO, masking out DO leaves Eu AND NOT DO.
        state.wordGR = state.wordGR & (~ state.wordDO);
        state.wordGC = state.wordGR ^ state.wordGC;
        state.wordGC = state.wordEm & (~ state.wordGC);
        state.wordGR = state.wordEe & (~ state.wordEu);
        state.wordGK = state.wordEe & state.wordEu;
        state.wordFT = state.wordDO & (~ state.wordEu);
        state.wordFu = state.wordFT ^ state.wordFu;
        state.wordFG = state.wordFu ^ state.wordFG;
        // FG holds Fu XOR its entry value within Fp and stays partial until GG is XORed into it.
        state.wordFG = state.wordFp & state.wordFG;
        state.wordFT = state.wordEe & state.wordFT;
        state.wordFT = state.wordDO ^ state.wordFT;
        state.wordFu = state.wordEu & state.wordDO;
        state.wordGK = state.wordFu ^ state.wordGK;
        state.wordGK = state.wordEm & (~ state.wordGK);
        state.wordGK = state.wordFT ^ state.wordGK;
        state.wordGG = state.wordEe & state.wordFu;
        state.wordGG = state.wordEm & (~ state.wordGG);
        state.wordGG = state.wordFZ ^ state.wordGG;
        state.wordFG = state.wordGG ^ state.wordFG;
        // GG is taken as FG OR Ga before FG is narrowed to Ga AND FG; if the two lines were
        // swapped, GG would see the narrowed FG.
        state.wordGG = state.wordFG | state.wordGa;
        state.wordFG = state.wordGa & state.wordFG;
        state.wordFZ = state.wordEe & (~ state.wordFu);
        // FZ ends as Em AND NOT (Ee AND NOT Fu).
        state.wordFZ = state.wordEm & (~ state.wordFZ);
        state.wordGb = state.wordEe & (~ state.wordFu);
        state.wordGb = state.wordEu ^ state.wordGb;
        state.wordFB = state.wordGb ^ state.wordFB;
        state.wordFB = state.wordFp & (~ state.wordFB);
        // GR, XORed with Fu, is used twice: through FT and Fp for Gb, and as Em AND GR for the GR
        // chain that follows.
        state.wordGR = state.wordFu ^ state.wordGR;
        state.wordGb = state.wordEm & state.wordGR;
        state.wordGb = state.wordFT ^ state.wordGb;
        state.wordGb = state.wordFp & (~ state.wordGb);
        state.wordGR = state.wordEm & state.wordGR;
        state.wordFu = state.wordDO & (~ state.wordFu);
        state.wordEY = state.wordFu ^ state.wordEY;
        state.wordGR = state.wordEY ^ state.wordGR;
        state.wordGR = state.wordFp & (~ state.wordGR);
        state.wordGR = state.wordGK ^ state.wordGR;
        state.wordFu = state.wordEe & (~ state.wordFu);
        state.wordFu = state.wordEu ^ state.wordFu;
        state.wordGC = state.wordFu ^ state.wordGC;
        state.wordFB = state.wordGC ^ state.wordFB;
        // GC is built from FB OR Ga, XORed with GR and then with EF, the value accumulated in the
        // EQ branch.
        state.wordGC = state.wordFB | state.wordGa;
        state.wordGC = state.wordGR ^ state.wordGC;
        state.wordGC = state.wordGC ^ state.wordEF;
        // GL, holding Go OR DL, becomes GC AND NOT (Go OR DL); it is later XORed with Fy and kept
        // inside Ep.
        state.wordGL = state.wordGC & (~ state.wordGL);
        state.wordFB = state.wordGa & state.wordFB;
        state.wordFB = state.wordGR ^ state.wordFB;
        // Er is read only at its entry value before this point and only at the updated value after
        // it.
        state.wordEr = state.wordFB ^ state.wordEr;
        state.wordFB = state.wordFX & (~ state.wordEr);
        // FZ, Gb and FG merge into EJ, while GG takes Gb and goes into ET; Gb feeds both outputs
        // and must not change between them.
        state.wordFZ = state.wordFu ^ state.wordFZ;
        state.wordGb = state.wordFZ ^ state.wordGb;
        state.wordFG = state.wordGb ^ state.wordFG;
        state.wordEJ = state.wordFG ^ state.wordEJ;
        state.wordGG = state.wordGb ^ state.wordGG;
        state.wordET = state.wordGG ^ state.wordET;
        // (ET AND NOT DJ) XOR DJ equals ET OR DJ: ET = 1100 and DJ = 1010 give 0100 XOR 1010 =
        // 1110.
        state.wordGG = state.wordET & (~ state.wordDJ);
        state.wordGG = state.wordDJ ^ state.wordGG;
        state.wordGb = state.wordET & state.wordDJ;
        // Ft, set to EC XOR Em in the opening group, is widened with Eu, XORed with Gi, taken
        // inside DQ as an AND-NOT and XORed with Gz before it reaches Ef through Fb.
        state.wordFt = state.wordEu | state.wordFt;
        state.wordFt = state.wordGi ^ state.wordFt;
        state.wordFt = state.wordDQ & (~ state.wordFt);
        state.wordFt = state.wordGz ^ state.wordFt;
        state.wordFb = state.wordFt ^ state.wordFb;
        state.wordEf = state.wordFb ^ state.wordEf;
        // FD combines its entry value with Eu and Fi, then with FJ and FR, and goes into DN; FJ
        // and FR still hold the values derived for them above.
        state.wordFD = state.wordEu | state.wordFD;
        state.wordFD = state.wordFi ^ state.wordFD;
        state.wordFD = state.wordDQ & (~ state.wordFD);
        state.wordFD = state.wordFJ ^ state.wordFD;
        state.wordFD = state.wordES & (~ state.wordFD);
        state.wordFD = state.wordFR ^ state.wordFD;
        state.wordDN = state.wordFD ^ state.wordDN;
        // A new set of masks over DN, Ed and Et replaces FD, FR, FJ, Fi, Fb, Ft, Gz, Gi and FG. FR
        // = Ed AND NOT (DN AND Ed) equals Ed AND NOT DN, the same value as Fb, and FG = (Ed OR DN)
        // AND NOT Ed equals FJ.
        state.wordFD = state.wordDN & state.wordEd;
        state.wordFR = state.wordEd & (~ state.wordFD);
        state.wordFJ = state.wordDN & (~ state.wordEd);
        state.wordFi = state.wordFJ & (~ state.wordEt);
        state.wordFb = state.wordEd & (~ state.wordDN);
        state.wordFt = state.wordEt & state.wordFb;
        state.wordGz = state.wordDN ^ state.wordEd;
        state.wordGi = state.wordEd | state.wordDN;
        state.wordFG = state.wordGi & (~ state.wordEd);
        // Gs, the EC AND Em term from the opening group, is finished with Eu, FS, DQ, FI, ES and
        // GM and accumulated into DZ.
        state.wordGs = state.wordEu | state.wordGs;
        state.wordGs = state.wordFS ^ state.wordGs;
        state.wordGs = state.wordGs & state.wordDQ;
        state.wordGs = state.wordFI ^ state.wordGs;
        state.wordGs = state.wordGs & state.wordES;
        state.wordGs = state.wordGM ^ state.wordGs;
        state.wordDZ = state.wordGs ^ state.wordDZ;
        // FM and FQ are reshaped against EF; FQ goes into GD and GD into DY, so DY receives the GD
        // prepared before Eu was updated.
        state.wordFM = state.wordEF & (~ state.wordFM);
        state.wordFM = state.wordDW ^ state.wordFM;
        state.wordFM = state.wordFr | state.wordFM;
        state.wordFQ = state.wordEF & state.wordFQ;
        state.wordFQ = state.wordFP ^ state.wordFQ;
        state.wordGD = state.wordFQ ^ state.wordGD;
        state.wordDY = state.wordGD ^ state.wordDY;
        // GD is reused at once as DY XOR Ew; DY, ES, Ew, Eo and Eg now drive the group that
        // updates Fc, Fk, GN and Ep.
        state.wordGD = state.wordDY ^ state.wordEw;
        state.wordFQ = state.wordGD & state.wordEo;
        state.wordFQ = state.wordGE ^ state.wordFQ;
        state.wordFc = state.wordFQ ^ state.wordFc;
        // FQ = DY AND NOT ES is read by GE, FP and DW before FQ itself is widened with Ew; reading
        // it after that OR would give different masks.
        state.wordFQ = state.wordDY & (~ state.wordES);
        state.wordGE = state.wordES | state.wordFQ;
        state.wordGE = state.wordGE & (~ state.wordEw);
        state.wordFP = state.wordFQ & (~ state.wordEw);
        state.wordFP = state.wordFQ ^ state.wordFP;
        state.wordFP = state.wordFP & state.wordEo;
        state.wordDW = state.wordFQ ^ state.wordEw;
        state.wordDW = state.wordEo & state.wordDW;
        state.wordFQ = state.wordEw | state.wordFQ;
        state.wordGs = state.wordDY ^ state.wordES;
        state.wordGp = state.wordGs ^ state.wordGp;
        // GM receives DY AND NOT Ew twice: the first copy goes into EZ, the second is reshaped
        // with Gs, Eo, GE and Eg. The copies stay separate because EZ takes its own Eg mask.
        state.wordGM = state.wordDY & (~ state.wordEw);
        state.wordEZ = state.wordGM ^ state.wordEZ;
        state.wordEZ = state.wordEZ & (~ state.wordEg);
        state.wordGM = state.wordDY & (~ state.wordEw);
        state.wordGM = state.wordGs ^ state.wordGM;
        state.wordGM = state.wordGM & state.wordEo;
        state.wordGM = state.wordGE ^ state.wordGM;
        state.wordGM = state.wordEg | state.wordGM;
        state.wordGE = state.wordDY | state.wordES;
        state.wordFI = state.wordEo & (~ state.wordGE);
        state.wordFI = state.wordGD ^ state.wordFI;
        state.wordFk = state.wordFI ^ state.wordFk;
        state.wordGE = state.wordEw | state.wordGE;
        state.wordGE = state.wordDY ^ state.wordGE;
        // FI is ES AND NOT DY, so GD = ES AND NOT FI equals ES AND DY before Ew, FI, Eo and Gs are
        // folded in.
        state.wordFI = state.wordES & (~ state.wordDY);
        state.wordGD = state.wordES & (~ state.wordFI);
        state.wordGD = state.wordEw | state.wordGD;
        state.wordGD = state.wordFI ^ state.wordGD;
        state.wordGD = state.wordEo & state.wordGD;
        state.wordGD = state.wordGs ^ state.wordGD;
        state.wordGN = state.wordGD ^ state.wordGN;
        // Fh is FI XOR its entry value, masked by Eg, mixed with FP, inverted inside DQ and XORed
        // with the Fk accumulated above, and the result goes into Ep.
        state.wordFh = state.wordFI ^ state.wordFh;
        state.wordFh = state.wordFh & (~ state.wordEg);
        state.wordFh = state.wordFP ^ state.wordFh;
        state.wordFh = state.wordDQ & (~ state.wordFh);
        state.wordFh = state.wordFk ^ state.wordFh;
        state.wordEp = state.wordFh ^ state.wordEp;
        // Masks over the new Ep, DZ and DJ: Fk = Ep AND NOT (Ep AND NOT DZ) equals Ep AND DZ, the
        // same as GD two lines on, and Fu = FZ OR Ep equals DZ OR Ep, the same as FS.
        state.wordFh = state.wordEp & (~ state.wordDZ);
        state.wordFk = state.wordEp & (~ state.wordFh);
        state.wordFP = state.wordDJ | state.wordEp;
        state.wordGD = state.wordEp & state.wordDZ;
        state.wordGs = state.wordGD & state.wordDJ;
        state.wordFS = state.wordDZ | state.wordEp;
        state.wordFZ = state.wordDZ & (~ state.wordEp);
        state.wordFu = state.wordFZ | state.wordEp;
        state.wordGR = state.wordDZ ^ state.wordEp;
        state.wordGK = state.wordDJ | state.wordGR;
        // FI widened with Ew goes into DW and on into Gv; Gv is kept inside DQ and XORed with the
        // accumulated GN before reaching EH. GN is overwritten soon after, so this is the last
        // read of its accumulated value.
        state.wordFI = state.wordEw | state.wordFI;
        state.wordDW = state.wordFI ^ state.wordDW;
        state.wordGv = state.wordDW ^ state.wordGv;
        state.wordGv = state.wordDQ & state.wordGv;
        state.wordGv = state.wordGN ^ state.wordGv;
        state.wordEH = state.wordGv ^ state.wordEH;
        // Gv is reused as DY AND ES; FQ then collects it with Eo and Gh and passes through Fz
        // within DQ, and the XOR with Fc lands in El.
        state.wordGv = state.wordDY & state.wordES;
        state.wordFQ = state.wordGv ^ state.wordFQ;
        state.wordFQ = state.wordEo | state.wordFQ;
        state.wordFQ = state.wordGh ^ state.wordFQ;
        state.wordFz = state.wordFQ ^ state.wordFz;
        state.wordFz = state.wordFz & state.wordDQ;
        state.wordFz = state.wordFc ^ state.wordFz;
        state.wordEl = state.wordFz ^ state.wordEl;
        // Masks over El, DP and Et: GN and Gh end with the same (DP AND NOT El) AND NOT Et, while
        // DW holds DP AND NOT El without the Et mask.
        state.wordFz = state.wordEl | state.wordDP;
        state.wordFz = state.wordEt & (~ state.wordFz);
        state.wordFc = state.wordEl | state.wordEt;
        state.wordFQ = state.wordEl | state.wordDP;
        state.wordGh = state.wordDP & (~ state.wordEl);
        state.wordGN = state.wordGh & (~ state.wordEt);
        state.wordGh = state.wordGh & (~ state.wordEt);
        state.wordDW = state.wordDP & (~ state.wordEl);
        // Gv (DY AND ES) loses its Ew bits and feeds FI and EZ, then is rebuilt from Eo and GE;
        // EZ, which combines both, is XORed into EL and then replaced by EL AND NOT DJ.
        state.wordGv = state.wordGv & (~ state.wordEw);
        state.wordFI = state.wordGv & state.wordEo;
        state.wordFI = state.wordGp ^ state.wordFI;
        state.wordEZ = state.wordFI ^ state.wordEZ;
        state.wordEZ = state.wordDQ & (~ state.wordEZ);
        state.wordGv = state.wordEo & (~ state.wordGv);
        state.wordGv = state.wordGE ^ state.wordGv;
        state.wordGM = state.wordGv ^ state.wordGM;
        state.wordEZ = state.wordGM ^ state.wordEZ;
        state.wordEL = state.wordEZ ^ state.wordEL;
        state.wordEZ = state.wordEL & (~ state.wordDJ);
        // FU and FM carry the EF value from the EQ branch into Ec.
        state.wordFU = state.wordEF & (~ state.wordFU);
        state.wordFU = state.wordFA ^ state.wordFU;
        state.wordFM = state.wordFU ^ state.wordFM;
        state.wordEc = state.wordFM ^ state.wordEc;
        // The next group is driven by Ec, Es, DM, DU, EO and Ek and updates FN, GO, Gf, Ez and Ev;
        // FI, GE, GM, Gv and FA are reused many times, so each run of lines that ends in an XOR
        // into an outer word must keep its order.
        state.wordFM = state.wordDM & (~ state.wordEc);
        state.wordFM = state.wordGn ^ state.wordFM;
        state.wordFM = state.wordFM & (~ state.wordDU);
        // GP accumulates Ec OR its entry value, then Fw and DU by XOR, and waits for Fg.
        state.wordGP = state.wordEc | state.wordGP;
        state.wordGP = state.wordFw ^ state.wordGP;
        state.wordGP = state.wordGP ^ state.wordDU;
        state.wordFU = state.wordFx & (~ state.wordEc);
        state.wordFU = state.wordFV ^ state.wordFU;
        state.wordFA = state.wordEc | state.wordFw;
        state.wordFA = state.wordDM ^ state.wordFA;
        state.wordFN = state.wordFA ^ state.wordFN;
        state.wordFA = state.wordEs & (~ state.wordEc);
        state.wordFA = state.wordFx ^ state.wordFA;
        state.wordFA = state.wordFA & state.wordDU;
        state.wordGM = state.wordEc | state.wordEs;
        state.wordGM = state.wordFw ^ state.wordGM;
        state.wordGM = state.wordDU | state.wordGM;
        state.wordGv = state.wordEc | state.wordEs;
        state.wordGE = state.wordFV ^ state.wordEc;
        state.wordGE = state.wordDU & (~ state.wordGE);
        state.wordGE = state.wordGv ^ state.wordGE;
        state.wordGE = state.wordEO | state.wordGE;
        state.wordGv = state.wordDM & (~ state.wordEc);
        state.wordGv = state.wordDU | state.wordGv;
        // Gn XOR (Gn AND NOT Ec) equals Gn AND Ec: Gn = 1101 and Ec = 0111 give 1000, then 1101
        // XOR 1000 = 0101.
        state.wordFI = state.wordGn & (~ state.wordEc);
        state.wordFI = state.wordGn ^ state.wordFI;
        // The same FI is folded into Gf, FM, FA and GO; GO's XOR is its last use before FI is
        // reused as DU OR Ec.
        state.wordGf = state.wordFI ^ state.wordGf;
        state.wordGf = state.wordEO | state.wordGf;
        state.wordFM = state.wordFI ^ state.wordFM;
        state.wordFM = state.wordEO | state.wordFM;
        state.wordFA = state.wordFI ^ state.wordFA;
        state.wordFA = state.wordFA & (~ state.wordEO);
        state.wordFA = state.wordEc ^ state.wordFA;
        state.wordFA = state.wordEk & (~ state.wordFA);
        state.wordGO = state.wordFI ^ state.wordGO;
        state.wordFI = state.wordDU | state.wordEc;
        state.wordGE = state.wordFI ^ state.wordGE;
        state.wordGE = state.wordEk & (~ state.wordGE);
        // This FI is built from FV, Es and DU, widened with EO, and later takes Fw by XOR before
        // it reaches GE.
        state.wordFI = state.wordFV & (~ state.wordEc);
        state.wordFI = state.wordEs ^ state.wordFI;
        state.wordFI = state.wordFI & state.wordDU;
        state.wordFI = state.wordEs ^ state.wordFI;
        state.wordFI = state.wordEO | state.wordFI;
        // Gp is overwritten here; its value from the DY group was already folded into FI.
        state.wordGp = state.wordEc | state.wordFw;
        // Gn keeps its entry bits that are clear in Ec, is XORed with Fx and accumulated into Fg,
        // which then takes GP from the start of this group.
        state.wordGn = state.wordGn & (~ state.wordEc);
        state.wordGn = state.wordFx ^ state.wordGn;
        state.wordFg = state.wordGn ^ state.wordFg;
        state.wordFg = state.wordFg & (~ state.wordEO);
        state.wordFg = state.wordGP ^ state.wordFg;
        // GP is reused after its first value reached Fg; Ge is read here at its entry value, since
        // it is not written until the Eh group.
        state.wordGP = state.wordGe & (~ state.wordEc);
        state.wordGP = state.wordDM ^ state.wordGP;
        state.wordGP = state.wordGP & state.wordDU;
        state.wordGP = state.wordGp ^ state.wordGP;
        state.wordGf = state.wordGP ^ state.wordGf;
        // FV is rebuilt from Fw's entry value, and Fw is then rebuilt from the new FV, so the two
        // lines depend on each other's order.
        state.wordFV = state.wordFV & (~ state.wordEc);
        state.wordFV = state.wordFw ^ state.wordFV;
        state.wordFw = state.wordDU & (~ state.wordFV);
        state.wordFw = state.wordFU ^ state.wordFw;
        // Two outputs close the group: GE absorbs FI, which now includes Fw, and goes into Ez,
        // while Gv, FM and FA chain into Ev.
        state.wordFI = state.wordFw ^ state.wordFI;
        state.wordGE = state.wordFI ^ state.wordGE;
        state.wordEz = state.wordGE ^ state.wordEz;
        state.wordGv = state.wordFV ^ state.wordGv;
        state.wordFM = state.wordGv ^ state.wordFM;
        state.wordFA = state.wordFM ^ state.wordFA;
        state.wordEv = state.wordFA ^ state.wordEv;
        // GQ and GM finish with EO, GO and Ek, and GM goes into Eh; Eh and DL then seed the next
        // group.
        state.wordGQ = state.wordEc | state.wordGQ;
        state.wordGQ = state.wordGe ^ state.wordGQ;
        state.wordGM = state.wordGQ ^ state.wordGM;
        state.wordGM = state.wordGM & (~ state.wordEO);
        state.wordGM = state.wordGO ^ state.wordGM;
        state.wordGM = state.wordEk & (~ state.wordGM);
        state.wordGM = state.wordGf ^ state.wordGM;
        state.wordEh = state.wordGM ^ state.wordEh;
        // GM is rebuilt as DL OR Eh and XORed into Fy, Fy into GL, and GL kept inside Ep; GM keeps
        // DL OR Eh for the two ORs that follow.
        state.wordGM = state.wordDL | state.wordEh;
        state.wordFy = state.wordGM ^ state.wordFy;
        state.wordGL = state.wordFy ^ state.wordGL;
        state.wordGL = state.wordEp & (~ state.wordGL);
        state.wordGM = state.wordGo | state.wordGM;
        state.wordGM = state.wordGC | state.wordGM;
        state.wordFu = state.wordEh & state.wordFu;
        state.wordFu = state.wordEp ^ state.wordFu;
        state.wordGf = state.wordGo | state.wordEh;
        state.wordGO = state.wordEh & state.wordFZ;
        // Ge becomes DL XOR Eh and serves as a scratch for FA, FM, Gv and FV.
        state.wordGe = state.wordDL ^ state.wordEh;
        state.wordFA = state.wordGC | state.wordGe;
        state.wordFM = state.wordGe & (~ state.wordGo);
        state.wordFM = state.wordDL ^ state.wordFM;
        state.wordGv = state.wordGe ^ state.wordGo;
        state.wordFV = state.wordGe & (~ state.wordGo);
        // GE combines Eh AND Ep with DJ and Fu, where Fu is Ep XOR (Eh AND (DZ OR Ep)).
        state.wordGE = state.wordEh & state.wordEp;
        state.wordGE = state.wordDJ | state.wordGE;
        state.wordGE = state.wordFu ^ state.wordGE;
        // Fu restarts as DL AND NOT Eh and drives FI, GM, Fw and FU before ending as an Ep-masked
        // XOR with FI; those readers must come before the last four lines narrow it.
        state.wordFu = state.wordDL & (~ state.wordEh);
        state.wordFI = state.wordFu & (~ state.wordGo);
        state.wordFI = state.wordFI & (~ state.wordGC);
        state.wordGM = state.wordFu ^ state.wordGM;
        state.wordGM = state.wordEp & (~ state.wordGM);
        state.wordFw = state.wordFu | state.wordEh;
        state.wordFU = state.wordFw ^ state.wordGo;
        state.wordFI = state.wordFU ^ state.wordFI;
        state.wordFu = state.wordFu & (~ state.wordGC);
        state.wordFu = state.wordFy ^ state.wordFu;
        state.wordFu = state.wordEp & state.wordFu;
        state.wordFu = state.wordFI ^ state.wordFu;
        // FI becomes Eh AND DL, and FU = FI XOR (FI AND NOT Go) equals FI AND Go; that FU goes
        // into FA, is then cleared where GC is set and XORed with Gf.
        state.wordFI = state.wordEh & state.wordDL;
        state.wordFy = state.wordFI & (~ state.wordGC);
        state.wordFy = state.wordFM ^ state.wordFy;
        state.wordFy = state.wordEp & (~ state.wordFy);
        state.wordFU = state.wordFI & (~ state.wordGo);
        state.wordFU = state.wordFI ^ state.wordFU;
        state.wordFA = state.wordFU ^ state.wordFA;
        state.wordFA = state.wordEp & (~ state.wordFA);
        state.wordFU = state.wordFU & (~ state.wordGC);
        state.wordFU = state.wordGf ^ state.wordFU;
        state.wordFy = state.wordFU ^ state.wordFy;
        state.wordFI = state.wordGC | state.wordFI;
        state.wordFI = state.wordGv ^ state.wordFI;
        state.wordGM = state.wordFI ^ state.wordGM;
        // FI, Gv and FU are built from GR, FZ and GD, which still hold values from the Ep and DZ
        // masks; GK thereby accumulates Eh AND GD.
        state.wordFI = state.wordGR ^ state.wordEh;
        state.wordGv = state.wordEh & (~ state.wordFZ);
        state.wordGv = state.wordGD ^ state.wordGv;
        state.wordFU = state.wordEh & state.wordGD;
        state.wordGK = state.wordFU ^ state.wordGK;
        state.wordFU = state.wordEh & (~ state.wordGo);
        // Gt, the Go OR DL copy, is XORed with Eh, and Gf is rebuilt from it under GC before
        // reaching FA.
        state.wordGt = state.wordEh ^ state.wordGt;
        state.wordGf = state.wordGC & (~ state.wordGt);
        state.wordGf = state.wordFM ^ state.wordGf;
        state.wordFA = state.wordGf ^ state.wordFA;
        state.wordGf = state.wordEh & (~ state.wordGR);
        state.wordGf = state.wordGR ^ state.wordGf;
        // FS still holds DZ OR Ep here, so this gives Eh AND NOT (DZ OR Ep) before the XOR with
        // FZ.
        state.wordFS = state.wordEh & (~ state.wordFS);
        state.wordFS = state.wordFZ ^ state.wordFS;
        // FM = Eh AND NOT DL, and GP = Eh AND NOT FM equals Eh AND DL; GP feeds Gp, FV, FU and Gt
        // before it is recycled.
        state.wordFM = state.wordEh & (~ state.wordDL);
        state.wordGP = state.wordEh & (~ state.wordFM);
        state.wordGp = state.wordGo | state.wordGP;
        state.wordGp = state.wordGe ^ state.wordGp;
        state.wordGp = state.wordGp & (~ state.wordGC);
        state.wordGp = state.wordGt ^ state.wordGp;
        state.wordGL = state.wordGp ^ state.wordGL;
        state.wordFV = state.wordGP ^ state.wordFV;
        state.wordFU = state.wordGP ^ state.wordFU;
        // FM XOR (FM AND NOT Go) equals FM AND Go.
        state.wordGP = state.wordFM & (~ state.wordGo);
        state.wordGP = state.wordFM ^ state.wordGP;
        state.wordGp = state.wordEp & (~ state.wordGP);
        state.wordGt = state.wordGo | state.wordFM;
        state.wordGt = state.wordFM ^ state.wordGt;
        state.wordGt = state.wordGC & (~ state.wordGt);
        state.wordGt = state.wordGe ^ state.wordGt;
        state.wordGp = state.wordGt ^ state.wordGp;
        state.wordGt = state.wordGC | state.wordFM;
        state.wordGt = state.wordFU ^ state.wordGt;
        state.wordGt = state.wordEp & state.wordGt;
        state.wordGt = state.wordGP ^ state.wordGt;
        state.wordFM = state.wordGo | state.wordFM;
        state.wordFM = state.wordFw ^ state.wordFM;
        state.wordFM = state.wordGC | state.wordFM;
        state.wordFM = state.wordFV ^ state.wordFM;
        // FM's last step XORs Ep in without a mask, unlike the Ep-masked steps used for Gt and Gp.
        state.wordFM = state.wordFM ^ state.wordEp;
        // The remainder of this group pairs Eh with Ep, DJ and earlier words such as Fh, Fk, FZ,
        // GO and GD; each result is a DJ-based OR or AND XORed with a value from above and is
        // consumed only after DR is updated.
        state.wordFV = state.wordEh & (~ state.wordFh);
        state.wordFV = state.wordFk ^ state.wordFV;
        state.wordFw = state.wordDJ | state.wordFV;
        state.wordFw = state.wordFS ^ state.wordFw;
        state.wordFV = state.wordDJ | state.wordFV;
        state.wordFV = state.wordFh ^ state.wordFV;
        state.wordFS = state.wordEh & (~ state.wordEp);
        state.wordFS = state.wordFZ ^ state.wordFS;
        state.wordFS = state.wordDJ | state.wordFS;
        state.wordFS = state.wordGv ^ state.wordFS;
        state.wordFk = state.wordEh & (~ state.wordFk);
        state.wordFk = state.wordGR ^ state.wordFk;
        state.wordFk = state.wordDJ | state.wordFk;
        state.wordFk = state.wordGO ^ state.wordFk;
        // Ep XOR (Eh AND NOT Ep) equals Eh OR Ep.
        state.wordGO = state.wordEh & (~ state.wordEp);
        state.wordGO = state.wordEp ^ state.wordGO;
        state.wordGR = state.wordGO & (~ state.wordDJ);
        state.wordGR = state.wordEh ^ state.wordGR;
        state.wordGO = state.wordDJ | state.wordGO;
        // Fh still holds Ep AND NOT DZ here, so this gives Ep XOR (Eh AND Ep AND NOT DZ).
        state.wordFh = state.wordEh & state.wordFh;
        state.wordFh = state.wordEp ^ state.wordFh;
        state.wordGO = state.wordFh ^ state.wordGO;
        state.wordGv = state.wordDJ | state.wordFh;
        state.wordGv = state.wordFI ^ state.wordGv;
        state.wordFZ = state.wordEh & (~ state.wordEp);
        state.wordFZ = state.wordDJ | state.wordFZ;
        state.wordFZ = state.wordGf ^ state.wordFZ;
        state.wordGD = state.wordEh & state.wordGD;
        state.wordGD = state.wordDZ ^ state.wordGD;
        state.wordGD = state.wordDJ & state.wordGD;
        state.wordGD = state.wordFI ^ state.wordGD;
        // Fs collects GQ, EO, FN, Ek and Fg into EB; GQ, FN and Fg still hold their values from
        // the Ec group.
        state.wordFs = state.wordGQ ^ state.wordFs;
        state.wordFs = state.wordEO | state.wordFs;
        state.wordFs = state.wordFN ^ state.wordFs;
        state.wordFs = state.wordFs & state.wordEk;
        state.wordFs = state.wordFg ^ state.wordFs;
        state.wordEB = state.wordFs ^ state.wordEB;
        // The EB group combines EB, DP, El and Et in many masks; its results leave through Fc, Fd,
        // GN, Gh, Gn, Fg, EQ and others, all consumed once ER is updated.
        state.wordFs = state.wordEB & (~ state.wordDP);
        state.wordFg = state.wordDP & (~ state.wordEB);
        state.wordFN = state.wordFg & (~ state.wordEl);
        state.wordFN = state.wordFg ^ state.wordFN;
        state.wordFN = state.wordFN & (~ state.wordEt);
        state.wordFg = state.wordFg & (~ state.wordEl);
        state.wordFg = state.wordFs ^ state.wordFg;
        state.wordGQ = state.wordFg & (~ state.wordEt);
        state.wordFg = state.wordFg & (~ state.wordEt);
        state.wordFI = state.wordEB ^ state.wordDP;
        state.wordGf = state.wordFI & (~ state.wordEl);
        state.wordGP = state.wordEB & state.wordDP;
        // DP AND NOT (EB AND DP) equals DP AND NOT EB, the value first given to Fg in this group.
        state.wordFU = state.wordDP & (~ state.wordGP);
        state.wordFc = state.wordFU ^ state.wordFc;
        state.wordGe = state.wordEl | state.wordFU;
        state.wordGe = state.wordFs ^ state.wordGe;
        state.wordGe = state.wordGe ^ state.wordEt;
        state.wordFQ = state.wordFU ^ state.wordFQ;
        state.wordGn = state.wordFQ & (~ state.wordEt);
        state.wordFg = state.wordFQ ^ state.wordFg;
        state.wordDW = state.wordGP ^ state.wordDW;
        state.wordGN = state.wordDW ^ state.wordGN;
        state.wordFx = state.wordGP & (~ state.wordEl);
        state.wordFx = state.wordFx & (~ state.wordEt);
        state.wordFx = state.wordFU ^ state.wordFx;
        state.wordFU = state.wordEl | state.wordGP;
        // EY = DP OR EB, and (El OR EY) XOR EY equals El AND NOT EY before Et is XORed in.
        state.wordEY = state.wordDP | state.wordEB;
        state.wordFT = state.wordEY & (~ state.wordEl);
        state.wordGc = state.wordEl | state.wordEY;
        state.wordGc = state.wordEY ^ state.wordGc;
        state.wordGc = state.wordGc ^ state.wordEt;
        state.wordEQ = state.wordEl | state.wordEY;
        state.wordEQ = state.wordFs ^ state.wordEQ;
        // This is where the DP OR Et value left in Fd long before is used.
        state.wordFd = state.wordEQ ^ state.wordFd;
        state.wordEQ = state.wordEY & (~ state.wordEl);
        state.wordEQ = state.wordGP ^ state.wordEQ;
        state.wordEQ = state.wordEQ & (~ state.wordEt);
        // EY AND NOT DP equals EB AND NOT DP, the same value Fs held at the start of this group.
        state.wordFs = state.wordEY & (~ state.wordDP);
        state.wordGQ = state.wordFs ^ state.wordGQ;
        state.wordGf = state.wordFs ^ state.wordGf;
        state.wordGh = state.wordGf ^ state.wordGh;
        state.wordGf = state.wordEt & (~ state.wordGf);
        state.wordGf = state.wordFQ ^ state.wordGf;
        state.wordFQ = state.wordEl | state.wordFs;
        state.wordFQ = state.wordGP ^ state.wordFQ;
        state.wordGn = state.wordFQ ^ state.wordGn;
        state.wordFT = state.wordFs ^ state.wordFT;
        state.wordFT = state.wordEt | state.wordFT;
        state.wordFT = state.wordDW ^ state.wordFT;
        state.wordEY = state.wordEl | state.wordEY;
        state.wordEY = state.wordFI ^ state.wordEY;
        state.wordEQ = state.wordEY ^ state.wordEQ;
        // EF is reshaped with the entry values of Fj and Fa and flows through Fr into DK; DK and
        // Ea then drive the next masks.
        state.wordEF = state.wordFj & state.wordEF;
        state.wordEF = state.wordFa ^ state.wordEF;
        state.wordFr = state.wordEF | state.wordFr;
        state.wordFr = state.wordGk ^ state.wordFr;
        state.wordDK = state.wordFr ^ state.wordDK;
        // Fr = Ea AND DK, so Gk = Ea AND NOT Fr equals Ea AND NOT DK; Fe, which has held Ei OR Ea
        // since the Ei chain, is XORed with Fr below.
        state.wordFr = state.wordEa & state.wordDK;
        state.wordGk = state.wordEa & (~ state.wordFr);
        state.wordGk = state.wordEi | state.wordGk;
        state.wordGk = state.wordEq & state.wordGk;
        state.wordFe = state.wordFr ^ state.wordFe;
        state.wordFe = state.wordEq & (~ state.wordFe);
        state.wordGm = state.wordFe ^ state.wordGm;
        state.wordGm = state.wordEU | state.wordGm;
        state.wordFe = state.wordFr & (~ state.wordEi);
        state.wordFe = state.wordFr ^ state.wordFe;
        state.wordFr = state.wordEq & state.wordFe;
        state.wordFe = state.wordEq & (~ state.wordFe);
        // EF becomes DK XOR Ea. EF XOR (EF AND NOT Ei) equals EF AND Ei, and (Ei OR EF) XOR EF
        // equals Ei AND NOT EF before the Eq mask.
        state.wordEF = state.wordDK ^ state.wordEa;
        state.wordFa = state.wordEi | state.wordEF;
        state.wordFj = state.wordEi | state.wordEF;
        state.wordFj = state.wordEF ^ state.wordFj;
        state.wordFj = state.wordEq & (~ state.wordFj);
        state.wordEY = state.wordEF & (~ state.wordEi);
        state.wordEY = state.wordEF ^ state.wordEY;
        state.wordFr = state.wordEY ^ state.wordFr;
        state.wordGk = state.wordEY ^ state.wordGk;
        // Fq, holding Ea AND NOT Ei since the Ei chain, is XORed with EF and used for Fj before
        // being narrowed by Eq.
        state.wordFq = state.wordEF ^ state.wordFq;
        state.wordFj = state.wordFq ^ state.wordFj;
        state.wordFj = state.wordDS | state.wordFj;
        state.wordFj = state.wordGk ^ state.wordFj;
        state.wordFj = state.wordEU | state.wordFj;
        // Gk takes Eq AND Fq before Fq is cleared where Eq is set, so the two lines split Fq by
        // Eq.
        state.wordGk = state.wordEq & state.wordFq;
        state.wordFq = state.wordFq & (~ state.wordEq);
        state.wordEF = state.wordEi | state.wordEF;
        state.wordEF = state.wordDK ^ state.wordEF;
        state.wordEY = state.wordDK & (~ state.wordEa);
        state.wordEY = state.wordEY ^ state.wordEi;
        state.wordFq = state.wordEY ^ state.wordFq;
        state.wordFI = state.wordEi | state.wordDK;
        state.wordFI = state.wordEq & (~ state.wordFI);
        state.wordFI = state.wordEF ^ state.wordFI;
        state.wordFI = state.wordFI & (~ state.wordDS);
        state.wordEF = state.wordDK | state.wordEa;
        state.wordDW = state.wordEq & state.wordEF;
        state.wordDW = state.wordEY ^ state.wordDW;
        state.wordFI = state.wordDW ^ state.wordFI;
        state.wordEF = state.wordEF & (~ state.wordEa);
        state.wordGk = state.wordEF ^ state.wordGk;
        state.wordGk = state.wordDS | state.wordGk;
        state.wordGk = state.wordFr ^ state.wordGk;
        state.wordGk = state.wordEU & state.wordGk;
        // EW accumulates DK and the entry value of FC, which is not written until the Ej group,
        // and goes into ER.
        state.wordEW = state.wordDK | state.wordEW;
        state.wordEW = state.wordFC ^ state.wordEW;
        state.wordER = state.wordEW ^ state.wordER;
        // The ER group consumes the values left by the EB group and updates DM, Eg and DO.
        state.wordEW = state.wordEv | state.wordER;
        state.wordGh = state.wordER & (~ state.wordGh);
        state.wordGh = state.wordFg ^ state.wordGh;
        state.wordFc = state.wordER & state.wordFc;
        state.wordFc = state.wordFN ^ state.wordFc;
        state.wordFc = state.wordFc | state.wordEJ;
        state.wordFN = state.wordER & (~ state.wordEf);
        state.wordFg = state.wordEf | state.wordFN;
        state.wordFz = state.wordER & (~ state.wordFz);
        state.wordFz = state.wordGn ^ state.wordFz;
        state.wordFU = state.wordER & (~ state.wordFU);
        state.wordFU = state.wordGQ ^ state.wordFU;
        state.wordFU = state.wordEJ | state.wordFU;
        state.wordGQ = state.wordEf | state.wordER;
        state.wordFx = state.wordER & state.wordFx;
        state.wordFx = state.wordGe ^ state.wordFx;
        state.wordFc = state.wordFx ^ state.wordFc;
        // DM's entry value serves every read above; only the final EO masks see this updated DM.
        state.wordDM = state.wordFc ^ state.wordDM;
        state.wordEQ = state.wordER & (~ state.wordEQ);
        state.wordEQ = state.wordGf ^ state.wordEQ;
        state.wordFU = state.wordEQ ^ state.wordFU;
        // FU takes Ea by plain XOR, outside any mask.
        state.wordFU = state.wordFU ^ state.wordEa;
        state.wordEQ = state.wordER & state.wordEf;
        state.wordGf = state.wordEf & (~ state.wordER);
        state.wordFc = state.wordEv & (~ state.wordGf);
        state.wordFx = state.wordEf & (~ state.wordGf);
        state.wordFd = state.wordER & state.wordFd;
        state.wordFd = state.wordGc ^ state.wordFd;
        state.wordFd = state.wordEJ | state.wordFd;
        state.wordFd = state.wordFz ^ state.wordFd;
        state.wordEg = state.wordFd ^ state.wordEg;
        state.wordGN = state.wordER & state.wordGN;
        state.wordGN = state.wordFT ^ state.wordGN;
        state.wordGN = state.wordGN & (~ state.wordEJ);
        state.wordGN = state.wordGh ^ state.wordGN;
        state.wordDO = state.wordGN ^ state.wordDO;
        state.wordGN = state.wordER ^ state.wordEf;
        // Gg accumulates DK and the entry Fl into DT; Fl and Gg are then reused, and DT later
        // gates the EV, Gn and Gc terms.
        state.wordGg = state.wordDK | state.wordGg;
        state.wordGg = state.wordFl ^ state.wordGg;
        state.wordDT = state.wordGg ^ state.wordDT;
        state.wordGg = state.wordDK & (~ state.wordEi);
        state.wordGg = state.wordEa ^ state.wordGg;
        state.wordFe = state.wordGg ^ state.wordFe;
        // (Ei OR DK) XOR DK equals Ei AND NOT DK.
        state.wordGg = state.wordEi | state.wordDK;
        state.wordGg = state.wordDK ^ state.wordGg;
        state.wordFl = state.wordEq & (~ state.wordGg);
        state.wordFl = state.wordFa ^ state.wordFl;
        state.wordFl = state.wordDS | state.wordFl;
        // Gq accumulates DK and GF into DR, which then selects among the terms prepared at the end
        // of the Eh group.
        state.wordGq = state.wordDK | state.wordGq;
        state.wordGq = state.wordGF ^ state.wordGq;
        state.wordDR = state.wordGq ^ state.wordDR;
        // Each of GE, GK, Fh, FZ, GO, GR and FP is DR ANDed or AND-NOTed with its earlier value
        // and XORed with a partner, and most are then gated by ET; the results reach Ey, Ek, Eo
        // and Fp.
        state.wordGE = state.wordDR & state.wordGE;
        state.wordGE = state.wordFV ^ state.wordGE;
        state.wordGE = state.wordET & state.wordGE;
        state.wordGK = state.wordDR & state.wordGK;
        state.wordGK = state.wordFk ^ state.wordGK;
        state.wordGK = state.wordGK | state.wordET;
        state.wordFh = state.wordDR & state.wordFh;
        state.wordFh = state.wordGs ^ state.wordFh;
        state.wordFh = state.wordET | state.wordFh;
        state.wordFZ = state.wordDR & state.wordFZ;
        state.wordFZ = state.wordFw ^ state.wordFZ;
        state.wordFZ = state.wordFZ & (~ state.wordET);
        state.wordGO = state.wordDR & state.wordGO;
        state.wordGO = state.wordFS ^ state.wordGO;
        state.wordFh = state.wordGO ^ state.wordFh;
        state.wordEy = state.wordFh ^ state.wordEy;
        state.wordGR = state.wordDR & (~ state.wordGR);
        state.wordGR = state.wordGv ^ state.wordGR;
        state.wordGK = state.wordGR ^ state.wordGK;
        state.wordEk = state.wordGK ^ state.wordEk;
        // After Ek changes, DO XOR (DO AND NOT Ek) equals DO AND Ek, while GO holds DO AND NOT Ek.
        state.wordGK = state.wordDO & (~ state.wordEk);
        state.wordGK = state.wordDO ^ state.wordGK;
        state.wordGv = state.wordEk | state.wordDO;
        state.wordFh = state.wordDO ^ state.wordEk;
        state.wordGO = state.wordDO & (~ state.wordEk);
        state.wordGE = state.wordGR ^ state.wordGE;
        state.wordEo = state.wordGE ^ state.wordEo;
        state.wordFP = state.wordDR & state.wordFP;
        state.wordFP = state.wordGD ^ state.wordFP;
        state.wordFZ = state.wordFP ^ state.wordFZ;
        state.wordFp = state.wordFZ ^ state.wordFp;
        state.wordFZ = state.wordDO | state.wordFp;
        state.wordFP = state.wordDO & (~ state.wordFp);
        // EV keeps its entry bits outside DK and takes Gy into EP; Gy is then reused as Er XOR EP.
        // EP OR (Er AND NOT EP) equals Er OR EP, the same as FS, and EP AND NOT (EP AND NOT Er)
        // equals EP AND Er.
        state.wordEV = state.wordEV & (~ state.wordDK);
        state.wordEV = state.wordGy ^ state.wordEV;
        state.wordEP = state.wordEV ^ state.wordEP;
        state.wordEV = state.wordEz & state.wordEP;
        state.wordGy = state.wordEr ^ state.wordEP;
        state.wordGD = state.wordEz & state.wordGy;
        state.wordGE = state.wordEr & (~ state.wordEP);
        state.wordGR = state.wordEP | state.wordGE;
        state.wordFS = state.wordEr | state.wordEP;
        state.wordFw = state.wordEP & (~ state.wordEr);
        state.wordGs = state.wordEP & (~ state.wordFw);
        state.wordFk = state.wordEH & (~ state.wordFw);
        // FV = DK AND NOT Ei, and Gq builds on it with Eq, DS and Fq before Gm carries it into Ex.
        state.wordFV = state.wordDK & (~ state.wordEi);
        state.wordGq = state.wordFV & (~ state.wordEq);
        state.wordGq = state.wordDS | state.wordGq;
        state.wordGq = state.wordFq ^ state.wordGq;
        state.wordGm = state.wordGq ^ state.wordGm;
        state.wordEx = state.wordGm ^ state.wordEx;
        // Ex is combined with Gt, Fu, FA and Fy, and the results update DY, Eu and Ec, each for
        // the second time in this call.
        state.wordGt = state.wordEx & (~ state.wordGt);
        state.wordGt = state.wordGp ^ state.wordGt;
        state.wordDY = state.wordGt ^ state.wordDY;
        state.wordGt = state.wordDY & (~ state.wordEg);
        state.wordGp = state.wordEo | state.wordDY;
        state.wordGm = state.wordDY & state.wordEg;
        state.wordFu = state.wordEx & (~ state.wordFu);
        state.wordFu = state.wordGL ^ state.wordFu;
        state.wordFu = state.wordFu ^ state.wordDK;
        state.wordGL = state.wordFu & state.wordFU;
        state.wordFA = state.wordEx & (~ state.wordFA);
        state.wordFA = state.wordFM ^ state.wordFA;
        state.wordEu = state.wordFA ^ state.wordEu;
        state.wordFA = state.wordEu & (~ state.wordDO);
        state.wordFM = state.wordDO | state.wordEu;
        state.wordFy = state.wordEx & state.wordFy;
        state.wordFy = state.wordGM ^ state.wordFy;
        state.wordEc = state.wordFy ^ state.wordEc;
        state.wordFy = state.wordEc & (~ state.wordEk);
        state.wordGM = state.wordEk | state.wordEc;
        // FV, Gg, Fe and Gk, all derived from DK in the DK group, are combined here and
        // accumulated into Ej.
        state.wordFV = state.wordEq & state.wordFV;
        state.wordFV = state.wordGg ^ state.wordFV;
        state.wordFV = state.wordDS | state.wordFV;
        state.wordFV = state.wordFe ^ state.wordFV;
        state.wordGk = state.wordFV ^ state.wordGk;
        state.wordEj = state.wordGk ^ state.wordEj;
        // The Ej group combines Ej with EP, Er, Ez, EH, Go, DL and FK; its terms are merged
        // through GD into DQ, which is thereby updated for the second time.
        state.wordGk = state.wordEj & (~ state.wordFS);
        state.wordGk = state.wordEz & state.wordGk;
        state.wordFe = state.wordEj & (~ state.wordEP);
        state.wordFe = state.wordEz | state.wordFe;
        state.wordFS = state.wordFS ^ state.wordEj;
        state.wordGk = state.wordFS ^ state.wordGk;
        state.wordGg = state.wordEj & state.wordEr;
        state.wordGg = state.wordEP ^ state.wordGg;
        state.wordGg = state.wordEz & state.wordGg;
        state.wordGq = state.wordEj & (~ state.wordFw);
        state.wordGq = state.wordGE ^ state.wordGq;
        state.wordFq = state.wordEz & state.wordGq;
        state.wordFq = state.wordGs ^ state.wordFq;
        state.wordGF = state.wordEj & state.wordGR;
        state.wordGF = state.wordEr ^ state.wordGF;
        state.wordEV = state.wordGF ^ state.wordEV;
        state.wordEV = state.wordEH & state.wordEV;
        state.wordGF = state.wordGo | state.wordEj;
        state.wordFa = state.wordDL | state.wordGF;
        state.wordGF = state.wordDL | state.wordGF;
        state.wordGF = state.wordEj ^ state.wordGF;
        state.wordGh = state.wordEj & (~ state.wordEr);
        state.wordGh = state.wordGy ^ state.wordGh;
        state.wordFT = state.wordEz & state.wordGh;
        state.wordGh = state.wordGh & (~ state.wordEz);
        state.wordFd = state.wordEj & (~ state.wordGs);
        state.wordFd = state.wordEP ^ state.wordFd;
        state.wordFz = state.wordEj & state.wordGo;
        state.wordGc = state.wordFz & (~ state.wordEr);
        state.wordGc = state.wordFX ^ state.wordGc;
        // FK now clears bits of Gc, and in the same way of Gn, Gq, FB, Gu and Fw.
        state.wordGc = state.wordGc & (~ state.wordFK);
        state.wordGe = state.wordFz & (~ state.wordDL);
        state.wordGn = state.wordFz ^ state.wordDL;
        state.wordGn = state.wordGn | state.wordEr;
        state.wordGn = state.wordFz ^ state.wordGn;
        state.wordGn = state.wordFK | state.wordGn;
        state.wordFC = state.wordEj & (~ state.wordFw);
        state.wordFC = state.wordFw ^ state.wordFC;
        state.wordFC = state.wordFC & (~ state.wordEz);
        state.wordFC = state.wordGq ^ state.wordFC;
        state.wordFk = state.wordFC ^ state.wordFk;
        // FC is overwritten with Go XOR Ej after its Ej-based value went into Fk.
        state.wordFC = state.wordGo ^ state.wordEj;
        state.wordFa = state.wordFC ^ state.wordFa;
        state.wordGq = state.wordEr & state.wordFa;
        state.wordGq = state.wordFK | state.wordGq;
        state.wordFa = state.wordEr & (~ state.wordFa);
        state.wordFr = state.wordDL | state.wordFC;
        state.wordEF = state.wordFr | state.wordEr;
        state.wordEF = state.wordGF ^ state.wordEF;
        state.wordGn = state.wordEF ^ state.wordGn;
        state.wordGn = state.wordDT & state.wordGn;
        state.wordFr = state.wordFr & (~ state.wordEr);
        // EF is reused as Ej AND NOT Go, first XORed into FB and GF; Ej AND NOT EF on the next
        // step then equals Ej AND Go.
        state.wordEF = state.wordEj & (~ state.wordGo);
        state.wordFB = state.wordEF ^ state.wordFB;
        state.wordFB = state.wordFB & (~ state.wordFK);
        state.wordGF = state.wordEF ^ state.wordDL;
        state.wordEF = state.wordEj & (~ state.wordEF);
        state.wordEF = state.wordDL | state.wordEF;
        state.wordEF = state.wordFz ^ state.wordEF;
        state.wordEF = state.wordEr & (~ state.wordEF);
        state.wordEF = state.wordFC ^ state.wordEF;
        state.wordDW = state.wordEj & state.wordFw;
        state.wordDW = state.wordFw ^ state.wordDW;
        state.wordDW = state.wordEz & (~ state.wordDW);
        state.wordDW = state.wordFS ^ state.wordDW;
        state.wordEV = state.wordDW ^ state.wordEV;
        state.wordDW = state.wordEj & (~ state.wordEr);
        state.wordDW = state.wordEP ^ state.wordDW;
        state.wordGh = state.wordDW ^ state.wordGh;
        state.wordGh = state.wordEH & (~ state.wordGh);
        state.wordFS = state.wordEz & (~ state.wordDW);
        state.wordFS = state.wordFd ^ state.wordFS;
        state.wordFS = state.wordEH & state.wordFS;
        state.wordFd = state.wordEj & (~ state.wordGy);
        state.wordFd = state.wordGy ^ state.wordFd;
        state.wordGD = state.wordFd ^ state.wordGD;
        state.wordGD = state.wordEH & (~ state.wordGD);
        state.wordGD = state.wordFq ^ state.wordGD;
        state.wordGD = state.wordDN | state.wordGD;
        state.wordFd = state.wordEz & (~ state.wordFd);
        state.wordFq = state.wordEj & (~ state.wordGE);
        state.wordFq = state.wordGy ^ state.wordFq;
        state.wordFq = state.wordEz | state.wordFq;
        state.wordFq = state.wordDW ^ state.wordFq;
        state.wordFS = state.wordFq ^ state.wordFS;
        state.wordGD = state.wordFS ^ state.wordGD;
        state.wordDQ = state.wordGD ^ state.wordDQ;
        // Gp, holding Eo OR DY, is kept only where the updated DQ is set.
        state.wordGp = state.wordDQ & state.wordGp;
        // GD, Gs and Gy are rebuilt from Ej with EP, Er, Ez, EH and DN; the Gy chain picks up Fe
        // and Gh and is accumulated into Ee.
        state.wordGD = state.wordEj & (~ state.wordEr);
        state.wordGD = state.wordGs ^ state.wordGD;
        state.wordGs = state.wordEz & (~ state.wordGD);
        state.wordGs = state.wordGD ^ state.wordGs;
        state.wordGD = state.wordEj & state.wordEP;
        state.wordGD = state.wordGy ^ state.wordGD;
        state.wordGy = state.wordEz & state.wordGD;
        state.wordGy = state.wordEr ^ state.wordGy;
        state.wordGy = state.wordEH & state.wordGy;
        state.wordGy = state.wordGg ^ state.wordGy;
        state.wordGy = state.wordDN | state.wordGy;
        state.wordFe = state.wordGD ^ state.wordFe;
        state.wordGh = state.wordFe ^ state.wordGh;
        state.wordGy = state.wordGh ^ state.wordGy;
        state.wordEe = state.wordGy ^ state.wordEe;
        // Ee and Eu, both updated in this call, combine with DO and Fp: Gy = Eu AND NOT Ee, and Eu
        // AND NOT Gy equals Eu AND Ee.
        state.wordGy = state.wordEu & (~ state.wordEe);
        state.wordGh = state.wordEu & (~ state.wordGy);
        state.wordFM = state.wordGy ^ state.wordFM;
        state.wordFM = state.wordFM & (~ state.wordFp);
        state.wordFM = state.wordEe ^ state.wordFM;
        state.wordFe = state.wordDO | state.wordGy;
        state.wordFe = state.wordEu ^ state.wordFe;
        state.wordFe = state.wordFp | state.wordFe;
        state.wordGD = state.wordDO | state.wordGy;
        state.wordGg = state.wordGy & (~ state.wordDO);
        state.wordFS = state.wordEe & (~ state.wordEu);
        state.wordFq = state.wordDO | state.wordFS;
        state.wordDW = state.wordDO | state.wordFS;
        state.wordDW = state.wordGh ^ state.wordDW;
        state.wordGh = state.wordEu | state.wordFS;
        state.wordFq = state.wordGh ^ state.wordFq;
        state.wordFq = state.wordFp | state.wordFq;
        state.wordGh = state.wordGh & (~ state.wordDO);
        state.wordGh = state.wordEe ^ state.wordGh;
        state.wordFq = state.wordGh ^ state.wordFq;
        state.wordFS = state.wordFS & (~ state.wordDO);
        state.wordFS = state.wordGy ^ state.wordFS;
        state.wordFP = state.wordFS ^ state.wordFP;
        state.wordFS = state.wordEu | state.wordEe;
        state.wordFA = state.wordFS ^ state.wordFA;
        state.wordFS = state.wordFp & (~ state.wordFA);
        state.wordFS = state.wordEe ^ state.wordFS;
        state.wordFe = state.wordFA ^ state.wordFe;
        state.wordFA = state.wordEe ^ state.wordDO;
        state.wordGy = state.wordFA | state.wordFp;
        state.wordGy = state.wordGg ^ state.wordGy;
        state.wordFA = state.wordFA | state.wordFp;
        state.wordFA = state.wordDW ^ state.wordFA;
        state.wordDW = state.wordEe ^ state.wordEu;
        state.wordGD = state.wordDW ^ state.wordGD;
        state.wordFZ = state.wordGD ^ state.wordFZ;
        // GD is reused as Ej AND GR, where GR is Er OR EP, and carried with EH, Gk, DN and Fk into
        // EO for its second update in this call.
        state.wordGD = state.wordEj & state.wordGR;
        state.wordFd = state.wordGD ^ state.wordFd;
        state.wordFd = state.wordEH & state.wordFd;
        state.wordFd = state.wordGk ^ state.wordFd;
        state.wordFd = state.wordFd & (~ state.wordDN);
        state.wordFd = state.wordFk ^ state.wordFd;
        state.wordEO = state.wordFd ^ state.wordEO;
        // The final EO masks come in equal pairs: Fd and Fk hold EO AND NOT Ey, while Gk, GD and
        // Gh hold EO AND Ey; Gg = DM AND (EO XOR Ey) reads the updated DM.
        state.wordFd = state.wordEO & (~ state.wordEy);
        state.wordFk = state.wordEO & (~ state.wordEy);
        state.wordGk = state.wordEO & state.wordEy;
        state.wordGD = state.wordEO & state.wordEy;
        state.wordDW = state.wordEO & state.wordDM;
        state.wordGg = state.wordEy ^ state.wordEO;
        state.wordGg = state.wordDM & state.wordGg;
        state.wordGh = state.wordEO & state.wordEy;
        // GR, Er OR EP, is ANDed with Ej, XORed with GE and then with FT; after EH, Gs, DN and EV
        // are folded in, the result goes into EE.
        state.wordGR = state.wordEj & state.wordGR;
        state.wordGR = state.wordGE ^ state.wordGR;
        state.wordFT = state.wordGR ^ state.wordFT;
        state.wordFT = state.wordEH & (~ state.wordFT);
        state.wordFT = state.wordGs ^ state.wordFT;
        state.wordFT = state.wordFT & (~ state.wordDN);
        state.wordFT = state.wordEV ^ state.wordFT;
        state.wordEE = state.wordFT ^ state.wordEE;
        // FT is reused as Go AND NOT Ej, so EV = FT OR Ej equals Go OR Ej; the lines that follow
        // build Gq, Gn, Gu, Fw and Gc from these and end with the update of Ew.
        state.wordFT = state.wordGo & (~ state.wordEj);
        state.wordEV = state.wordFT | state.wordEj;
        state.wordGs = state.wordEV & (~ state.wordDL);
        state.wordGs = state.wordGo ^ state.wordGs;
        state.wordFr = state.wordGs ^ state.wordFr;
        state.wordGq = state.wordFr ^ state.wordGq;
        state.wordGn = state.wordGq ^ state.wordGn;
        // Gn takes Ei by plain XOR; the next four lines split it by FU into OR copies (Gq, GR) and
        // AND-NOT copies (Fr, GE).
        state.wordGn = state.wordGn ^ state.wordEi;
        state.wordGq = state.wordFU | state.wordGn;
        state.wordFr = state.wordGn & (~ state.wordFU);
        state.wordGR = state.wordFU | state.wordGn;
        state.wordGE = state.wordGn & (~ state.wordFU);
        state.wordFa = state.wordGs ^ state.wordFa;
        state.wordEV = state.wordEV & (~ state.wordDL);
        state.wordEV = state.wordEV & (~ state.wordEr);
        state.wordEV = state.wordGe ^ state.wordEV;
        state.wordEV = state.wordDT & (~ state.wordEV);
        state.wordGu = state.wordFT ^ state.wordGu;
        state.wordGu = state.wordGu | state.wordEr;
        state.wordGu = state.wordDL ^ state.wordGu;
        state.wordGu = state.wordFK | state.wordGu;
        state.wordGe = state.wordDL | state.wordFT;
        state.wordGe = state.wordGo ^ state.wordGe;
        state.wordFw = state.wordEr & state.wordGe;
        state.wordFw = state.wordGF ^ state.wordFw;
        state.wordFw = state.wordFw & (~ state.wordFK);
        state.wordFw = state.wordEF ^ state.wordFw;
        state.wordGe = state.wordGe & (~ state.wordEr);
        state.wordGe = state.wordFC ^ state.wordGe;
        state.wordGu = state.wordGe ^ state.wordGu;
        // FT XOR (FT AND NOT DL) equals FT AND DL before the Er mask.
        state.wordGe = state.wordFT & (~ state.wordDL);
        state.wordGe = state.wordFT ^ state.wordGe;
        state.wordGe = state.wordEr & state.wordGe;
        state.wordGe = state.wordFX ^ state.wordGe;
        state.wordGc = state.wordGe ^ state.wordGc;
        state.wordGc = state.wordDT & (~ state.wordGc);
        state.wordGc = state.wordFw ^ state.wordGc;
        state.wordEw = state.wordGc ^ state.wordEw;
        // After Ew changes, Gc and Ge both hold Ew AND NOT Eo, FX and EF both hold Ew AND Eo, Fw
        // holds Eo XOR Ew and EY becomes (DL OR FT) XOR FC; these words stay in the state when
        // process returns.
        state.wordGc = state.wordEw & (~ state.wordEo);
        state.wordFw = state.wordEo ^ state.wordEw;
        state.wordGe = state.wordEw & (~ state.wordEo);
        state.wordFX = state.wordEw & state.wordEo;
        state.wordEF = state.wordEw & state.wordEo;
        state.wordEY = state.wordDL | state.wordFT;
        state.wordEY = state.wordFC ^ state.wordEY;
    }
}
