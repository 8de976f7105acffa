/*
 * Runs a fixed boolean circuit over the numbered lane fields of a CipherState that the constructor
 * receives and keeps. The circuit is one straight-line sequence of AND, OR, XOR and AND-NOT steps,
 * with no branches, loops or local variables. Each step reads lanes and overwrites exactly one
 * lane, and many lanes are reused as scratch many times, so the order of the statements is part of
 * the function being computed. The only effect of a call is the changed lane values in the shared
 * state object, and every holder of that same object sees them.
 */
package app.cipher;

/**
 * Evaluates a fixed boolean circuit over the lanes of the shared state.
 * The byte buffers passed to {@link #permute} are not read or written.
 */
final class BitslicedPermutation implements BlockTransform {

    /**
     * The object whose lanes permute reads and overwrites in place. It is the only storage the
     * circuit uses, because permute declares no locals. It is assigned once in the constructor and
     * not reassigned by anything here, so every call works on the object the caller passed in.
     */
    private CipherState state;

    /**
     * Keeps the given reference without copying it. Lane values the caller sets on that object
     * before permute are the circuit's inputs, and the caller can see the changed lanes
     * afterwards. A null state is not checked here; it would surface as a NullPointerException at
     * the first lane access in permute.
     */
    BitslicedPermutation(final CipherState state) {
        this.state = state;
    }

    /**
     * Evaluates the whole circuit in one pass, so the sequence of operations never depends on lane
     * values. The lanes are integral, because ~ is applied to them, and only bitwise operators are
     * used, so each bit position computes the same boolean function independently of the others.
     * For one bit with lane120=1, lane160=0 and lane25=1, the first two steps leave lane160 at
     * 1^0^1 = 0. A second call is not a no-op: it starts from the lanes the first call left
     * behind.
     */
    @Override
    public final void permute(final byte[] input, final byte[] output) {
        // lane120 and lane160 are read here before later steps overwrite them. lane120 becomes
        // scratch a few steps down, so moving this later would feed in a temporary instead of the
        // value the lane held on entry.
        state.lane160 = state.lane120 ^ state.lane160;
        state.lane160 = state.lane160 ^ state.lane25;
        // lane148 takes in lane120 ^ lane160 ^ lane25 from the two steps above. The form x ^ laneN
        // written back into laneN mixes new material into a lane instead of replacing it, and it
        // recurs throughout the method.
        state.lane148 = state.lane160 ^ state.lane148;
        // Together with the next step, lane121 becomes lane150 ^ (lane25 & lane121). That is
        // lane150 where lane25 is 0 and lane150 ^ lane121 where lane25 is 1. The old lane150 must
        // be read here before the following step replaces it.
        state.lane121 = state.lane25 & state.lane121;
        state.lane121 = state.lane150 ^ state.lane121;
        // From here on lane150 holds lane1 ^ lane55 instead of its entry value. The lane121 step
        // above has already used the old value, which is why that step comes first.
        state.lane150 = state.lane1 ^ state.lane55;
        state.lane160 = state.lane150 ^ state.lane39;
        // These two steps give lane39 & ~lane150, because x ^ (y | x) clears exactly the bits set
        // in x. With lane39=1 and lane150=0 the OR is 1 and the XOR is 1; with lane150=1 the OR
        // and lane150 cancel to 0.
        state.lane120 = state.lane39 | state.lane150;
        state.lane120 = state.lane150 ^ state.lane120;
        state.lane73 = state.lane120 ^ state.lane73;
        // lane39 | lane150 is computed again because the previous copy in lane120 was just used
        // and then overwritten. lane150 is lane1 ^ lane55 at this point, not its entry value.
        state.lane120 = state.lane39 | state.lane150;
        state.lane120 = state.lane120 & ~state.lane63;
        state.lane120 = state.lane155 ^ state.lane120;
        state.lane145 = state.lane120 ^ state.lane145;
        // Starts a new chain in lane120 from lane1 & ~lane39. It passes through lane55, lane63,
        // lane138 and lane47 before it is XORed with the updated lane73. The previous lane120
        // chain was already folded into lane145 one step earlier, so nothing is lost by this
        // reuse.
        state.lane120 = state.lane1 & ~state.lane39;
        state.lane120 = state.lane55 ^ state.lane120;
        state.lane120 = state.lane63 | state.lane120;
        state.lane120 = state.lane138 ^ state.lane120;
        state.lane120 = state.lane47 | state.lane120;
        state.lane120 = state.lane73 ^ state.lane120;
        // lane73 is rebuilt from lane1 ^ lane17 only after its previous value has gone into
        // lane120 just above. The two chains therefore have to stay in this order.
        state.lane73 = state.lane1 ^ state.lane17;
        state.lane73 = state.lane73 & state.lane25;
        state.lane73 = state.lane147 ^ state.lane73;
        state.lane73 = state.lane63 & ~state.lane73;
        state.lane73 = state.lane121 ^ state.lane73;
        // The chain result is folded into lane99, and then lane99 into lane26. lane26 has to be
        // final before the next two steps use it with lane42.
        state.lane99 = state.lane73 ^ state.lane99;
        state.lane26 = state.lane99 ^ state.lane26;
        // lane99 and lane73 are reused for lane26 & ~lane42 and lane42 | lane26. Both lanes were
        // consumed by the steps just above, so their previous contents are no longer read.
        state.lane99 = state.lane26 & ~state.lane42;
        state.lane73 = state.lane42 | state.lane26;
        // lane147 holds lane55 & lane1 as a base term. The lane138, lane135 and lane91 chains
        // below all read it before lane147 itself is rebuilt further down.
        state.lane147 = state.lane55 & state.lane1;
        state.lane138 = state.lane147 & state.lane63;
        state.lane138 = state.lane141 ^ state.lane138;
        state.lane138 = state.lane138 & ~state.lane47;
        state.lane135 = state.lane147 ^ state.lane135;
        state.lane70 = state.lane135 ^ state.lane70;
        state.lane70 = state.lane47 | state.lane70;
        // lane135 becomes lane160 ^ (lane63 | (lane150 ^ (lane147 & ~lane39))). In this expression
        // lane160 and lane150 are the values rewritten near the top (lane150 ^ lane39 and lane1 ^
        // lane55), not their entry values.
        state.lane135 = state.lane147 & ~state.lane39;
        state.lane135 = state.lane150 ^ state.lane135;
        state.lane135 = state.lane63 | state.lane135;
        state.lane135 = state.lane160 ^ state.lane135;
        state.lane85 = state.lane135 ^ state.lane85;
        // An OR with lane31 sets the result to all ones wherever lane31 is 1. In those bit
        // positions the XOR that follows yields the complement of lane72; elsewhere it yields
        // lane72 ^ lane85.
        state.lane85 = state.lane85 | state.lane31;
        state.lane85 = state.lane72 ^ state.lane85;
        // lane58 is updated and at once used as an inhibiting mask on lane42 and lane26. lane85
        // and lane72 can be reused for those results because both were just folded into lane58.
        state.lane58 = state.lane85 ^ state.lane58;
        state.lane85 = state.lane42 & ~state.lane58;
        state.lane72 = state.lane26 & ~state.lane58;
        state.lane135 = state.lane39 | state.lane147;
        state.lane135 = state.lane91 ^ state.lane135;
        // lane91 ends as lane147 & lane39: lane147 ^ (lane147 & ~lane39) removes exactly the bits
        // where lane39 is 0. For a bit with lane147=1 and lane39=0, the inner AND is 1 and the XOR
        // gives 0.
        state.lane91 = state.lane147 & ~state.lane39;
        state.lane91 = state.lane147 ^ state.lane91;
        state.lane150 = state.lane91 & ~state.lane63;
        state.lane150 = state.lane89 ^ state.lane150;
        state.lane138 = state.lane150 ^ state.lane138;
        state.lane138 = state.lane138 | state.lane31;
        state.lane138 = state.lane120 ^ state.lane138;
        // lane60 is updated here. It then serves, together with lane6, lane14 and lane38, as an
        // input to a dense block of two- and three-input combinations. Every temporary in that
        // block depends on the new lane60, so none of them can be computed before this line.
        state.lane60 = state.lane138 ^ state.lane60;
        // lane138 keeps lane6 & lane60 until it is later combined with lane111 and lane14.
        state.lane138 = state.lane6 & state.lane60;
        // These three steps give lane60 ^ (lane6 & ~lane60 & lane14). The masked term is zero
        // wherever lane60 is 1, so the result equals lane60 | (lane6 & lane14).
        state.lane120 = state.lane6 & ~state.lane60;
        state.lane120 = state.lane120 & state.lane14;
        state.lane120 = state.lane60 ^ state.lane120;
        state.lane111 = state.lane60 ^ state.lane111;
        state.lane150 = state.lane60 & ~state.lane38;
        // lane89 and lane150 both receive lane6 & lane150. The copy in lane89 stays unchanged
        // until it is combined with lane30 much later, while lane150 keeps being transformed in
        // the next steps.
        state.lane89 = state.lane6 & state.lane150;
        state.lane150 = state.lane6 & state.lane150;
        state.lane150 = state.lane60 ^ state.lane150;
        // lane161 takes in lane150 at this intermediate stage. lane150 is then masked by lane14
        // and XORed with lane60 again, so this read must come before those two steps.
        state.lane161 = state.lane150 ^ state.lane161;
        state.lane150 = state.lane150 & ~state.lane14;
        state.lane150 = state.lane60 ^ state.lane150;
        // lane141 starts as lane38 & ~lane60. lane155 becomes lane141 ^ (lane6 & lane141), which
        // is lane141 & ~lane6, and is then cleared wherever lane14 is set.
        state.lane141 = state.lane38 & ~state.lane60;
        state.lane155 = state.lane6 & state.lane141;
        state.lane155 = state.lane141 ^ state.lane155;
        state.lane155 = state.lane155 & ~state.lane14;
        // lane141 is narrowed to lane6 & lane141 only after lane155 has read its wider value. The
        // step after that turns it into lane14 & ~that product.
        state.lane141 = state.lane6 & state.lane141;
        state.lane141 = state.lane14 & ~state.lane141;
        state.lane141 = state.lane111 ^ state.lane141;
        // lane111 is repurposed as lane38 | lane60. Its earlier value has just been consumed by
        // the lane141 step, so this reassignment has to follow that step.
        state.lane111 = state.lane38 | state.lane60;
        state.lane106 = state.lane6 & ~state.lane111;
        state.lane138 = state.lane111 ^ state.lane138;
        state.lane138 = state.lane14 & ~state.lane138;
        // With lane111 equal to lane38 | lane60, lane111 & ~lane60 is lane38 & ~lane60. lane132 is
        // built from that term, then gated by lane6 and XORed back with lane111.
        state.lane132 = state.lane111 & ~state.lane60;
        state.lane132 = state.lane6 & ~state.lane132;
        state.lane132 = state.lane111 ^ state.lane132;
        // lane111 now changes to lane38 & lane60, and the following lanes up to the lane159 steps
        // read this narrower value rather than the OR.
        state.lane111 = state.lane38 & state.lane60;
        state.lane97 = state.lane111 ^ state.lane6;
        state.lane97 = state.lane14 | state.lane97;
        // lane108 starts as lane60 & ~(lane38 & lane60), which is lane60 & ~lane38. It is read by
        // lane110 before being rebuilt two steps later.
        state.lane108 = state.lane60 & ~state.lane111;
        state.lane110 = state.lane6 & ~state.lane108;
        // lane66 holds the lane110 term masked by lane14 before lane110 is widened by an OR with
        // lane14 and XORed with lane159. The order keeps the narrower value for lane66.
        state.lane66 = state.lane110 & state.lane14;
        state.lane110 = state.lane14 | state.lane110;
        state.lane110 = state.lane159 ^ state.lane110;
        state.lane108 = state.lane6 & ~state.lane108;
        state.lane108 = state.lane111 ^ state.lane108;
        state.lane97 = state.lane108 ^ state.lane97;
        // lane92 takes in lane111 and lane159 while lane159 still has its earlier value. lane159
        // is replaced by lane38 ^ lane60 on the next line.
        state.lane92 = state.lane111 ^ state.lane92;
        state.lane92 = state.lane14 & state.lane92;
        state.lane92 = state.lane159 ^ state.lane92;
        // lane159 is reused as lane38 ^ lane60. Both lane110 and lane92 have already read its
        // earlier value.
        state.lane159 = state.lane38 ^ state.lane60;
        state.lane136 = state.lane6 & ~state.lane159;
        state.lane136 = state.lane111 ^ state.lane136;
        state.lane138 = state.lane136 ^ state.lane138;
        // lane159 becomes lane38 ^ lane60 ^ lane6, and lane66 adds that to the term saved earlier.
        state.lane159 = state.lane159 ^ state.lane6;
        state.lane66 = state.lane159 ^ state.lane66;
        // This chain reads lane91 (lane147 & lane39), gates it by lane47 and lane31, and folds it
        // through lane109 and lane145 into lane10.
        state.lane157 = state.lane91 ^ state.lane157;
        state.lane157 = state.lane47 | state.lane157;
        state.lane157 = state.lane109 ^ state.lane157;
        state.lane157 = state.lane157 & ~state.lane31;
        state.lane157 = state.lane145 ^ state.lane157;
        state.lane10 = state.lane157 ^ state.lane10;
        // lane147 is rebuilt only now, after every chain that needed lane55 & lane1 has read it.
        // lane55 & ~lane147 equals lane55 & ~lane1 on each bit.
        state.lane147 = state.lane55 & ~state.lane147;
        state.lane147 = state.lane39 | state.lane147;
        state.lane147 = state.lane154 ^ state.lane147;
        state.lane154 = state.lane63 & ~state.lane147;
        state.lane154 = state.lane160 ^ state.lane154;
        state.lane64 = state.lane154 ^ state.lane64;
        state.lane147 = state.lane147 & ~state.lane63;
        state.lane147 = state.lane135 ^ state.lane147;
        state.lane70 = state.lane147 ^ state.lane70;
        state.lane70 = state.lane70 & ~state.lane31;
        state.lane70 = state.lane64 ^ state.lane70;
        // After lane8 is updated, several lanes take the same few products of lane8 and lane32.
        // lane64, lane154 and lane157 get lane8 & lane32, and lane70 and lane145 get lane8 &
        // ~lane32. Separate lanes are needed because each copy is later transformed along its own
        // path.
        state.lane8 = state.lane70 ^ state.lane8;
        state.lane70 = state.lane8 & ~state.lane32;
        state.lane64 = state.lane8 & state.lane32;
        // lane147 and lane135 both receive lane64 & ~lane24, which is lane8 & lane32 & ~lane24, as
        // separate starting points for later chains.
        state.lane147 = state.lane64 & ~state.lane24;
        state.lane135 = state.lane64 & ~state.lane24;
        state.lane154 = state.lane8 & state.lane32;
        // These two steps give lane32 ^ (lane8 & ~lane32), which is lane32 | lane8. For a bit with
        // lane8=1 and lane32=0 the AND-NOT is 1 and the XOR is 1.
        state.lane160 = state.lane8 & ~state.lane32;
        state.lane160 = state.lane32 ^ state.lane160;
        state.lane157 = state.lane8 & state.lane32;
        state.lane145 = state.lane8 & ~state.lane32;
        // lane109 becomes lane9 & ~lane1. Besides the lane126 chain, the lane67 step further down
        // reads this value before lane109 is rebuilt from lane17 and lane1.
        state.lane109 = state.lane9 & ~state.lane1;
        state.lane126 = state.lane109 ^ state.lane126;
        state.lane126 = state.lane126 & ~state.lane63;
        state.lane126 = state.lane121 ^ state.lane126;
        state.lane151 = state.lane126 ^ state.lane151;
        // lane30 is updated. Its new value is then ORed into lane89, lane132 and lane155, forcing
        // those lanes to all ones where lane30 is set before each is XORed with another lane.
        state.lane30 = state.lane151 ^ state.lane30;
        state.lane89 = state.lane30 | state.lane89;
        state.lane89 = state.lane120 ^ state.lane89;
        state.lane132 = state.lane30 | state.lane132;
        state.lane132 = state.lane108 ^ state.lane132;
        state.lane155 = state.lane30 | state.lane155;
        state.lane155 = state.lane97 ^ state.lane155;
        state.lane143 = state.lane30 ^ state.lane143;
        // lane97 becomes lane0 | lane30, and lane108 becomes lane97 & ~lane30, which is lane0 &
        // ~lane30.
        state.lane97 = state.lane0 | state.lane30;
        state.lane108 = state.lane97 & ~state.lane30;
        state.lane120 = state.lane54 & ~state.lane108;
        state.lane120 = state.lane0 ^ state.lane120;
        state.lane151 = state.lane54 & ~state.lane97;
        state.lane151 = state.lane97 ^ state.lane151;
        state.lane126 = state.lane54 & ~state.lane97;
        // lane121 holds lane0 & lane30. lane91, lane159 and lane136 each take the same product
        // lane54 & lane121 as independent starting points.
        state.lane121 = state.lane0 & state.lane30;
        state.lane91 = state.lane54 & state.lane121;
        state.lane91 = state.lane0 ^ state.lane91;
        state.lane159 = state.lane54 & state.lane121;
        state.lane136 = state.lane54 & state.lane121;
        state.lane136 = state.lane30 ^ state.lane136;
        // lane81 holds lane0 & ~lane30. lane119, lane87, lane96 and lane163 each start from lane54
        // & lane81 before lane81 itself is narrowed to that product at the end of this group.
        state.lane81 = state.lane0 & ~state.lane30;
        state.lane126 = state.lane81 ^ state.lane126;
        state.lane119 = state.lane54 & state.lane81;
        state.lane77 = state.lane81 ^ state.lane54;
        state.lane87 = state.lane54 & state.lane81;
        state.lane87 = state.lane30 ^ state.lane87;
        state.lane96 = state.lane54 & state.lane81;
        state.lane163 = state.lane54 & state.lane81;
        state.lane163 = state.lane121 ^ state.lane163;
        state.lane81 = state.lane54 & state.lane81;
        // lane111 here is still lane38 & lane60. Masking it by ~lane30 and XORing with lane106
        // must happen before lane106 is reassigned on the next lines.
        state.lane111 = state.lane111 & ~state.lane30;
        state.lane111 = state.lane106 ^ state.lane111;
        state.lane106 = state.lane54 & state.lane30;
        state.lane106 = state.lane121 ^ state.lane106;
        // lane164 starts as lane30 & ~lane0. lane119 takes it in before lane164 is narrowed to
        // lane54 & lane164.
        state.lane164 = state.lane30 & ~state.lane0;
        state.lane119 = state.lane164 ^ state.lane119;
        state.lane164 = state.lane54 & state.lane164;
        state.lane138 = state.lane30 | state.lane138;
        state.lane138 = state.lane141 ^ state.lane138;
        state.lane141 = state.lane54 & state.lane30;
        state.lane141 = state.lane0 ^ state.lane141;
        state.lane161 = state.lane161 & ~state.lane30;
        state.lane161 = state.lane92 ^ state.lane161;
        state.lane110 = state.lane110 & ~state.lane30;
        state.lane110 = state.lane66 ^ state.lane110;
        // lane66 is lane0 ^ lane30 for the next four steps. lane92, lane164 and lane96 read it
        // before lane66 becomes lane0 ^ (lane54 & ~(lane0 ^ lane30)).
        state.lane66 = state.lane0 ^ state.lane30;
        state.lane92 = state.lane54 & ~state.lane66;
        state.lane164 = state.lane66 ^ state.lane164;
        state.lane96 = state.lane66 ^ state.lane96;
        state.lane66 = state.lane54 & ~state.lane66;
        state.lane66 = state.lane0 ^ state.lane66;
        state.lane150 = state.lane150 & ~state.lane30;
        state.lane150 = state.lane83 ^ state.lane150;
        // lane67 reads lane109 (lane9 & ~lane1) before the steps below rebuild lane109.
        state.lane67 = state.lane109 ^ state.lane67;
        state.lane122 = state.lane67 ^ state.lane122;
        state.lane95 = state.lane122 ^ state.lane95;
        state.lane95 = state.lane33 & ~state.lane95;
        state.lane95 = state.lane13 ^ state.lane95;
        // lane40 is updated. lane95 and lane13 both receive lane24 & ~lane40, and lane122 and
        // lane67 both receive lane40 | lane24, each as a separate start for later chains.
        state.lane40 = state.lane95 ^ state.lane40;
        state.lane95 = state.lane24 & ~state.lane40;
        state.lane13 = state.lane24 & ~state.lane40;
        state.lane122 = state.lane40 | state.lane24;
        state.lane67 = state.lane40 | state.lane24;
        // These two steps give lane1 ^ (lane17 | lane1), which is lane17 & ~lane1. The value is
        // then masked by lane25 and XORed with lane156.
        state.lane109 = state.lane17 | state.lane1;
        state.lane109 = state.lane1 ^ state.lane109;
        state.lane109 = state.lane109 & state.lane25;
        state.lane109 = state.lane156 ^ state.lane109;
        state.lane90 = state.lane109 ^ state.lane90;
        state.lane90 = state.lane33 & ~state.lane90;
        state.lane90 = state.lane148 ^ state.lane90;
        state.lane12 = state.lane90 ^ state.lane12;
        // This chain updates lane104 and lane80 and ends in lane37, which becomes the selector for
        // a long run of steps below.
        state.lane104 = state.lane104 & ~state.lane2;
        state.lane104 = state.lane139 ^ state.lane104;
        state.lane80 = state.lane104 ^ state.lane80;
        state.lane80 = state.lane56 | state.lane80;
        state.lane80 = state.lane124 ^ state.lane80;
        state.lane37 = state.lane80 ^ state.lane37;
        // From here lane37 acts as a per-bit selector. A pair x = lane37 & y; x = z ^ x yields z
        // where lane37 is 0 and z ^ y where it is 1. The forms with & ~y use the complement of y
        // instead. Every such pair below reads the lane37 computed just above.
        state.lane68 = state.lane37 & state.lane68;
        state.lane68 = state.lane18 ^ state.lane68;
        // The OR with lane61 forces lane68 to all ones where lane61 is set. lane68 is folded with
        // lane84 later and then into lane16.
        state.lane68 = state.lane68 | state.lane61;
        // lane75 is read here with its earlier value. It is overwritten by its own selector step a
        // few lines down, so this step has to come before that one.
        state.lane18 = state.lane37 & state.lane75;
        state.lane18 = state.lane65 ^ state.lane18;
        state.lane18 = state.lane130 | state.lane18;
        state.lane140 = state.lane37 & state.lane140;
        state.lane140 = state.lane94 ^ state.lane140;
        state.lane78 = state.lane37 & ~state.lane78;
        state.lane78 = state.lane128 ^ state.lane78;
        state.lane74 = state.lane37 & state.lane74;
        state.lane74 = state.lane76 ^ state.lane74;
        state.lane74 = state.lane74 | state.lane61;
        state.lane76 = state.lane37 & ~state.lane118;
        state.lane76 = state.lane79 ^ state.lane76;
        state.lane18 = state.lane76 ^ state.lane18;
        // lane75 is reassigned only after the lane18 step above has read its previous value. The
        // result is then combined with lane144 and ORed with lane130.
        state.lane75 = state.lane37 & state.lane75;
        state.lane75 = state.lane144 ^ state.lane75;
        state.lane75 = state.lane130 | state.lane75;
        state.lane125 = state.lane37 & state.lane125;
        state.lane125 = state.lane71 ^ state.lane125;
        state.lane125 = state.lane125 & ~state.lane61;
        state.lane84 = state.lane37 & ~state.lane84;
        state.lane84 = state.lane69 ^ state.lane84;
        state.lane68 = state.lane84 ^ state.lane68;
        // lane16 is updated. lane68 takes lane32 & lane16, which feeds lane157, lane84 and
        // lane128, while lane8, lane24 and lane0 are combined with lane16 and lane32 in the
        // following steps.
        state.lane16 = state.lane68 ^ state.lane16;
        state.lane68 = state.lane32 & state.lane16;
        state.lane157 = state.lane68 ^ state.lane157;
        state.lane157 = state.lane24 | state.lane157;
        // lane32 & ~lane68 equals lane32 & ~lane16 here, because lane68 is lane32 & lane16. lane84
        // is therefore lane68 ^ (lane8 & ~(lane32 & ~lane16)).
        state.lane84 = state.lane32 & ~state.lane68;
        state.lane84 = state.lane8 & ~state.lane84;
        state.lane84 = state.lane68 ^ state.lane84;
        state.lane69 = state.lane8 & state.lane68;
        state.lane71 = state.lane8 & state.lane16;
        state.lane144 = state.lane71 & ~state.lane24;
        state.lane144 = state.lane160 ^ state.lane144;
        state.lane71 = state.lane24 | state.lane71;
        state.lane76 = state.lane32 & ~state.lane16;
        // lane76 becomes (lane32 & ~lane16) ^ lane8. It is folded into lane135, and the lane145
        // chain further down reads it again.
        state.lane76 = state.lane76 ^ state.lane8;
        state.lane135 = state.lane76 ^ state.lane135;
        state.lane135 = state.lane135 & ~state.lane0;
        // lane79 holds lane16 & ~lane32. lane128, lane154 and lane144 read it before lane79 is
        // widened by lane24.
        state.lane79 = state.lane16 & ~state.lane32;
        state.lane128 = state.lane8 & state.lane79;
        state.lane128 = state.lane68 ^ state.lane128;
        state.lane128 = state.lane24 | state.lane128;
        state.lane128 = state.lane84 ^ state.lane128;
        state.lane154 = state.lane79 ^ state.lane154;
        state.lane84 = state.lane154 & ~state.lane24;
        state.lane84 = state.lane70 ^ state.lane84;
        state.lane84 = state.lane84 & ~state.lane0;
        state.lane84 = state.lane144 ^ state.lane84;
        state.lane154 = state.lane24 & ~state.lane154;
        state.lane154 = state.lane70 ^ state.lane154;
        state.lane154 = state.lane0 | state.lane154;
        state.lane144 = state.lane79 & ~state.lane0;
        state.lane79 = state.lane79 | state.lane24;
        // lane68 becomes lane16 | lane32, so lane94 = lane68 & ~lane32 reduces to lane16 &
        // ~lane32.
        state.lane68 = state.lane16 | state.lane32;
        state.lane94 = state.lane68 ^ state.lane8;
        state.lane157 = state.lane94 ^ state.lane157;
        state.lane94 = state.lane68 & ~state.lane32;
        state.lane145 = state.lane94 ^ state.lane145;
        state.lane65 = state.lane145 | state.lane24;
        state.lane65 = state.lane64 ^ state.lane65;
        state.lane65 = state.lane65 & ~state.lane0;
        state.lane145 = state.lane145 | state.lane24;
        state.lane145 = state.lane76 ^ state.lane145;
        state.lane154 = state.lane145 ^ state.lane154;
        // These two steps give lane68 ^ (lane8 & ~lane68), which is lane68 | lane8, that is lane16
        // | lane32 | lane8.
        state.lane145 = state.lane8 & ~state.lane68;
        state.lane145 = state.lane68 ^ state.lane145;
        state.lane145 = state.lane24 & ~state.lane145;
        state.lane145 = state.lane160 ^ state.lane145;
        state.lane144 = state.lane145 ^ state.lane144;
        // lane145 is reused as lane16 ^ lane32. lane160, lane71, lane147 and lane69 each combine
        // it with other lanes before it is overwritten again.
        state.lane145 = state.lane16 ^ state.lane32;
        state.lane160 = state.lane8 & state.lane145;
        state.lane160 = state.lane94 ^ state.lane160;
        state.lane79 = state.lane160 ^ state.lane79;
        state.lane79 = state.lane79 & ~state.lane0;
        state.lane79 = state.lane128 ^ state.lane79;
        state.lane71 = state.lane145 ^ state.lane71;
        state.lane135 = state.lane71 ^ state.lane135;
        state.lane147 = state.lane145 ^ state.lane147;
        state.lane147 = state.lane0 | state.lane147;
        state.lane147 = state.lane157 ^ state.lane147;
        state.lane69 = state.lane145 ^ state.lane69;
        state.lane69 = state.lane24 & state.lane69;
        state.lane69 = state.lane70 ^ state.lane69;
        state.lane65 = state.lane69 ^ state.lane65;
        // More selector steps on lane37. They read lane115, lane118, lane107 and lane117 with
        // their earlier values and then overwrite them with the selected results.
        state.lane115 = state.lane37 & state.lane115;
        state.lane115 = state.lane131 ^ state.lane115;
        state.lane75 = state.lane115 ^ state.lane75;
        state.lane118 = state.lane37 & ~state.lane118;
        state.lane118 = state.lane133 ^ state.lane118;
        state.lane118 = state.lane118 | state.lane130;
        state.lane107 = state.lane37 & ~state.lane107;
        state.lane107 = state.lane114 ^ state.lane107;
        state.lane107 = state.lane107 & ~state.lane61;
        state.lane107 = state.lane78 ^ state.lane107;
        // lane22 is updated and then used to mask lane111, lane89, lane132 and lane161. Each of
        // those lanes is then folded into its own target: lane29, lane33, lane51 and lane55.
        state.lane22 = state.lane107 ^ state.lane22;
        state.lane111 = state.lane22 & ~state.lane111;
        state.lane111 = state.lane110 ^ state.lane111;
        state.lane29 = state.lane111 ^ state.lane29;
        state.lane89 = state.lane89 & state.lane22;
        state.lane89 = state.lane150 ^ state.lane89;
        state.lane33 = state.lane89 ^ state.lane33;
        state.lane132 = state.lane22 & ~state.lane132;
        state.lane132 = state.lane138 ^ state.lane132;
        state.lane51 = state.lane132 ^ state.lane51;
        state.lane161 = state.lane22 & ~state.lane161;
        state.lane161 = state.lane155 ^ state.lane161;
        state.lane55 = state.lane161 ^ state.lane55;
        state.lane117 = state.lane37 & ~state.lane117;
        state.lane117 = state.lane142 ^ state.lane117;
        // The lane118 result is gated by lane59 and folded into lane62. From the next line on,
        // lane62 masks a long run of lanes built earlier from lane0, lane30 and lane54.
        state.lane118 = state.lane117 ^ state.lane118;
        state.lane117 = state.lane59 & state.lane118;
        state.lane117 = state.lane75 ^ state.lane117;
        state.lane62 = state.lane117 ^ state.lane62;
        state.lane117 = state.lane163 & ~state.lane62;
        state.lane117 = state.lane66 ^ state.lane117;
        state.lane117 = state.lane38 & ~state.lane117;
        state.lane66 = state.lane120 & ~state.lane62;
        state.lane66 = state.lane136 ^ state.lane66;
        state.lane97 = state.lane97 & ~state.lane62;
        state.lane97 = state.lane91 ^ state.lane97;
        state.lane97 = state.lane38 & ~state.lane97;
        state.lane87 = state.lane87 & ~state.lane62;
        state.lane87 = state.lane120 ^ state.lane87;
        state.lane91 = state.lane62 & ~state.lane119;
        state.lane91 = state.lane121 ^ state.lane91;
        state.lane151 = state.lane151 & ~state.lane62;
        state.lane151 = state.lane30 ^ state.lane151;
        state.lane97 = state.lane151 ^ state.lane97;
        state.lane97 = state.lane46 | state.lane97;
        state.lane151 = state.lane120 & ~state.lane62;
        state.lane151 = state.lane163 ^ state.lane151;
        state.lane151 = state.lane38 & state.lane151;
        state.lane141 = state.lane62 | state.lane141;
        state.lane141 = state.lane77 ^ state.lane141;
        state.lane151 = state.lane141 ^ state.lane151;
        state.lane97 = state.lane151 ^ state.lane97;
        // lane11 takes in the lane97 result, which combines lane151, lane141, lane46 and lane38
        // after their lane62 masking.
        state.lane11 = state.lane97 ^ state.lane11;
        state.lane65 = state.lane65 & ~state.lane62;
        state.lane65 = state.lane154 ^ state.lane65;
        // lane31 is updated. The seven steps after the next one store each basic two-input
        // combination of lane31 and lane55 in its own lane: OR, lane31 & ~lane55, AND, lane55 &
        // ~lane31, lane31 & ~lane55, XOR, and lane55 & ~lane31. Those lanes are kept unchanged
        // until the lane39 block much further down reads them.
        state.lane31 = state.lane65 ^ state.lane31;
        state.lane65 = state.lane31 | state.lane55;
        state.lane97 = state.lane65 & ~state.lane55;
        state.lane151 = state.lane55 & state.lane31;
        // lane55 & ~(lane55 & lane31) is lane55 & ~lane31. For a bit with lane55=1 and lane31=1
        // the AND is 1, so the result is 0.
        state.lane141 = state.lane55 & ~state.lane151;
        state.lane77 = state.lane31 & ~state.lane55;
        state.lane136 = state.lane31 ^ state.lane55;
        state.lane142 = state.lane55 & ~state.lane31;
        state.lane96 = state.lane96 & ~state.lane62;
        state.lane96 = state.lane108 ^ state.lane96;
        state.lane108 = state.lane62 | state.lane164;
        state.lane108 = state.lane126 ^ state.lane108;
        state.lane108 = state.lane38 & ~state.lane108;
        state.lane108 = state.lane87 ^ state.lane108;
        state.lane84 = state.lane62 | state.lane84;
        state.lane84 = state.lane135 ^ state.lane84;
        state.lane84 = state.lane84 ^ state.lane130;
        state.lane135 = state.lane62 & ~state.lane0;
        state.lane135 = state.lane163 ^ state.lane135;
        state.lane135 = state.lane38 & state.lane135;
        state.lane135 = state.lane91 ^ state.lane135;
        state.lane135 = state.lane46 | state.lane135;
        state.lane135 = state.lane108 ^ state.lane135;
        // lane9 takes in the lane135 result, which is built from lane163, lane91, lane46 and
        // lane108 after their lane62 masking.
        state.lane9 = state.lane135 ^ state.lane9;
        state.lane159 = state.lane159 & ~state.lane62;
        state.lane159 = state.lane81 ^ state.lane159;
        state.lane159 = state.lane38 & ~state.lane159;
        state.lane159 = state.lane66 ^ state.lane159;
        state.lane106 = state.lane62 | state.lane106;
        state.lane106 = state.lane119 ^ state.lane106;
        state.lane117 = state.lane106 ^ state.lane117;
        state.lane79 = state.lane62 & ~state.lane79;
        state.lane79 = state.lane154 ^ state.lane79;
        state.lane27 = state.lane79 ^ state.lane27;
        state.lane79 = state.lane0 & ~state.lane62;
        state.lane79 = state.lane143 ^ state.lane79;
        state.lane79 = state.lane38 & ~state.lane79;
        state.lane144 = state.lane144 & ~state.lane62;
        state.lane144 = state.lane147 ^ state.lane144;
        // lane41 is updated. lane144, lane147, lane154, lane119 and lane66 all receive lane33 &
        // lane41, and lane143 receives lane33 & ~lane41.
        state.lane41 = state.lane144 ^ state.lane41;
        state.lane144 = state.lane33 & state.lane41;
        state.lane147 = state.lane33 & state.lane41;
        state.lane143 = state.lane33 & ~state.lane41;
        state.lane154 = state.lane33 & state.lane41;
        // lane41 ^ (lane33 & ~lane41) is lane41 | lane33. lane106 later loses the bits set in
        // lane3.
        state.lane106 = state.lane33 & ~state.lane41;
        state.lane106 = state.lane41 ^ state.lane106;
        state.lane119 = state.lane33 & state.lane41;
        state.lane66 = state.lane33 & state.lane41;
        state.lane120 = state.lane62 | state.lane120;
        state.lane120 = state.lane92 ^ state.lane120;
        state.lane79 = state.lane120 ^ state.lane79;
        state.lane79 = state.lane79 & ~state.lane46;
        state.lane79 = state.lane159 ^ state.lane79;
        // lane61 is updated, and lane79 then holds lane61 ^ lane31. After lane23 is computed,
        // lane79 is cleared wherever lane23 is set.
        state.lane61 = state.lane79 ^ state.lane61;
        state.lane79 = state.lane61 ^ state.lane31;
        // lane121 is rebuilt from its earlier lane0 & lane30 value, which is read here for the
        // last time. The result, XORed with lane59, serves as a mask in the lane43 block later.
        state.lane121 = state.lane62 | state.lane121;
        state.lane121 = state.lane164 ^ state.lane121;
        state.lane121 = state.lane38 & ~state.lane121;
        state.lane121 = state.lane96 ^ state.lane121;
        state.lane121 = state.lane46 | state.lane121;
        state.lane121 = state.lane117 ^ state.lane121;
        state.lane121 = state.lane121 ^ state.lane59;
        state.lane118 = state.lane118 | state.lane59;
        state.lane118 = state.lane75 ^ state.lane118;
        // lane52 is updated. The following steps combine it with lane28, lane36, lane44, lane6 and
        // lane60.
        state.lane52 = state.lane118 ^ state.lane52;
        // lane118 becomes lane52 ^ (lane36 & ~(lane28 | lane52)). Where lane52 and lane28 are both
        // 0, that reduces to lane36.
        state.lane118 = state.lane28 | state.lane52;
        state.lane118 = state.lane36 & ~state.lane118;
        state.lane118 = state.lane52 ^ state.lane118;
        // lane75 holds lane52 & ~lane28, and lane117 = lane52 & ~lane75 reduces to lane52 &
        // lane28.
        state.lane75 = state.lane52 & ~state.lane28;
        state.lane117 = state.lane52 & ~state.lane75;
        state.lane96 = state.lane44 | state.lane117;
        // lane75 ^ (lane36 & lane75) is lane75 & ~lane36.
        state.lane164 = state.lane36 & state.lane75;
        state.lane164 = state.lane75 ^ state.lane164;
        state.lane152 = state.lane75 ^ state.lane152;
        state.lane152 = state.lane152 & ~state.lane44;
        state.lane152 = state.lane123 ^ state.lane152;
        state.lane152 = state.lane6 & state.lane152;
        state.lane159 = state.lane36 & state.lane75;
        state.lane129 = state.lane75 ^ state.lane129;
        state.lane152 = state.lane129 ^ state.lane152;
        state.lane152 = state.lane152 & ~state.lane60;
        state.lane129 = state.lane36 & ~state.lane52;
        // These three steps act as a selector on lane44: the result is lane52 where lane44 is 1
        // and the earlier lane102 where lane44 is 0. For a bit with lane44=0, lane52=1 and
        // lane102=0, the inner value is 1 and the final XOR gives 0.
        state.lane102 = state.lane52 ^ state.lane102;
        state.lane102 = state.lane102 & ~state.lane44;
        state.lane102 = state.lane52 ^ state.lane102;
        state.lane102 = state.lane6 & state.lane102;
        state.lane102 = state.lane118 ^ state.lane102;
        state.lane102 = state.lane60 | state.lane102;
        state.lane118 = state.lane52 & ~state.lane44;
        state.lane118 = state.lane164 ^ state.lane118;
        state.lane118 = state.lane6 & state.lane118;
        state.lane118 = state.lane112 ^ state.lane118;
        state.lane118 = state.lane60 | state.lane118;
        // lane112 holds lane28 & ~lane52. lane120, lane159 and lane92 read it before lane112 is
        // narrowed by lane36 and rebuilt with lane28 and lane44.
        state.lane112 = state.lane28 & ~state.lane52;
        state.lane120 = state.lane36 & ~state.lane112;
        state.lane120 = state.lane52 ^ state.lane120;
        state.lane120 = state.lane44 | state.lane120;
        state.lane120 = state.lane159 ^ state.lane120;
        state.lane120 = state.lane6 & state.lane120;
        state.lane159 = state.lane36 & ~state.lane112;
        state.lane159 = state.lane159 & ~state.lane44;
        state.lane92 = state.lane112 & ~state.lane44;
        state.lane112 = state.lane36 & state.lane112;
        state.lane112 = state.lane28 ^ state.lane112;
        state.lane112 = state.lane112 & state.lane44;
        state.lane112 = state.lane6 & ~state.lane112;
        state.lane81 = state.lane28 & state.lane52;
        state.lane135 = state.lane36 & state.lane81;
        state.lane135 = state.lane52 ^ state.lane135;
        state.lane135 = state.lane135 & ~state.lane44;
        state.lane135 = state.lane164 ^ state.lane135;
        state.lane135 = state.lane6 & ~state.lane135;
        // lane81 is rebuilt from lane28 & lane52 only after lane135 has read that product. XORing
        // in lane36 gives (lane28 & lane52) ^ lane36.
        state.lane81 = state.lane81 ^ state.lane36;
        state.lane81 = state.lane81 & state.lane44;
        state.lane81 = state.lane123 ^ state.lane81;
        state.lane81 = state.lane6 & state.lane81;
        // lane123 is reused as lane28 ^ lane52. Its earlier value has already been read by the
        // lane152 and lane81 steps.
        state.lane123 = state.lane28 ^ state.lane52;
        state.lane164 = state.lane36 & ~state.lane123;
        state.lane164 = state.lane117 ^ state.lane164;
        state.lane96 = state.lane164 ^ state.lane96;
        state.lane81 = state.lane96 ^ state.lane81;
        // lane96 becomes lane28 ^ lane52 ^ lane36, and lane164 adds lane44. For a bit with
        // lane28=1, lane52=1, lane36=0 and lane44=1, lane164 is 1.
        state.lane96 = state.lane123 ^ state.lane36;
        state.lane164 = state.lane96 ^ state.lane44;
        state.lane112 = state.lane164 ^ state.lane112;
        state.lane102 = state.lane112 ^ state.lane102;
        // lane3 is updated. lane106 loses its lane3 bits, and lane102 becomes lane3 & lane33.
        state.lane3 = state.lane102 ^ state.lane3;
        state.lane106 = state.lane106 & ~state.lane3;
        state.lane102 = state.lane3 & state.lane33;
        state.lane129 = state.lane123 ^ state.lane129;
        state.lane159 = state.lane129 ^ state.lane159;
        state.lane135 = state.lane159 ^ state.lane135;
        state.lane118 = state.lane135 ^ state.lane118;
        // lane5 is updated and combined with lane51. lane118 gets the XOR, lane135 the OR, lane159
        // and lane129 both get lane5 & ~lane51, lane112 the AND, and lane164 gets lane51 & ~lane5.
        // These values are kept until the lane43 block reads them.
        state.lane5 = state.lane118 ^ state.lane5;
        state.lane118 = state.lane5 ^ state.lane51;
        state.lane135 = state.lane5 | state.lane51;
        state.lane159 = state.lane135 & ~state.lane51;
        state.lane129 = state.lane5 & ~state.lane51;
        state.lane112 = state.lane51 & state.lane5;
        state.lane164 = state.lane51 & ~state.lane112;
        state.lane117 = state.lane36 & state.lane123;
        state.lane117 = state.lane75 ^ state.lane117;
        state.lane92 = state.lane117 ^ state.lane92;
        state.lane117 = state.lane6 & state.lane92;
        state.lane117 = state.lane92 ^ state.lane117;
        state.lane117 = state.lane60 | state.lane117;
        state.lane117 = state.lane81 ^ state.lane117;
        // lane23 is updated, and lane79 (lane61 ^ lane31) is cleared wherever lane23 is set.
        state.lane23 = state.lane117 ^ state.lane23;
        state.lane79 = state.lane79 & ~state.lane23;
        // lane123 ^ (lane36 & ~lane123) is lane123 | lane36, that is (lane28 ^ lane52) | lane36.
        state.lane117 = state.lane36 & ~state.lane123;
        state.lane117 = state.lane123 ^ state.lane117;
        state.lane117 = state.lane44 | state.lane117;
        state.lane117 = state.lane96 ^ state.lane117;
        state.lane120 = state.lane117 ^ state.lane120;
        state.lane152 = state.lane120 ^ state.lane152;
        // lane17 takes in the accumulated lane152 result.
        state.lane17 = state.lane152 ^ state.lane17;
        state.lane127 = state.lane37 & ~state.lane127;
        state.lane127 = state.lane82 ^ state.lane127;
        state.lane125 = state.lane127 ^ state.lane125;
        // lane4 is updated. The steps that follow combine it mainly with lane26, lane42, lane58
        // and lane12. lane149 reads lane4 together with lane153 before lane153 is reused.
        state.lane4 = state.lane125 ^ state.lane4;
        state.lane149 = state.lane4 | state.lane149;
        state.lane149 = state.lane153 ^ state.lane149;
        state.lane149 = state.lane12 & ~state.lane149;
        // lane153 holds lane26 & lane4, and lane125 = lane4 & ~lane153 reduces to lane4 & ~lane26.
        state.lane153 = state.lane26 & state.lane4;
        state.lane125 = state.lane4 & ~state.lane153;
        state.lane127 = state.lane42 | state.lane125;
        state.lane127 = state.lane153 ^ state.lane127;
        state.lane82 = state.lane58 | state.lane127;
        state.lane152 = state.lane58 | state.lane125;
        state.lane73 = state.lane125 ^ state.lane73;
        state.lane125 = state.lane125 ^ state.lane42;
        state.lane120 = state.lane42 | state.lane153;
        state.lane120 = state.lane4 ^ state.lane120;
        state.lane99 = state.lane153 ^ state.lane99;
        state.lane99 = state.lane58 | state.lane99;
        state.lane99 = state.lane120 ^ state.lane99;
        // lane153 ^ (lane42 | lane153) is lane42 & ~lane153, which the OR with lane58 then widens.
        state.lane120 = state.lane42 | state.lane153;
        state.lane120 = state.lane153 ^ state.lane120;
        state.lane120 = state.lane58 | state.lane120;
        state.lane117 = state.lane42 | state.lane153;
        state.lane96 = state.lane101 & state.lane4;
        state.lane96 = state.lane158 ^ state.lane96;
        state.lane96 = state.lane12 & ~state.lane96;
        state.lane123 = state.lane4 & ~state.lane42;
        state.lane81 = state.lane58 | state.lane123;
        state.lane81 = state.lane125 ^ state.lane81;
        // lane101 and lane134 both read lane137 with its earlier value. lane137 is reused as
        // lane26 ^ lane4 only after both have taken that value.
        state.lane101 = state.lane101 & ~state.lane4;
        state.lane101 = state.lane137 ^ state.lane101;
        state.lane149 = state.lane101 ^ state.lane149;
        state.lane158 = state.lane4 | state.lane158;
        state.lane158 = state.lane116 ^ state.lane158;
        state.lane116 = state.lane26 & ~state.lane4;
        state.lane103 = state.lane4 | state.lane103;
        state.lane103 = state.lane146 ^ state.lane103;
        state.lane96 = state.lane103 ^ state.lane96;
        state.lane134 = state.lane134 & state.lane4;
        state.lane134 = state.lane137 ^ state.lane134;
        state.lane137 = state.lane26 ^ state.lane4;
        state.lane117 = state.lane137 ^ state.lane117;
        state.lane117 = state.lane117 & ~state.lane58;
        state.lane103 = state.lane137 & ~state.lane42;
        state.lane101 = state.lane42 | state.lane137;
        state.lane101 = state.lane116 ^ state.lane101;
        state.lane72 = state.lane101 ^ state.lane72;
        state.lane101 = state.lane137 & ~state.lane42;
        state.lane101 = state.lane26 ^ state.lane101;
        state.lane98 = state.lane98 & ~state.lane4;
        state.lane98 = state.lane146 ^ state.lane98;
        state.lane98 = state.lane12 & state.lane98;
        state.lane98 = state.lane158 ^ state.lane98;
        state.lane158 = state.lane58 & ~state.lane98;
        state.lane158 = state.lane149 ^ state.lane158;
        // lane63 takes in the lane158 result, which combines lane98, lane58 and lane149.
        state.lane63 = state.lane158 ^ state.lane63;
        state.lane98 = state.lane98 & ~state.lane58;
        state.lane98 = state.lane149 ^ state.lane98;
        // lane53 is updated. lane98 and lane149 both receive lane53 | lane29, lane158 becomes
        // lane29 ^ (lane53 | lane29), which is lane53 & ~lane29, and lane146 gets the XOR.
        state.lane53 = state.lane98 ^ state.lane53;
        state.lane98 = state.lane53 | state.lane29;
        state.lane149 = state.lane53 | state.lane29;
        state.lane158 = state.lane53 | state.lane29;
        state.lane158 = state.lane29 ^ state.lane158;
        state.lane146 = state.lane29 ^ state.lane53;
        state.lane100 = state.lane100 & ~state.lane4;
        state.lane100 = state.lane162 ^ state.lane100;
        state.lane100 = state.lane12 & state.lane100;
        state.lane100 = state.lane134 ^ state.lane100;
        state.lane134 = state.lane58 | state.lane100;
        state.lane134 = state.lane96 ^ state.lane134;
        // lane35 is updated and combined with lane3 and lane11. lane162 = lane3 & ~(lane3 &
        // ~lane35) is lane3 & lane35. lane75 and lane108 both receive (lane35 & ~lane3) & lane11,
        // and lane87 and lane126 both receive lane11 & ~(lane35 | lane3).
        state.lane35 = state.lane134 ^ state.lane35;
        state.lane134 = state.lane3 & ~state.lane35;
        state.lane162 = state.lane3 & ~state.lane134;
        state.lane116 = state.lane35 & state.lane3;
        state.lane125 = state.lane35 & ~state.lane3;
        state.lane92 = state.lane3 | state.lane125;
        state.lane75 = state.lane125 & state.lane11;
        state.lane108 = state.lane125 & state.lane11;
        state.lane91 = state.lane35 ^ state.lane3;
        state.lane163 = state.lane35 | state.lane3;
        state.lane87 = state.lane11 & ~state.lane163;
        state.lane126 = state.lane11 & ~state.lane163;
        state.lane161 = state.lane163 & state.lane11;
        state.lane100 = state.lane100 & state.lane58;
        state.lane100 = state.lane96 ^ state.lane100;
        // lane49 takes in the lane100 result, which is built from the earlier lane100 gated by
        // lane58 and XORed with lane96.
        state.lane49 = state.lane100 ^ state.lane49;
        state.lane100 = state.lane4 & ~state.lane42;
        state.lane100 = state.lane137 ^ state.lane100;
        state.lane120 = state.lane100 ^ state.lane120;
        // lane100 holds lane4 & ~lane26 for the next several steps. lane155 becomes lane100 ^
        // (lane100 & ~lane42), which is lane100 & lane42.
        state.lane100 = state.lane4 & ~state.lane26;
        state.lane96 = state.lane100 & ~state.lane42;
        state.lane96 = state.lane153 ^ state.lane96;
        state.lane155 = state.lane100 & ~state.lane42;
        state.lane155 = state.lane100 ^ state.lane155;
        state.lane117 = state.lane155 ^ state.lane117;
        state.lane100 = state.lane100 & ~state.lane42;
        state.lane100 = state.lane137 ^ state.lane100;
        state.lane82 = state.lane100 ^ state.lane82;
        state.lane100 = state.lane4 & ~state.lane42;
        state.lane100 = state.lane153 ^ state.lane100;
        state.lane100 = state.lane100 & ~state.lane58;
        // lane153 is reused as lane4 | lane26 only after the step above has read lane26 & lane4.
        state.lane153 = state.lane4 | state.lane26;
        state.lane100 = state.lane153 ^ state.lane100;
        state.lane137 = state.lane153 & ~state.lane42;
        state.lane137 = state.lane153 ^ state.lane137;
        state.lane137 = state.lane58 & state.lane137;
        state.lane137 = state.lane123 ^ state.lane137;
        // lane153 ^ (lane42 | lane153) is lane42 & ~(lane4 | lane26). This value feeds lane155,
        // lane152, lane127 and lane132.
        state.lane123 = state.lane42 | state.lane153;
        state.lane123 = state.lane153 ^ state.lane123;
        state.lane155 = state.lane58 | state.lane123;
        state.lane155 = state.lane127 ^ state.lane155;
        state.lane152 = state.lane123 ^ state.lane152;
        state.lane127 = state.lane123 & state.lane58;
        // lane153 & ~lane4 is lane26 & ~lane4. lane85 and lane127 take it in before lane132 is
        // widened by lane58.
        state.lane132 = state.lane153 & ~state.lane4;
        state.lane85 = state.lane132 ^ state.lane85;
        state.lane127 = state.lane132 ^ state.lane127;
        state.lane132 = state.lane58 | state.lane132;
        state.lane132 = state.lane123 ^ state.lane132;
        state.lane103 = state.lane153 ^ state.lane103;
        state.lane103 = state.lane58 | state.lane103;
        state.lane103 = state.lane73 ^ state.lane103;
        state.lane93 = state.lane37 & ~state.lane93;
        state.lane93 = state.lane88 ^ state.lane93;
        state.lane74 = state.lane93 ^ state.lane74;
        // lane2 is updated. lane74 becomes lane2 ^ (lane26 & ~lane2), which is lane2 | lane26, and
        // the following steps combine lane2 with lane40, lane24, lane32 and lane10.
        state.lane2 = state.lane74 ^ state.lane2;
        state.lane74 = state.lane26 & ~state.lane2;
        state.lane74 = state.lane2 ^ state.lane74;
        state.lane93 = state.lane2 & ~state.lane40;
        state.lane88 = state.lane2 ^ state.lane40;
        state.lane73 = state.lane2 & ~state.lane24;
        state.lane153 = state.lane73 & ~state.lane40;
        state.lane122 = state.lane73 ^ state.lane122;
        state.lane122 = state.lane32 & ~state.lane122;
        state.lane73 = state.lane2 & ~state.lane10;
        state.lane123 = state.lane40 | state.lane2;
        state.lane138 = state.lane24 & state.lane2;
        state.lane89 = state.lane138 & ~state.lane40;
        state.lane153 = state.lane138 ^ state.lane153;
        state.lane153 = state.lane32 | state.lane153;
        state.lane123 = state.lane138 ^ state.lane123;
        state.lane123 = state.lane123 ^ state.lane32;
        // lane2 & ~(lane24 & lane2) is lane2 & ~lane24. lane111, lane93 and lane131 build on it.
        state.lane150 = state.lane2 & ~state.lane138;
        state.lane111 = state.lane40 | state.lane150;
        state.lane110 = state.lane111 & ~state.lane32;
        state.lane111 = state.lane111 | state.lane32;
        state.lane93 = state.lane150 ^ state.lane93;
        state.lane107 = state.lane138 & ~state.lane32;
        state.lane78 = state.lane2 & ~state.lane32;
        state.lane114 = state.lane24 & ~state.lane2;
        state.lane115 = state.lane114 & ~state.lane40;
        state.lane131 = state.lane114 & ~state.lane40;
        state.lane131 = state.lane2 ^ state.lane131;
        state.lane131 = state.lane32 & state.lane131;
        state.lane131 = state.lane150 ^ state.lane131;
        state.lane95 = state.lane114 ^ state.lane95;
        state.lane95 = state.lane95 & ~state.lane32;
        state.lane114 = state.lane24 | state.lane2;
        state.lane115 = state.lane114 ^ state.lane115;
        state.lane78 = state.lane115 ^ state.lane78;
        state.lane115 = state.lane40 | state.lane114;
        state.lane115 = state.lane138 ^ state.lane115;
        state.lane115 = state.lane115 | state.lane32;
        state.lane115 = state.lane114 ^ state.lane115;
        state.lane114 = state.lane40 | state.lane114;
        state.lane122 = state.lane114 ^ state.lane122;
        state.lane107 = state.lane114 ^ state.lane107;
        state.lane114 = state.lane114 | state.lane32;
        state.lane138 = state.lane2 & ~state.lane40;
        state.lane69 = state.lane138 & ~state.lane32;
        state.lane69 = state.lane88 ^ state.lane69;
        // lane88 is reused as lane24 ^ lane2, which feeds lane70, lane145, lane13, lane67 and
        // lane89. It is then XORed with lane40 for lane110.
        state.lane88 = state.lane24 ^ state.lane2;
        state.lane70 = state.lane40 | state.lane88;
        state.lane70 = state.lane70 | state.lane32;
        state.lane145 = state.lane40 | state.lane88;
        state.lane145 = state.lane2 ^ state.lane145;
        state.lane70 = state.lane145 ^ state.lane70;
        state.lane13 = state.lane88 ^ state.lane13;
        state.lane114 = state.lane13 ^ state.lane114;
        state.lane13 = state.lane88 & ~state.lane40;
        state.lane13 = state.lane32 & state.lane13;
        state.lane13 = state.lane138 ^ state.lane13;
        state.lane67 = state.lane88 ^ state.lane67;
        state.lane95 = state.lane67 ^ state.lane95;
        state.lane89 = state.lane88 ^ state.lane89;
        state.lane153 = state.lane89 ^ state.lane153;
        state.lane88 = state.lane88 ^ state.lane40;
        state.lane110 = state.lane88 ^ state.lane110;
        state.lane113 = state.lane113 & ~state.lane37;
        state.lane113 = state.lane133 ^ state.lane113;
        // lane130 is overwritten only here. Its previous value was used as a mask by the lane18,
        // lane75 and lane118 steps further up, so this step must stay after them.
        state.lane130 = state.lane113 & ~state.lane130;
        state.lane130 = state.lane140 ^ state.lane130;
        state.lane140 = state.lane59 & state.lane130;
        state.lane140 = state.lane18 ^ state.lane140;
        // lane34 is updated. lane140 becomes lane34 | lane2, and lane133 = lane140 & ~lane2
        // reduces to lane34 & ~lane2. lane88, lane89 and lane133 then each receive lane26 &
        // ~lane133.
        state.lane34 = state.lane140 ^ state.lane34;
        state.lane103 = state.lane34 | state.lane103;
        state.lane103 = state.lane85 ^ state.lane103;
        state.lane132 = state.lane132 & ~state.lane34;
        state.lane132 = state.lane127 ^ state.lane132;
        state.lane132 = state.lane50 & ~state.lane132;
        state.lane127 = state.lane26 & state.lane34;
        state.lane85 = state.lane127 & ~state.lane10;
        state.lane140 = state.lane34 | state.lane2;
        state.lane113 = state.lane140 | state.lane10;
        state.lane133 = state.lane140 & ~state.lane2;
        state.lane88 = state.lane26 & ~state.lane133;
        state.lane89 = state.lane26 & ~state.lane133;
        state.lane133 = state.lane26 & ~state.lane133;
        state.lane133 = state.lane2 ^ state.lane133;
        state.lane133 = state.lane133 & ~state.lane10;
        state.lane67 = state.lane26 & ~state.lane140;
        state.lane67 = state.lane10 | state.lane67;
        state.lane138 = state.lane2 & state.lane34;
        state.lane89 = state.lane138 ^ state.lane89;
        state.lane145 = state.lane89 & ~state.lane10;
        state.lane157 = state.lane2 & ~state.lane138;
        state.lane71 = state.lane26 & state.lane138;
        state.lane71 = state.lane138 ^ state.lane71;
        state.lane113 = state.lane71 ^ state.lane113;
        state.lane152 = state.lane152 & ~state.lane34;
        state.lane152 = state.lane81 ^ state.lane152;
        state.lane152 = state.lane50 & ~state.lane152;
        state.lane152 = state.lane103 ^ state.lane152;
        // lane47 is updated, and lane152 is reused as lane47 & lane65, where lane65 still holds
        // lane31 | lane55.
        state.lane47 = state.lane152 ^ state.lane47;
        state.lane152 = state.lane47 & state.lane65;
        state.lane101 = state.lane101 & ~state.lane34;
        state.lane101 = state.lane137 ^ state.lane101;
        state.lane101 = state.lane50 & ~state.lane101;
        state.lane137 = state.lane34 & ~state.lane2;
        state.lane103 = state.lane26 & state.lane137;
        state.lane103 = state.lane138 ^ state.lane103;
        state.lane85 = state.lane103 ^ state.lane85;
        state.lane85 = state.lane86 & state.lane85;
        state.lane85 = state.lane113 ^ state.lane85;
        state.lane85 = state.lane85 & ~state.lane105;
        state.lane103 = state.lane86 & state.lane103;
        state.lane113 = state.lane26 & state.lane137;
        state.lane113 = state.lane140 ^ state.lane113;
        state.lane113 = state.lane113 | state.lane10;
        state.lane113 = state.lane74 ^ state.lane113;
        state.lane113 = state.lane86 & ~state.lane113;
        state.lane96 = state.lane34 | state.lane96;
        state.lane96 = state.lane120 ^ state.lane96;
        state.lane101 = state.lane96 ^ state.lane101;
        // lane21 is updated. lane96 and lane101 both receive lane29 & ~(lane5 ^ lane21), and
        // lane120 = lane5 ^ (lane21 & ~lane5) is lane5 | lane21.
        state.lane21 = state.lane101 ^ state.lane21;
        state.lane101 = state.lane5 ^ state.lane21;
        state.lane96 = state.lane29 & ~state.lane101;
        state.lane101 = state.lane29 & ~state.lane101;
        state.lane120 = state.lane21 & ~state.lane5;
        state.lane120 = state.lane5 ^ state.lane120;
        state.lane74 = state.lane26 & ~state.lane34;
        state.lane74 = state.lane138 ^ state.lane74;
        state.lane145 = state.lane74 ^ state.lane145;
        state.lane145 = state.lane86 & ~state.lane145;
        state.lane74 = state.lane26 & ~state.lane34;
        state.lane74 = state.lane2 ^ state.lane74;
        state.lane74 = state.lane74 & ~state.lane10;
        state.lane74 = state.lane89 ^ state.lane74;
        state.lane74 = state.lane86 & state.lane74;
        // lane89 holds lane2 & ~lane34 for the next steps. It is then reused as lane34 ^ lane2,
        // and that value stays in lane89 until the step near the end.
        state.lane89 = state.lane2 & ~state.lane34;
        state.lane138 = state.lane26 & state.lane89;
        state.lane138 = state.lane34 ^ state.lane138;
        state.lane138 = state.lane138 | state.lane10;
        state.lane140 = state.lane89 ^ state.lane26;
        state.lane81 = state.lane10 & state.lane140;
        state.lane81 = state.lane127 ^ state.lane81;
        state.lane81 = state.lane86 & state.lane81;
        state.lane127 = state.lane140 & ~state.lane10;
        state.lane73 = state.lane140 ^ state.lane73;
        state.lane74 = state.lane73 ^ state.lane74;
        state.lane74 = state.lane74 & ~state.lane105;
        state.lane89 = state.lane26 & state.lane89;
        state.lane138 = state.lane89 ^ state.lane138;
        state.lane138 = state.lane86 & state.lane138;
        state.lane89 = state.lane34 ^ state.lane2;
        state.lane73 = state.lane26 & ~state.lane89;
        state.lane73 = state.lane137 ^ state.lane73;
        state.lane73 = state.lane10 & state.lane73;
        state.lane73 = state.lane71 ^ state.lane73;
        state.lane73 = state.lane86 & ~state.lane73;
        state.lane127 = state.lane89 ^ state.lane127;
        state.lane81 = state.lane127 ^ state.lane81;
        state.lane81 = state.lane81 | state.lane105;
        state.lane127 = state.lane89 ^ state.lane10;
        state.lane145 = state.lane127 ^ state.lane145;
        state.lane74 = state.lane145 ^ state.lane74;
        // lane39 is updated. The following steps combine it with the lane31/lane55 combinations
        // kept since lane31 changed. lane65, lane97, lane151, lane141, lane77, lane136 and lane142
        // are each read with that kept value before their own reassignment here.
        state.lane39 = state.lane74 ^ state.lane39;
        state.lane74 = state.lane39 | state.lane31;
        state.lane74 = state.lane74 & ~state.lane47;
        state.lane145 = state.lane31 & ~state.lane39;
        state.lane152 = state.lane145 ^ state.lane152;
        state.lane152 = state.lane63 & ~state.lane152;
        state.lane145 = state.lane39 | state.lane31;
        state.lane145 = state.lane65 ^ state.lane145;
        state.lane127 = state.lane145 & state.lane47;
        state.lane145 = state.lane145 & state.lane47;
        state.lane71 = state.lane39 | state.lane31;
        state.lane71 = state.lane151 ^ state.lane71;
        state.lane137 = state.lane47 & ~state.lane71;
        state.lane136 = state.lane39 | state.lane136;
        state.lane136 = state.lane31 ^ state.lane136;
        // lane61 ^ (lane61 & ~lane39) is lane61 & lane39. lane160 and lane94 then clear it by
        // lane31 and lane23.
        state.lane128 = state.lane61 & ~state.lane39;
        state.lane128 = state.lane61 ^ state.lane128;
        state.lane160 = state.lane128 & ~state.lane31;
        state.lane94 = state.lane128 & ~state.lane23;
        state.lane68 = state.lane65 & ~state.lane39;
        state.lane68 = state.lane97 ^ state.lane68;
        state.lane145 = state.lane68 ^ state.lane145;
        state.lane145 = state.lane63 & ~state.lane145;
        // lane61 ^ (lane39 | lane61) is lane39 & ~lane61, and lane76 and lane68 both receive that
        // value masked by lane31.
        state.lane68 = state.lane39 | state.lane61;
        state.lane68 = state.lane61 ^ state.lane68;
        state.lane76 = state.lane68 & state.lane31;
        state.lane68 = state.lane68 & state.lane31;
        state.lane64 = state.lane39 | state.lane141;
        state.lane80 = state.lane47 | state.lane64;
        state.lane80 = state.lane71 ^ state.lane80;
        state.lane152 = state.lane80 ^ state.lane152;
        state.lane127 = state.lane64 ^ state.lane127;
        state.lane127 = state.lane63 & ~state.lane127;
        state.lane141 = state.lane39 | state.lane141;
        state.lane141 = state.lane65 ^ state.lane141;
        state.lane137 = state.lane141 ^ state.lane137;
        state.lane64 = state.lane31 & ~state.lane39;
        state.lane64 = state.lane142 ^ state.lane64;
        state.lane64 = state.lane64 & ~state.lane47;
        state.lane64 = state.lane141 ^ state.lane64;
        state.lane64 = state.lane63 & state.lane64;
        state.lane80 = state.lane77 & ~state.lane39;
        state.lane80 = state.lane55 ^ state.lane80;
        state.lane74 = state.lane80 ^ state.lane74;
        state.lane145 = state.lane74 ^ state.lane145;
        state.lane74 = state.lane77 & ~state.lane39;
        state.lane71 = state.lane39 | state.lane61;
        state.lane71 = state.lane31 & ~state.lane71;
        state.lane71 = state.lane23 | state.lane71;
        state.lane124 = state.lane39 | state.lane65;
        state.lane56 = state.lane39 | state.lane97;
        state.lane56 = state.lane151 ^ state.lane56;
        state.lane56 = state.lane47 & ~state.lane56;
        state.lane56 = state.lane124 ^ state.lane56;
        state.lane64 = state.lane56 ^ state.lane64;
        // lane65 leaves its lane31 | lane55 value only here, after every step above that needed
        // it, and becomes (lane31 | lane55) ^ lane39 before being gated by lane47.
        state.lane65 = state.lane65 ^ state.lane39;
        state.lane65 = state.lane65 & state.lane47;
        state.lane56 = state.lane39 | state.lane97;
        state.lane56 = state.lane97 ^ state.lane56;
        state.lane65 = state.lane56 ^ state.lane65;
        state.lane65 = state.lane63 & state.lane65;
        state.lane124 = state.lane56 & ~state.lane47;
        state.lane124 = state.lane141 ^ state.lane124;
        state.lane127 = state.lane124 ^ state.lane127;
        state.lane77 = state.lane77 & ~state.lane39;
        state.lane77 = state.lane151 ^ state.lane77;
        state.lane151 = state.lane47 & ~state.lane77;
        state.lane151 = state.lane136 ^ state.lane151;
        state.lane136 = state.lane39 | state.lane55;
        state.lane136 = state.lane47 & ~state.lane136;
        state.lane136 = state.lane80 ^ state.lane136;
        state.lane65 = state.lane136 ^ state.lane65;
        state.lane136 = state.lane39 | state.lane61;
        state.lane80 = state.lane47 & ~state.lane39;
        state.lane80 = state.lane74 ^ state.lane80;
        state.lane80 = state.lane63 & ~state.lane80;
        state.lane80 = state.lane151 ^ state.lane80;
        // lane151 is reused as lane61 ^ lane39 after the lane80 chain has read its earlier value.
        state.lane151 = state.lane61 ^ state.lane39;
        state.lane160 = state.lane151 ^ state.lane160;
        state.lane160 = state.lane23 | state.lane160;
        state.lane97 = state.lane97 ^ state.lane39;
        state.lane97 = state.lane97 & state.lane47;
        state.lane97 = state.lane56 ^ state.lane97;
        state.lane97 = state.lane63 & ~state.lane97;
        state.lane97 = state.lane137 ^ state.lane97;
        state.lane137 = state.lane142 ^ state.lane39;
        state.lane137 = state.lane47 & ~state.lane137;
        state.lane137 = state.lane77 ^ state.lane137;
        state.lane137 = state.lane63 & state.lane137;
        state.lane142 = state.lane142 & ~state.lane39;
        state.lane142 = state.lane31 ^ state.lane142;
        state.lane142 = state.lane47 & ~state.lane142;
        state.lane137 = state.lane142 ^ state.lane137;
        state.lane142 = state.lane61 & ~state.lane39;
        state.lane142 = state.lane31 | state.lane142;
        state.lane142 = state.lane151 ^ state.lane142;
        state.lane142 = state.lane23 | state.lane142;
        // lane43 is computed from lane88, lane89, lane67, lane113 and lane81. The steps after it
        // read lane135, lane159, lane129, lane112, lane164 and lane118 with the lane5/lane51
        // combinations stored earlier, together with lane121, and each of those lanes is
        // reassigned only after these reads.
        state.lane88 = state.lane89 ^ state.lane88;
        state.lane67 = state.lane88 ^ state.lane67;
        state.lane113 = state.lane67 ^ state.lane113;
        state.lane67 = state.lane10 & state.lane89;
        state.lane67 = state.lane140 ^ state.lane67;
        state.lane138 = state.lane67 ^ state.lane138;
        state.lane81 = state.lane138 ^ state.lane81;
        state.lane43 = state.lane81 ^ state.lane43;
        state.lane81 = state.lane135 & ~state.lane43;
        state.lane138 = state.lane135 & ~state.lane43;
        state.lane138 = state.lane159 ^ state.lane138;
        // lane67 takes lane121 & lane138, with lane138 being lane159 ^ (lane135 & ~lane43). It is
        // later XORed with lane43 | lane159 combined with lane112.
        state.lane67 = state.lane121 & state.lane138;
        state.lane140 = state.lane112 & ~state.lane43;
        state.lane140 = state.lane121 & state.lane140;
        state.lane88 = state.lane129 & ~state.lane43;
        state.lane88 = state.lane164 ^ state.lane88;
        state.lane88 = state.lane35 & ~state.lane88;
        state.lane77 = state.lane43 | state.lane5;
        state.lane77 = state.lane51 ^ state.lane77;
        state.lane77 = state.lane121 & state.lane77;
        state.lane56 = state.lane5 & ~state.lane43;
        state.lane56 = state.lane51 ^ state.lane56;
        state.lane74 = state.lane5 & ~state.lane43;
        state.lane74 = state.lane135 ^ state.lane74;
        state.lane74 = state.lane121 & state.lane74;
        state.lane124 = state.lane5 & ~state.lane43;
        state.lane124 = state.lane159 ^ state.lane124;
        state.lane74 = state.lane124 ^ state.lane74;
        state.lane74 = state.lane35 & ~state.lane74;
        state.lane124 = state.lane43 | state.lane112;
        state.lane141 = state.lane121 & ~state.lane124;
        state.lane104 = state.lane129 ^ state.lane43;
        state.lane140 = state.lane104 ^ state.lane140;
        state.lane104 = state.lane135 & ~state.lane43;
        state.lane104 = state.lane5 ^ state.lane104;
        state.lane104 = state.lane104 | state.lane121;
        state.lane104 = state.lane56 ^ state.lane104;
        state.lane139 = state.lane118 ^ state.lane43;
        state.lane139 = state.lane121 & state.lane139;
        state.lane139 = state.lane81 ^ state.lane139;
        state.lane139 = state.lane35 & ~state.lane139;
        state.lane139 = state.lane104 ^ state.lane139;
        state.lane104 = state.lane43 | state.lane118;
        state.lane104 = state.lane121 & state.lane104;
        state.lane104 = state.lane138 ^ state.lane104;
        state.lane88 = state.lane104 ^ state.lane88;
        state.lane104 = state.lane5 & ~state.lane43;
        state.lane104 = state.lane118 ^ state.lane104;
        state.lane104 = state.lane121 & ~state.lane104;
        state.lane129 = state.lane129 & ~state.lane43;
        state.lane129 = state.lane135 ^ state.lane129;
        state.lane135 = state.lane43 | state.lane5;
        state.lane135 = state.lane112 ^ state.lane135;
        state.lane135 = state.lane135 | state.lane121;
        state.lane135 = state.lane124 ^ state.lane135;
        state.lane135 = state.lane35 & state.lane135;
        state.lane135 = state.lane140 ^ state.lane135;
        // Masking with ~lane135 by lane27 means the lane135 result only reaches lane27 positions.
        // In the next group lane135 is then XORed with lane74 and lane86.
        state.lane135 = state.lane27 & ~state.lane135;
        state.lane159 = state.lane43 | state.lane159;
        state.lane159 = state.lane112 ^ state.lane159;
        state.lane67 = state.lane159 ^ state.lane67;
        state.lane159 = state.lane164 ^ state.lane43;
        state.lane140 = state.lane121 & state.lane159;
        state.lane140 = state.lane56 ^ state.lane140;
        state.lane56 = state.lane159 ^ state.lane121;
        state.lane74 = state.lane56 ^ state.lane74;
        state.lane135 = state.lane74 ^ state.lane135;
        state.lane135 = state.lane135 ^ state.lane86;
        state.lane159 = state.lane121 & ~state.lane159;
        state.lane159 = state.lane129 ^ state.lane159;
        state.lane159 = state.lane35 & state.lane159;
        state.lane159 = state.lane164 ^ state.lane159;
        state.lane159 = state.lane27 & ~state.lane159;
        // lane5 ^ (lane5 & ~lane43) is lane5 & lane43. For a bit with lane5=1 and lane43=0 the
        // AND-NOT is 1 and the result is 0.
        state.lane164 = state.lane5 & ~state.lane43;
        state.lane164 = state.lane5 ^ state.lane164;
        state.lane104 = state.lane164 ^ state.lane104;
        state.lane104 = state.lane35 & ~state.lane104;
        state.lane104 = state.lane67 ^ state.lane104;
        state.lane159 = state.lane104 ^ state.lane159;
        // lane46, lane6 and lane20 each take in one finished combination from the lane43 block.
        state.lane46 = state.lane159 ^ state.lane46;
        state.lane159 = state.lane43 | state.lane51;
        state.lane159 = state.lane112 ^ state.lane159;
        state.lane77 = state.lane159 ^ state.lane77;
        state.lane77 = state.lane35 & ~state.lane77;
        state.lane77 = state.lane140 ^ state.lane77;
        state.lane77 = state.lane77 & state.lane27;
        state.lane77 = state.lane139 ^ state.lane77;
        state.lane6 = state.lane77 ^ state.lane6;
        state.lane77 = state.lane43 | state.lane5;
        state.lane141 = state.lane77 ^ state.lane141;
        state.lane118 = state.lane118 & ~state.lane43;
        state.lane118 = state.lane35 & state.lane118;
        state.lane118 = state.lane141 ^ state.lane118;
        state.lane118 = state.lane27 & state.lane118;
        state.lane118 = state.lane88 ^ state.lane118;
        state.lane20 = state.lane118 ^ state.lane20;
        // lane89 is still lane34 ^ lane2 here, and lane157 still holds lane2 & ~lane34 from the
        // lane34 block. This result passes through lane105 and lane113 into lane45.
        state.lane89 = state.lane26 & state.lane89;
        state.lane89 = state.lane157 ^ state.lane89;
        state.lane103 = state.lane89 ^ state.lane103;
        state.lane103 = state.lane105 | state.lane103;
        state.lane103 = state.lane113 ^ state.lane103;
        state.lane45 = state.lane103 ^ state.lane45;
        // The last steps combine lane45 with lane29 and lane53. lane113 becomes lane29 ^ (lane53 |
        // lane45 | lane29), which is (lane53 | lane45) & ~lane29. lane89 becomes lane53 & ~lane45,
        // and lane157 becomes lane45 & ~lane53. These values remain in the state after permute
        // returns.
        state.lane103 = state.lane45 | state.lane29;
        state.lane113 = state.lane53 | state.lane103;
        state.lane113 = state.lane29 ^ state.lane113;
        state.lane89 = state.lane53 | state.lane45;
        state.lane89 = state.lane45 ^ state.lane89;
        state.lane157 = state.lane45 & ~state.lane53;
    }
}
