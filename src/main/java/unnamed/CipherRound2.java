/*
 * Evaluates one long, fixed network of AND, OR, XOR and NOT operations over the numbered word
 * fields of the CipherState given to the constructor, and writes every result back into that same
 * object. There are no shifts, rotations or arithmetic, so bit i of each result depends only on
 * bit i of the words read, and each bit position is an independent lane computed in parallel.
 * Fields play two roles. Many are scratch and are reassigned several times, so a name means
 * different things at different points. Others are updated as their old value XOR a newly built
 * term, so they carry information from one call to the next. Reads and writes to the same names
 * interleave throughout, so moving any statement can change which value a later step reads.
 */
package unnamed;

/**
 * Applies one fixed sequence of bitwise operations to the words of a shared CipherState. Its only
 * effect is the set of field writes made in transform.
 */
final class CipherRound2 implements BlockTransform {
  /**
   * This holds a reference to the caller's object, not a copy. Every write in transform is
   * visible to any other holder of the same CipherState.
   */
  private CipherState state;

  /**
   * The argument is stored as given. Any check for null or validity happens before this point; a
   * null here only fails on the first field access in transform.
   */
  CipherRound2(final CipherState foo) {
    state = foo;
  }

  // Mixes the shared state words in place; the two buffers are not read or written here.
  @Override
  public final void transform(byte[] input, byte[] output) {
    // w1 becomes (((w26 & w66) ^ w139) | w42) & ~w124, bit by bit. For one bit with w26=1, w66=1,
    // w139=0, w42=0 and w124=0: 1&1=1, 1^0=1, 1|0=1, 1&~0=1. A 1 in w124 forces that bit to 0
    // whatever the rest holds. The w139 read here is the incoming value; w139 is rewritten a few
    // steps below, so this pair must stay above that point.
    state.w1 = state.w26 & state.w66; state.w1 = state.w139 ^ state.w1;
    state.w1 = state.w1 | state.w42; state.w1 = state.w1 & ~state.w124;

    // w177 becomes w50 ^ (w26 & ~w4). Where w4 has a 1 bit, w26 is masked out and w50 passes
    // through. For w26=1, w4=0, w50=1 the bit is 1^1=0.
    state.w177 = state.w26 & ~state.w4; state.w177 = state.w50 ^ state.w177;
    // w144 is XORed with its own value from before this call. The result therefore depends on the
    // state's prior contents, and running transform twice does not equal running it once.
    state.w144 = state.w177 ^ state.w144; state.w1 = state.w144 ^ state.w1;

    // w181 is read before it is overwritten, so the new w181 is w184 ^ (w26 & ~old w181). It is
    // then folded into w138 and that into w174, so w174 ends as old w174 ^ old w138 ^ the new
    // w181.
    state.w181 = state.w26 & ~state.w181; state.w181 = state.w184 ^ state.w181;
    state.w138 = state.w181 ^ state.w138; state.w174 = state.w138 ^ state.w174;

    // w138 is reused as scratch from here and holds w66 ^ (w26 & ~w4). The XOR into w174 above
    // must already have happened.
    state.w138 = state.w26 & ~state.w4; state.w138 = state.w66 ^ state.w138;
    state.w100 = state.w138 ^ state.w100; state.w148 = state.w100 ^ state.w148;

    // w100 is overwritten once its XOR into w148 is done. w44 and then w64 absorb the term w26 &
    // ~w50.
    state.w100 = state.w26 & ~state.w50; state.w44 = state.w100 ^ state.w44;
    // w139 is narrowed to w26 & w139 using its incoming value, and the next steps build on this
    // masked copy.
    state.w64 = state.w44 ^ state.w64; state.w139 = state.w26 & state.w139;

    // w168 absorbs w180 ^ (w26 & w139) before w139 moves on to w71 ^ (w42 & that same value).
    // Because w139 is overwritten in place, the w168 update has to come first.
    state.w139 = state.w180 ^ state.w139; state.w168 = state.w139 ^ state.w168;
    state.w139 = state.w42 & state.w139; state.w139 = state.w71 ^ state.w139;

    // w186 becomes ((w42 & ~(w186 ^ w26)) ^ w127) | w124 and then absorbs the updated w168. Where
    // w124 is 1 the OR sets the bit, so that bit of w186 comes out as ~w168.
    state.w186 = state.w186 ^ state.w26; state.w186 = state.w42 & ~state.w186;
    state.w186 = state.w127 ^ state.w186; state.w186 = state.w124 | state.w186;
    // A cascade of XOR updates follows: w128, w101, w82 and w5 each absorb the previous word's new
    // value. The new w5 therefore equals the XOR of the incoming w122, w128, w101, w82 and w5.
    // With those bits 1,0,0,0,0, every word in the chain flips and w5 ends as 1.
    state.w186 = state.w168 ^ state.w186; state.w128 = state.w122 ^ state.w128;
    state.w101 = state.w128 ^ state.w101; state.w82 = state.w101 ^ state.w82;
    // From here the new w5, w21 and w37 are the main inputs. w82 is reused as w21 | w5 once it has
    // served in the cascade.
    state.w5 = state.w82 ^ state.w5; state.w82 = state.w21 | state.w5;
    state.w101 = state.w37 | state.w82; state.w128 = state.w82 & ~state.w21;
    // w82 ends as w5 ^ ((w21 | w5) & ~w37). With w5=1, w21=0, w37=0: 1 & 1 = 1, then 1 ^ 1 = 0.
    state.w82 = state.w82 & ~state.w37; state.w82 = state.w5 ^ state.w82;
    // w128 currently holds (w21 | w5) & ~w21, which equals w5 & ~w21. So w168 becomes (w5 & ~w21)
    // ^ (w37 | (w5 & w21)) before being folded into w165.
    state.w122 = state.w5 & state.w21; state.w168 = state.w37 | state.w122;
    state.w168 = state.w128 ^ state.w168; state.w165 = state.w168 ^ state.w165;
    // (w37 | w122) ^ w122 reduces to w37 & ~w122. Where w122 is 1, the OR and XOR cancel to 0;
    // where it is 0, w37 passes through.
    state.w128 = state.w37 | state.w122; state.w128 = state.w122 ^ state.w128;

    // w122 ^ (w122 & ~w37) equals w122 & w37, so w180 ends as w29 & ~(w122 & w37). For w122 = w37
    // = 1 the bit is cleared whatever w29 holds.
    state.w127 = state.w122 & ~state.w37; state.w71 = state.w37 | state.w122;
    state.w71 = state.w29 & state.w71; state.w180 = state.w122 & ~state.w37;
    state.w180 = state.w122 ^ state.w180; state.w180 = state.w29 & ~state.w180;
    // w122 stops meaning w5 & w21 here and becomes w154 & ~w5. The terms that needed the earlier
    // value (w127, w71, w180, w168) are already built.
    state.w122 = state.w154 & ~state.w5; state.w49 = state.w122 ^ state.w49;
    // (w33 & ~w122) ^ w122 equals w33 | w122, so w44 ends as (w33 | w122) & ~w121. Example bit
    // w33=0, w122=1, w121=0: 0 ^ 1 = 1, then 1 & 1 = 1.
    state.w49 = state.w121 | state.w49; state.w44 = state.w33 & ~state.w122;
    state.w44 = state.w122 ^ state.w44; state.w44 = state.w44 & ~state.w121;
    // After w100 = w5 ^ (w33 & ~w122) has been folded into w49, w100 is recomputed as just w33 &
    // ~w122.
    state.w100 = state.w33 & ~state.w122; state.w100 = state.w5 ^ state.w100;

    state.w49 = state.w100 ^ state.w49; state.w100 = state.w33 & ~state.w122;
    // w138 = w5 | w122 feeds w66 and w28, and w181 captures w138 ^ w33 from this wider value. Only
    // after that is w138 narrowed to w122 ^ (w33 & w138).
    state.w138 = state.w5 | state.w122; state.w66 = state.w138 & ~state.w121;
    state.w28 = state.w138 ^ state.w28; state.w181 = state.w138 ^ state.w33;
    state.w138 = state.w33 & state.w138; state.w138 = state.w122 ^ state.w138;
    // w177 becomes w51 | (w181 ^ (w121 | (w33 & ~w5))). A 1 in w51 forces that bit of w177 to 1.
    state.w184 = state.w138 & ~state.w121; state.w144 = state.w33 & ~state.w5;
    state.w177 = state.w121 | state.w144; state.w177 = state.w181 ^ state.w177;
    // w181 is reassigned to w5 ^ w21 only after its earlier value has been consumed by w177. Many
    // of the following steps mask with ~w181 or ~w37.
    state.w177 = state.w51 | state.w177; state.w181 = state.w5 ^ state.w21;
    state.w52 = state.w181 & ~state.w37; state.w52 = state.w5 ^ state.w52;
    // A pattern repeats here. A word is built with w29 & ~x, XORed with a partner, then masked by
    // w84. At bits where w84 is 0, the w166, w52 and w128 terms drop to 0 and w82 reduces to w165.
    state.w166 = state.w29 & ~state.w181; state.w166 = state.w82 ^ state.w166;
    state.w166 = state.w84 & ~state.w166; state.w101 = state.w181 ^ state.w101;
    state.w101 = state.w29 & ~state.w101; state.w101 = state.w52 ^ state.w101;
    state.w52 = state.w181 & ~state.w37; state.w52 = state.w21 ^ state.w52;
    state.w82 = state.w29 & ~state.w52; state.w82 = state.w5 ^ state.w82;
    state.w82 = state.w84 & state.w82; state.w82 = state.w165 ^ state.w82;
    state.w52 = state.w29 & ~state.w52; state.w52 = state.w128 ^ state.w52;
    state.w52 = state.w84 & ~state.w52; state.w128 = state.w29 & ~state.w181;
    state.w128 = state.w168 ^ state.w128; state.w128 = state.w84 & state.w128;
    // w101 = w121 | w128 and w128 & w121 both use the same w128. The AND must come second because
    // it overwrites the w128 that the OR reads.
    state.w128 = state.w101 ^ state.w128; state.w101 = state.w121 | state.w128;
    state.w128 = state.w128 & state.w121; state.w127 = state.w181 ^ state.w127;
    state.w180 = state.w127 ^ state.w180; state.w166 = state.w180 ^ state.w166;
    state.w180 = state.w121 | state.w166; state.w180 = state.w82 ^ state.w180;
    // w108 absorbs the finished w180, then w180 is set to w93 ^ w108. Nothing writes w180 again
    // until the w132 block far below, which still reads this value.
    state.w108 = state.w180 ^ state.w108; state.w180 = state.w93 ^ state.w108;
    state.w166 = state.w121 & state.w166; state.w166 = state.w82 ^ state.w166;
    // w164 absorbs w166 and then gates several words. w119 becomes w131 ^ (w164 & w119) and is
    // folded into w41. After that, w119 and w131 are replaced by w164 ^ w38 and w38 & w164.
    state.w164 = state.w166 ^ state.w164; state.w119 = state.w164 & state.w119;
    state.w119 = state.w131 ^ state.w119; state.w41 = state.w119 ^ state.w41;
    state.w119 = state.w164 ^ state.w38; state.w131 = state.w38 & state.w164;
    // w6 = w173 ^ (w164 & ~w6) is XORed into w84. Both w6 and w173 are then reset to w38 & ~w164,
    // so w173 must be read before that reset.
    state.w6 = state.w164 & ~state.w6; state.w6 = state.w173 ^ state.w6;
    state.w84 = state.w6 ^ state.w84; state.w6 = state.w38 & ~state.w164;
    state.w173 = state.w38 & ~state.w164;

    // The same gate shape is used with w172. w31 absorbs w172 ^ (w164 & ~w58), then w58 is reset
    // to w38 & w164. w83 becomes w172 ^ (w83 & ~w164) and then absorbs the incoming w154.
    state.w58 = state.w164 & ~state.w58;
    state.w58 = state.w172 ^ state.w58;
    state.w31 = state.w58 ^ state.w31;
    state.w58 = state.w38 & state.w164;
    state.w83 = state.w83 & ~state.w164;
    state.w83 = state.w172 ^ state.w83;

    state.w83 = state.w83 ^ state.w154;
    // This XOR chain ends in w34, which then acts as a per-bit selector. Each x = y ^ (w34 & x)
    // leaves y where w34 is 0 and gives y ^ x where it is 1. Example: w68=1, w148=1 gives a new
    // w148 of 1 at a w34=0 bit and 0 at a w34=1 bit.
    state.w71 = state.w127 ^ state.w71;
    state.w52 = state.w71 ^ state.w52;
    state.w101 = state.w52 ^ state.w101;
    state.w34 = state.w101 ^ state.w34;
    state.w148 = state.w34 & state.w148;
    state.w148 = state.w68 ^ state.w148;
    state.w161 = state.w148 ^ state.w161;
    state.w174 = state.w34 & state.w174;
    state.w174 = state.w186 ^ state.w174;
    state.w7 = state.w174 ^ state.w7;
    // Here the w34 mask is applied to ~w64. So w74 passes through where w34 is 0, and is XORed
    // with the complement of w64 where w34 is 1.
    state.w64 = state.w34 & ~state.w64;
    state.w64 = state.w74 ^ state.w64;
    state.w47 = state.w64 ^ state.w47;
    // Four words receive the same value w47 & w31. Each copy is later XORed with a different term
    // (w64 with w155, w74 with w167, w174 with w100, w186 with w39), so they diverge.
    state.w64 = state.w47 & state.w31;
    state.w74 = state.w47 & state.w31;
    state.w174 = state.w47 & state.w31;
    state.w186 = state.w47 & state.w31;
    // w139 = w1 ^ (w34 & ~w139) uses w1 as computed at the top of the method. w1 is not written
    // again until the w135 block below.
    state.w139 = state.w34 & ~state.w139;
    state.w139 = state.w1 ^ state.w139;
    state.w21 = state.w139 ^ state.w21;
    // w139 = w84 | w21 is not written again until after the second update of w5, where it absorbs
    // w5 & w21.
    state.w139 = state.w84 | state.w21;
    // w149 absorbs w52 ^ w128 and becomes a selector for the run below. Partner words are ANDed
    // with w149 or ~w149 before an XOR. w2 then either forces bits to 1 (OR) or clears them (AND).
    state.w128 = state.w52 ^ state.w128;
    state.w149 = state.w128 ^ state.w149;
    state.w114 = state.w114 & state.w149;
    state.w114 = state.w171 ^ state.w114;
    state.w60 = state.w60 & state.w149;
    state.w60 = state.w97 ^ state.w60;
    state.w60 = state.w60 & ~state.w2;
    state.w60 = state.w114 ^ state.w60;
    // w114 becomes (w175 ^ (w149 & ~w81)) | w2. Where w2 is 1 the bit becomes 1, so the XOR with
    // w171 below gives ~w171 there.
    state.w114 = state.w149 & ~state.w81;
    state.w114 = state.w175 ^ state.w114;
    state.w114 = state.w114 | state.w2;
    state.w175 = state.w149 & ~state.w142;
    state.w175 = state.w19 ^ state.w175;
    state.w175 = state.w175 | state.w2;
    state.w94 = state.w149 & ~state.w94;
    state.w94 = state.w142 ^ state.w94;
    state.w94 = state.w2 & state.w94;
    state.w56 = state.w56 & state.w149;
    state.w56 = state.w40 ^ state.w56;
    // w171 is read as w149 | w171 before it becomes w81 ^ that value. Both w114 and w94 absorb the
    // new w171, so they must follow its update.
    state.w171 = state.w149 | state.w171;
    state.w171 = state.w81 ^ state.w171;
    state.w114 = state.w171 ^ state.w114;
    state.w94 = state.w171 ^ state.w94;
    // Unlike the masked terms around them, w102 and then w19 absorb w149 directly by XOR.
    state.w102 = state.w102 ^ state.w149;
    state.w175 = state.w102 ^ state.w175;
    state.w167 = state.w149 & state.w167;
    state.w167 = state.w97 ^ state.w167;
    state.w167 = state.w167 | state.w2;
    state.w167 = state.w56 ^ state.w167;
    // w56 = w2 | (w19 & ~w149) is built before w19 absorbs w149, so it sees the earlier w19.
    state.w56 = state.w19 & ~state.w149;
    state.w56 = state.w2 | state.w56;
    // w97 = w95 ^ (w149 & ~w97) reads the incoming w97 and w95. It is folded into w56 before w97
    // is reused.
    state.w97 = state.w149 & ~state.w97;
    state.w97 = state.w95 ^ state.w97;
    state.w56 = state.w97 ^ state.w56;
    state.w97 = state.w149 & ~state.w24;
    state.w97 = state.w72 ^ state.w97;
    state.w97 = state.w97 & ~state.w2;
    state.w19 = state.w19 ^ state.w149;
    state.w97 = state.w19 ^ state.w97;
    state.w136 = state.w149 & ~state.w136;
    state.w136 = state.w158 ^ state.w136;
    state.w136 = state.w2 | state.w136;
    state.w183 = state.w149 & state.w183;
    state.w183 = state.w185 ^ state.w183;
    state.w136 = state.w183 ^ state.w136;
    // w183 and w185 start from the same value, w33 & ~w5. w183 is held for a later XOR with w91.
    // w185 is combined with w122, w121, w95, w51 and w49 just below.
    state.w183 = state.w33 & ~state.w5;
    state.w185 = state.w33 & ~state.w5;
    state.w185 = state.w122 ^ state.w185;
    state.w185 = state.w185 & ~state.w121;
    // w158 = w154 | w5, and three words start from w33 & ~w158.
    state.w158 = state.w154 | state.w5;
    state.w19 = state.w33 & ~state.w158;
    state.w72 = state.w33 & ~state.w158;
    state.w72 = state.w122 ^ state.w72;
    // (w33 & ~w158) ^ w158 equals w33 | w158. With w33=1, w158=0 it gives 1 ^ 0 = 1; with w158=1
    // the AND is 0 and the XOR gives 1.
    state.w122 = state.w33 & ~state.w158;
    state.w122 = state.w158 ^ state.w122;
    // w158 is reused as w154 & w5, and w95 = w5 & ~w154. Together with w154 | w5 above and w154 ^
    // w5 below, these are the OR, AND, AND-NOT and XOR of the same two words.
    state.w158 = state.w154 & state.w5;
    state.w95 = state.w5 & ~state.w154;
    state.w185 = state.w95 ^ state.w185;
    state.w185 = state.w51 | state.w185;
    state.w185 = state.w49 ^ state.w185;
    // w95 ^ (w33 & ~w95) equals w33 | w95. w49 then masks it with w121, XORs in w144 and ORs in
    // w51.
    state.w49 = state.w33 & ~state.w95;
    state.w49 = state.w95 ^ state.w49;
    state.w49 = state.w121 & ~state.w49;
    state.w49 = state.w144 ^ state.w49;
    state.w49 = state.w51 | state.w49;
    // w5 & ~w95 simplifies to w5 & w154, since w95 is w5 & ~w154.
    state.w144 = state.w5 & ~state.w95;
    state.w102 = state.w121 | state.w144;
    // w91 absorbs w144 and is folded into w177. It is then reassigned twice: first to w33 & w95,
    // then to w95 ^ that, which equals w95 & ~w33.
    state.w91 = state.w144 ^ state.w91;
    state.w177 = state.w91 ^ state.w177;
    state.w91 = state.w33 & state.w95;
    state.w91 = state.w95 ^ state.w91;
    state.w171 = state.w91 & state.w121;
    state.w171 = state.w144 ^ state.w171;
    // Where w51 is 1, the OR forces the bit of w171 and of w66 to 1.
    state.w171 = state.w51 | state.w171;
    state.w66 = state.w91 ^ state.w66;
    state.w66 = state.w51 | state.w66;
    state.w144 = state.w121 | state.w91;

    state.w144 = state.w138 ^ state.w144;
    state.w171 = state.w144 ^ state.w171;
    state.w102 = state.w91 ^ state.w102;
    state.w102 = state.w102 & ~state.w51;
    // w91 becomes w154 ^ w5 and keeps this value to the end of the method. w5 is updated again in
    // between, so later reads of w91 reflect the earlier w5.
    state.w91 = state.w154 ^ state.w5;
    state.w100 = state.w91 ^ state.w100;
    state.w100 = state.w100 & ~state.w121;
    state.w100 = state.w122 ^ state.w100;
    state.w102 = state.w100 ^ state.w102;

    // w102 = w171 ^ (w123 & ~w102) is XORed into w135. w135 then drives the w26, w10, w34 and w105
    // combinations that follow.
    state.w102 = state.w123 & ~state.w102;
    state.w102 = state.w171 ^ state.w102;
    state.w135 = state.w102 ^ state.w135;
    // w102 = w105 | (w26 & w135 & ~w34), so a 1 in w105 sets the bit regardless of the rest.
    state.w102 = state.w26 & state.w135;
    state.w102 = state.w102 & ~state.w34;
    state.w102 = state.w105 | state.w102;
    // w171 = w10 ^ w135 and w144 = w10 & ~w135 are the base terms reused throughout this block.
    state.w171 = state.w10 ^ state.w135;
    state.w100 = state.w26 & state.w171;
    state.w122 = state.w171 ^ state.w26;
    state.w144 = state.w10 & ~state.w135;
    state.w138 = state.w26 & state.w144;
    state.w138 = state.w10 ^ state.w138;
    state.w81 = state.w138 | state.w34;
    state.w81 = state.w10 ^ state.w81;
    state.w81 = state.w105 | state.w81;
    // w142 starts as w26 & w144, the value w138 had before it absorbed w10. It feeds w128 and w52
    // through ~w142 before w142 itself is reworked with w34 and w105.
    state.w142 = state.w26 & state.w144;
    state.w128 = state.w34 & ~state.w142;
    state.w128 = state.w10 ^ state.w128;
    state.w52 = state.w34 & ~state.w142;
    state.w52 = state.w171 ^ state.w52;
    state.w142 = state.w34 & state.w142;
    state.w142 = state.w26 ^ state.w142;
    state.w142 = state.w142 & ~state.w105;
    state.w142 = state.w52 ^ state.w142;
    state.w52 = state.w26 & ~state.w144;
    state.w52 = state.w135 ^ state.w52;
    // This is the first write to w1 since the top of the method. w135 ^ (w26 & ~w135) equals w135
    // | w26.
    state.w1 = state.w26 & ~state.w135;
    state.w1 = state.w135 ^ state.w1;
    state.w148 = state.w1 & ~state.w34;
    state.w148 = state.w26 ^ state.w148;
    state.w148 = state.w105 | state.w148;
    state.w1 = state.w1 & ~state.w34;

    // After w37 absorbs w94 ^ (w135 & ~w175), six words come from w7 and w37. w175 is the XOR, w94
    // the AND and w71 the OR. w68 and w101 both equal w37 & ~w7, and w127 and w172 both equal w7 &
    // ~w37. Example w7=1, w37=0: XOR 1, AND 0, OR 1, w68 0, w127 1.
    state.w175 = state.w135 & ~state.w175;
    state.w175 = state.w94 ^ state.w175;
    state.w37 = state.w175 ^ state.w37;
    state.w175 = state.w7 ^ state.w37;
    state.w94 = state.w7 & state.w37;
    state.w68 = state.w37 & ~state.w94;
    state.w101 = state.w37 & ~state.w7;
    state.w71 = state.w7 | state.w37;
    state.w127 = state.w71 & ~state.w37;
    state.w172 = state.w7 & ~state.w37;

    // w89 absorbs w114 ^ (w135 & ~w167), then w167 is reused for the w26 & w135 & w10 term.
    state.w167 = state.w135 & ~state.w167;
    state.w167 = state.w114 ^ state.w167;
    state.w89 = state.w167 ^ state.w89;
    state.w167 = state.w135 & state.w10;
    state.w167 = state.w26 & state.w167;
    state.w167 = state.w144 ^ state.w167;
    state.w167 = state.w34 & state.w167;
    // w114 = w10 | w135 feeds three words. w144 becomes w114 ^ w26 only after w166 has read its
    // earlier value, w10 & ~w135.
    state.w114 = state.w10 | state.w135;
    state.w166 = state.w26 & ~state.w114;
    state.w166 = state.w144 ^ state.w166;
    state.w166 = state.w166 & ~state.w34;
    state.w144 = state.w114 ^ state.w26;
    state.w167 = state.w144 ^ state.w167;
    state.w81 = state.w167 ^ state.w81;
    state.w100 = state.w114 ^ state.w100;
    state.w100 = state.w100 | state.w34;
    state.w100 = state.w138 ^ state.w100;
    // w67 absorbs w136 ^ (w135 & ~w60) using the w136 from the w149 block. w136 is then rebuilt
    // and given to w134, so the order of these two updates matters.
    state.w60 = state.w135 & ~state.w60;

    state.w60 = state.w136 ^ state.w60;
    state.w67 = state.w60 ^ state.w67;
    state.w60 = state.w26 & ~state.w135;
    state.w60 = state.w34 & ~state.w60;
    state.w136 = state.w26 & state.w135;
    state.w136 = state.w171 ^ state.w136;
    state.w136 = state.w136 | state.w34;
    state.w136 = state.w10 ^ state.w136;
    state.w136 = state.w136 & ~state.w105;
    state.w136 = state.w100 ^ state.w136;
    // w136 = w81 ^ (w2 & ~w136). At bits where w2 is 0, w134 absorbs w81 alone.
    state.w136 = state.w2 & ~state.w136;
    state.w136 = state.w81 ^ state.w136;
    state.w134 = state.w136 ^ state.w134;

    state.w97 = state.w135 & ~state.w97;
    state.w97 = state.w56 ^ state.w97;
    state.w15 = state.w97 ^ state.w15;
    // w97 = w135 & ~w10, so w135 & ~w97 reduces to w135 & w10.
    state.w97 = state.w135 & ~state.w10;
    state.w56 = state.w135 & ~state.w97;
    state.w56 = state.w34 & ~state.w56;
    state.w56 = state.w105 | state.w56;
    state.w56 = state.w128 ^ state.w56;
    state.w56 = state.w2 & ~state.w56;
    // w1 ends as w142 ^ (w2 & (w166 ^ (w105 | (w97 ^ w1)))) and is then folded into w39.
    state.w1 = state.w97 ^ state.w1;
    state.w1 = state.w105 | state.w1;
    state.w1 = state.w166 ^ state.w1;
    state.w1 = state.w2 & state.w1;
    state.w1 = state.w142 ^ state.w1;

    // w39 absorbs w1, and w39, w31, w47, w89 and w7 are then combined into many terms. From here
    // w1 is scratch, first holding w39 & w31.
    state.w39 = state.w1 ^ state.w39; state.w1 = state.w39 & state.w31;
    // With w39, w31 and w47 all 1: w47 & w1 = 1 and w39 ^ 1 = 0, so w142 = w89 & ~0 = w89.
    state.w142 = state.w47 & state.w1; state.w142 = state.w39 ^ state.w142;
    state.w142 = state.w89 & ~state.w142;
    state.w166 = state.w47 & state.w1; state.w128 = state.w47 & ~state.w39;
    state.w128 = state.w31 ^ state.w128; state.w128 = state.w128 | state.w89;
    // w7 & ~(w39 & w7) equals w7 & ~w39, so w81 holds that term.
    state.w136 = state.w39 & state.w7; state.w81 = state.w7 & ~state.w136;
    state.w186 = state.w39 ^ state.w186; state.w100 = state.w47 & ~state.w39;
    state.w171 = state.w39 & ~state.w7; state.w167 = state.w31 ^ state.w39;
    // w167 = w31 ^ w39, and w47 is split by it. Equal AND results are stored in separate words
    // (w144, w82 and w165 as w47 & ~w167; w181 and w168 as w47 & w167) because each is then
    // combined differently.
    state.w144 = state.w47 & ~state.w167; state.w144 = state.w31 ^ state.w144;
    state.w144 = state.w89 & state.w144; state.w144 = state.w39 ^ state.w144;
    state.w82 = state.w47 & ~state.w167; state.w82 = state.w1 ^ state.w82;
    state.w82 = state.w82 & ~state.w89; state.w181 = state.w47 & state.w167;
    state.w168 = state.w47 & state.w167; state.w74 = state.w167 ^ state.w74;
    state.w74 = state.w74 & ~state.w89; state.w165 = state.w47 & ~state.w167;
    state.w176 = state.w39 & state.w15; state.w182 = state.w31 | state.w39;
    state.w100 = state.w182 ^ state.w100; state.w111 = state.w100 | state.w89;
    state.w111 = state.w168 ^ state.w111; state.w142 = state.w100 ^ state.w142;
    state.w182 = state.w47 & ~state.w182; state.w182 = state.w1 ^ state.w182;
    state.w74 = state.w182 ^ state.w74; state.w182 = state.w89 & state.w182;
    // w1 is reused as w7 & ~w39, the same bits w81 holds.
    state.w1 = state.w7 & ~state.w39; state.w100 = state.w31 & ~state.w39;
    state.w181 = state.w100 ^ state.w181; state.w128 = state.w181 ^ state.w128;
    state.w181 = state.w100 | state.w89; state.w178 = state.w47 & ~state.w100;
    state.w174 = state.w100 ^ state.w174; state.w99 = state.w174 & ~state.w89;
    state.w99 = state.w186 ^ state.w99; state.w174 = state.w174 & ~state.w89;

    // Here w100 is w31 & ~w39, so OR-ing in w39 gives w31 | w39. w163 and w168 both start from w47
    // & that value.
    state.w174 = state.w31 ^ state.w174; state.w100 = state.w100 | state.w39;
    state.w163 = state.w47 & state.w100; state.w163 = state.w163 & ~state.w89;
    state.w165 = state.w100 ^ state.w165; state.w165 = state.w89 & state.w165;
    state.w165 = state.w168 ^ state.w165; state.w168 = state.w47 & state.w100;
    state.w168 = state.w100 ^ state.w168; state.w168 = state.w168 & ~state.w89;
    // w186 = w39 | w7, so the following w186 & ~w7 equals w39 & ~w7.
    state.w168 = state.w186 ^ state.w168; state.w186 = state.w39 | state.w7;
    state.w100 = state.w186 & ~state.w7; state.w113 = state.w15 | state.w100;

    // w155 = w39 & ~w31 is folded into w166, w178 and w64, which is still the w47 & w31 copy. w155
    // is then reset to w39 ^ w7.
    state.w155 = state.w39 & ~state.w31; state.w166 = state.w155 ^ state.w166;
    state.w182 = state.w166 ^ state.w182; state.w166 = state.w166 & ~state.w89;
    state.w166 = state.w39 ^ state.w166; state.w178 = state.w155 ^ state.w178;
    state.w181 = state.w178 ^ state.w181; state.w178 = state.w47 & state.w155;
    state.w178 = state.w167 ^ state.w178; state.w163 = state.w178 ^ state.w163;
    state.w64 = state.w155 ^ state.w64; state.w178 = state.w64 & ~state.w89;
    state.w178 = state.w155 ^ state.w178; state.w64 = state.w64 & ~state.w89;
    state.w64 = state.w47 ^ state.w64; state.w155 = state.w39 ^ state.w7;
    // Back in the w135 family: w97 here is still w135 & ~w10. After its last XOR, w56 absorbs w33.
    state.w167 = state.w26 & state.w97; state.w60 = state.w167 ^ state.w60;
    state.w60 = state.w60 & ~state.w105; state.w167 = state.w34 & ~state.w97;
    state.w167 = state.w122 ^ state.w167; state.w60 = state.w167 ^ state.w60;
    state.w56 = state.w60 ^ state.w56; state.w56 = state.w56 ^ state.w33;
    state.w97 = state.w26 & ~state.w97; state.w97 = state.w114 ^ state.w97;
    state.w114 = state.w34 & ~state.w97; state.w114 = state.w52 ^ state.w114;
    state.w148 = state.w114 ^ state.w148; state.w148 = state.w2 & ~state.w148;
    state.w97 = state.w34 & state.w97; state.w97 = state.w138 ^ state.w97;
    state.w102 = state.w97 ^ state.w102; state.w148 = state.w102 ^ state.w148;
    // w45 absorbs w148. w148 and w102 are both set to w7 & w45 so that each can be changed
    // separately below: w148 with w151 and w53, w102 with w98 and w53.
    state.w45 = state.w148 ^ state.w45; state.w148 = state.w7 & state.w45;
    state.w102 = state.w7 & state.w45; state.w127 = state.w45 & ~state.w127;
    // w19, w183 and w44 absorb w91, which holds w154 ^ w5, and their results feed w184 and w49.
    state.w19 = state.w91 ^ state.w19; state.w184 = state.w19 ^ state.w184;
    state.w183 = state.w91 ^ state.w183; state.w44 = state.w183 ^ state.w44;
    state.w49 = state.w44 ^ state.w49; state.w44 = state.w33 & ~state.w91;
    state.w44 = state.w154 ^ state.w44; state.w44 = state.w44 & ~state.w51;
    state.w44 = state.w72 ^ state.w44; state.w44 = state.w123 & ~state.w44;
    // w20 absorbs w44. (w4 | w20) & ~w4 then equals w20 & ~w4: for w4=1 the bit is 0, and for w4=0
    // it is w20.
    state.w44 = state.w49 ^ state.w44; state.w20 = state.w44 ^ state.w20;
    state.w44 = state.w4 | state.w20; state.w44 = state.w44 & ~state.w4;
    // w72, w154 and w183 are three copies of w36 | w44, and w49 has the same value before its XOR
    // with w4. Each copy is then combined with different terms.
    state.w49 = state.w36 | state.w44; state.w49 = state.w4 ^ state.w49;
    state.w72 = state.w36 | state.w44; state.w154 = state.w36 | state.w44;
    state.w183 = state.w36 | state.w44; state.w19 = state.w4 & ~state.w20;
    state.w19 = state.w19 & ~state.w36; state.w19 = state.w44 ^ state.w19;
    state.w19 = state.w140 & ~state.w19; state.w44 = state.w20 & state.w4;
    // w44 is w20 & w4 at this point, so w97 = w4 & ~w44 equals w4 & ~w20. w44 then moves on to w20
    // & ~w4.
    state.w97 = state.w4 & ~state.w44; state.w138 = state.w36 | state.w97;
    state.w138 = state.w44 ^ state.w138; state.w44 = state.w20 & ~state.w4;
    state.w72 = state.w44 ^ state.w72; state.w72 = state.w140 & ~state.w72;
    state.w114 = state.w44 & ~state.w36; state.w114 = state.w140 & ~state.w114;
    state.w44 = state.w44 & ~state.w36; state.w44 = state.w97 ^ state.w44;
    state.w72 = state.w44 ^ state.w72; state.w114 = state.w44 ^ state.w114;
    // w97 becomes w20 ^ w4 here. The w12 masks that follow zero their terms wherever w12 is 0.
    state.w44 = state.w140 & state.w20; state.w97 = state.w20 ^ state.w4;
    state.w154 = state.w97 ^ state.w154; state.w44 = state.w154 ^ state.w44;
    state.w154 = state.w140 & state.w97; state.w154 = state.w49 ^ state.w154;
    state.w154 = state.w154 & state.w12; state.w49 = state.w36 | state.w97;
    state.w49 = state.w20 ^ state.w49; state.w19 = state.w49 ^ state.w19;
    // w19 takes w124 & ~w154, while w154 keeps only the bits where w124 is 0. Both are then XORed
    // with w52 and folded into w63 and w53.
    state.w154 = state.w19 ^ state.w154; state.w19 = state.w124 & ~state.w154;

    state.w154 = state.w154 & ~state.w124;
    state.w49 = state.w36 | state.w97;
    state.w49 = state.w4 ^ state.w49; state.w52 = state.w140 & ~state.w49;
    state.w52 = state.w183 ^ state.w52; state.w52 = state.w12 & state.w52;
    state.w52 = state.w72 ^ state.w52; state.w19 = state.w52 ^ state.w19;
    // w63 absorbs w19 and gates six words. Each x = y ^ (w63 & x) or y ^ (w63 & ~x) leaves y where
    // w63 is 0; for example, w178 there becomes w166 alone.
    state.w63 = state.w19 ^ state.w63; state.w178 = state.w63 & state.w178;
    state.w178 = state.w166 ^ state.w178; state.w142 = state.w63 & state.w142;
    state.w142 = state.w181 ^ state.w142; state.w99 = state.w63 & ~state.w99;
    state.w99 = state.w168 ^ state.w99; state.w174 = state.w63 & ~state.w174;
    state.w174 = state.w163 ^ state.w174; state.w82 = state.w63 & ~state.w82;
    state.w82 = state.w74 ^ state.w82; state.w111 = state.w63 & state.w111;
    state.w111 = state.w165 ^ state.w111; state.w182 = state.w63 & ~state.w182;
    state.w182 = state.w128 ^ state.w182; state.w64 = state.w63 & state.w64;
    state.w64 = state.w144 ^ state.w64; state.w154 = state.w52 ^ state.w154;
    state.w53 = state.w154 ^ state.w53; state.w49 = state.w140 & ~state.w49;
    state.w49 = state.w4 ^ state.w49; state.w49 = state.w12 & ~state.w49;
    state.w49 = state.w44 ^ state.w49; state.w97 = state.w140 & state.w97;
    state.w97 = state.w138 ^ state.w97; state.w97 = state.w12 & state.w97;
    state.w97 = state.w114 ^ state.w97; state.w114 = state.w124 & ~state.w97;
    // w11 absorbs w114. w41 ^ (w11 & ~w41) equals w41 | w11, and the w44 pair w41 ^ (w11 & w41)
    // equals w41 & ~w11.
    state.w114 = state.w49 ^ state.w114; state.w11 = state.w114 ^ state.w11;
    state.w114 = state.w11 & ~state.w41; state.w114 = state.w41 ^ state.w114;
    state.w138 = state.w11 & state.w41; state.w44 = state.w11 & state.w41;
    state.w44 = state.w41 ^ state.w44; state.w154 = state.w44 & ~state.w134;
    state.w154 = state.w138 ^ state.w154; state.w44 = state.w44 & ~state.w134;
    // w97 finishes as (w49 ^ (w97 & ~w124)) ^ w123 and is then paired with w83. w74 is the XOR and
    // w163 the AND. w168 is w83 & ~w97, and w181 = w83 & ~w168 equals w83 & w97.
    state.w138 = state.w11 & ~state.w41; state.w97 = state.w97 & ~state.w124;
    state.w97 = state.w49 ^ state.w97; state.w97 = state.w97 ^ state.w123;
    state.w49 = state.w97 & ~state.w83; state.w52 = state.w49 | state.w83;
    // w128 and w165 both become w67 | w97 | w83. Only w165 then takes in w168.
    state.w144 = state.w97 | state.w83; state.w128 = state.w67 | state.w144;
    state.w165 = state.w67 | state.w144; state.w74 = state.w97 ^ state.w83;
    state.w163 = state.w83 & state.w97; state.w168 = state.w83 & ~state.w97;
    state.w165 = state.w168 ^ state.w165; state.w181 = state.w83 & ~state.w168;
    state.w166 = state.w33 & state.w91; state.w166 = state.w158 ^ state.w166;
    state.w125 = state.w166 ^ state.w125; state.w125 = state.w125 & ~state.w51;
    state.w125 = state.w184 ^ state.w125; state.w125 = state.w123 & state.w125;
    state.w125 = state.w185 ^ state.w125; state.w132 = state.w125 ^ state.w132;
    // w132 has absorbed w125 and now selects for this block. w125 is reused as w0 ^ w132. w185 =
    // w36 | w132 is not written again until the last block, where w94 is XORed into it.
    state.w125 = state.w0 ^ state.w132; state.w185 = state.w36 | state.w132;
    state.w184 = state.w132 & ~state.w48; state.w184 = state.w141 ^ state.w184;
    state.w184 = state.w30 | state.w184; state.w166 = state.w104 & ~state.w132;
    state.w166 = state.w187 ^ state.w166; state.w166 = state.w30 | state.w166;
    // w156 is read before being rewritten from w132 & ~w156, and that value goes into w184. w156
    // is then rebuilt and ends as w125 ^ (w30 | ...), using the w0 ^ w132 value above.
    state.w156 = state.w132 & ~state.w156;
    state.w156 = state.w3 ^ state.w156; state.w184 = state.w156 ^ state.w184;
    state.w156 = state.w132 & state.w14; state.w156 = state.w18 ^ state.w156;
    state.w156 = state.w30 | state.w156; state.w156 = state.w125 ^ state.w156;
    state.w141 = state.w132 & ~state.w141;
    state.w141 = state.w48 ^ state.w141; state.w141 = state.w30 | state.w141;
    state.w48 = state.w132 & state.w104; state.w48 = state.w104 ^ state.w48;
    state.w125 = state.w48 & ~state.w30; state.w125 = state.w48 ^ state.w125;
    // w48 = w132 & ~w93 is kept for several later terms with w108, w36 and w187.
    state.w125 = state.w125 | state.w38; state.w48 = state.w132 & ~state.w93;
    state.w18 = state.w108 & state.w48; state.w3 = state.w48 ^ state.w108;
    state.w3 = state.w3 & state.w36; state.w3 = state.w3 & ~state.w187;
    state.w158 = state.w48 & state.w36; state.w162 = state.w132 & ~state.w162;
    state.w162 = state.w137 ^ state.w162; state.w17 = state.w162 ^ state.w17;
    state.w125 = state.w17 ^ state.w125; state.w112 = state.w125 ^ state.w112;
    // w125 = w41 ^ w112. Where w134 is 1, w17 and the other words ORed with w134 become 1 at that
    // bit.
    state.w125 = state.w41 ^ state.w112; state.w17 = state.w125 ^ state.w11;
    state.w17 = state.w17 | state.w134; state.w162 = state.w11 & ~state.w125;
    state.w137 = state.w11 & ~state.w125; state.w137 = state.w125 ^ state.w137;
    state.w137 = state.w137 | state.w134; state.w19 = state.w112 & ~state.w41;
    state.w138 = state.w19 ^ state.w138; state.w138 = state.w134 & state.w138;
    state.w138 = state.w114 ^ state.w138; state.w72 = state.w112 & ~state.w19;
    state.w72 = state.w11 & ~state.w72; state.w72 = state.w19 ^ state.w72;
    state.w72 = state.w72 | state.w134; state.w183 = state.w11 & state.w19;
    state.w183 = state.w183 & ~state.w134; state.w60 = state.w19 & ~state.w134;
    state.w60 = state.w11 ^ state.w60; state.w167 = state.w19 ^ state.w11;
    state.w122 = state.w167 | state.w134; state.w122 = state.w114 ^ state.w122;
    state.w114 = state.w11 & ~state.w19; state.w114 = state.w125 ^ state.w114;
    state.w125 = state.w114 | state.w134; state.w114 = state.w114 ^ state.w134;

    // w112 | (w41 & ~w112) equals w112 | w41.
    state.w8 = state.w41 & ~state.w112; state.w162 = state.w8 ^ state.w162;
    state.w44 = state.w162 ^ state.w44; state.w162 = state.w112 | state.w8;
    state.w85 = state.w11 & state.w162; state.w85 = state.w8 ^ state.w85;
    state.w179 = state.w134 & state.w162; state.w179 = state.w167 ^ state.w179;
    state.w167 = state.w11 & state.w162; state.w167 = state.w19 ^ state.w167;
    state.w167 = state.w167 ^ state.w134; state.w160 = state.w11 & state.w162;
    state.w160 = state.w112 ^ state.w160; state.w160 = state.w160 | state.w134;
    state.w8 = state.w11 & state.w8; state.w8 = state.w19 ^ state.w8;
    // w8 is set to w11 & w112 twice. The first value goes into w72; the second is combined with
    // w19 = w41 & w112.
    state.w160 = state.w8 ^ state.w160; state.w8 = state.w11 & state.w112;
    state.w72 = state.w8 ^ state.w72; state.w8 = state.w11 & state.w112;
    state.w19 = state.w41 & state.w112; state.w8 = state.w19 ^ state.w8;
    state.w137 = state.w8 ^ state.w137; state.w19 = state.w19 ^ state.w11;
    state.w125 = state.w19 ^ state.w125; state.w19 = state.w112 | state.w41;
    state.w19 = state.w11 & ~state.w19; state.w19 = state.w162 ^ state.w19;
    state.w19 = state.w19 & ~state.w134; state.w19 = state.w85 ^ state.w19;

    // From here w132 is combined with w108, w93, w36, w187 and w140. w98 = w93 ^ w132 and w162 =
    // w93 & w132 appear in several terms.
    state.w96 = state.w132 & ~state.w96; state.w96 = state.w98 ^ state.w96;
    state.w96 = state.w96 & ~state.w30; state.w98 = state.w93 ^ state.w132;
    state.w158 = state.w98 ^ state.w158; state.w158 = state.w187 | state.w158;
    state.w85 = state.w108 & state.w132; state.w162 = state.w93 & state.w132;
    state.w85 = state.w162 ^ state.w85; state.w85 = state.w36 | state.w85;
    state.w8 = state.w108 & ~state.w162; state.w8 = state.w162 ^ state.w8;
    state.w8 = state.w8 & ~state.w187; state.w153 = state.w108 & ~state.w162;
    state.w153 = state.w48 ^ state.w153; state.w153 = state.w153 & ~state.w36;
    state.w133 = state.w108 & ~state.w162; state.w133 = state.w132 ^ state.w133;
    state.w153 = state.w133 ^ state.w153; state.w3 = state.w153 ^ state.w3;
    state.w3 = state.w140 | state.w3; state.w153 = state.w108 & state.w162;
    state.w153 = state.w48 ^ state.w153; state.w153 = state.w153 & ~state.w36;
    // w162 is w93 & w132, so w132 & ~w162 equals w132 & ~w93.
    state.w133 = state.w132 & ~state.w162;
    state.w133 = state.w108 & ~state.w133;
    state.w150 = state.w108 & state.w162; state.w150 = state.w36 | state.w150;
    state.w150 = state.w98 ^ state.w150; state.w8 = state.w150 ^ state.w8;
    // w117 absorbs w3 and becomes the selector for this block, combined with w97, w83, w168, w67
    // and w161. Each OR with w67 forces bits where w67 is 1.
    state.w3 = state.w8 ^ state.w3; state.w117 = state.w3 ^ state.w117;
    state.w52 = state.w117 & state.w52; state.w52 = state.w168 ^ state.w52;
    state.w52 = state.w67 | state.w52; state.w3 = state.w117 & ~state.w168;
    state.w3 = state.w168 ^ state.w3; state.w8 = state.w67 | state.w3;
    state.w150 = state.w117 & ~state.w168;
    state.w98 = state.w117 & state.w168; state.w98 = state.w83 ^ state.w98;
    state.w72 = state.w117 & state.w72; state.w72 = state.w125 ^ state.w72;
    state.w125 = state.w117 & state.w97; state.w125 = state.w74 ^ state.w125;
    state.w146 = state.w67 | state.w125; state.w126 = state.w67 | state.w125;
    state.w65 = state.w117 & state.w74; state.w128 = state.w65 ^ state.w128;
    state.w65 = state.w117 & state.w49; state.w143 = state.w117 & state.w97;

    state.w143 = state.w143 & ~state.w67; state.w143 = state.w98 ^ state.w143;
    state.w17 = state.w117 & ~state.w17; state.w17 = state.w60 ^ state.w17;
    // w3 is w168 ^ (w117 & ~w168), which equals w168 | w117. w49 ends as that XOR (w67 | (w49 ^
    // w117)).
    state.w17 = state.w161 & state.w17; state.w49 = state.w49 ^ state.w117;
    state.w49 = state.w67 | state.w49; state.w49 = state.w3 ^ state.w49;
    // w168 ^ (w117 & w168) equals w168 & ~w117, and that is then masked by ~w67.
    state.w3 = state.w117 & state.w168; state.w3 = state.w168 ^ state.w3;
    state.w3 = state.w3 & ~state.w67; state.w60 = state.w67 & ~state.w117;
    state.w168 = state.w117 & state.w168; state.w168 = state.w97 ^ state.w168;
    state.w168 = state.w67 | state.w168; state.w98 = state.w117 & ~state.w97;
    state.w98 = state.w83 ^ state.w98; state.w90 = state.w98 & state.w67;
    state.w90 = state.w125 ^ state.w90; state.w126 = state.w98 ^ state.w126;

    state.w163 = state.w117 & state.w163; state.w163 = state.w144 ^ state.w163;
    state.w146 = state.w163 ^ state.w146; state.w163 = state.w117 & ~state.w83;
    state.w163 = state.w97 ^ state.w163; state.w168 = state.w163 ^ state.w168;
    state.w160 = state.w117 & ~state.w160; state.w160 = state.w19 ^ state.w160;
    state.w163 = state.w117 & ~state.w97; state.w163 = state.w144 ^ state.w163;
    state.w183 = state.w117 & ~state.w183; state.w183 = state.w114 ^ state.w183;
    // w14 absorbs w17, built as (w114 ^ (w117 & ~w183)) ^ (w161 & (w60 ^ (w117 & ~w17))). w17 is
    // then reused.
    state.w17 = state.w183 ^ state.w17; state.w14 = state.w17 ^ state.w14;
    state.w17 = state.w117 & ~state.w74; state.w17 = state.w181 ^ state.w17;
    state.w17 = state.w67 | state.w17; state.w17 = state.w163 ^ state.w17;
    state.w163 = state.w117 & state.w97; state.w163 = state.w97 ^ state.w163;
    state.w8 = state.w163 ^ state.w8; state.w167 = state.w167 | state.w117;
    state.w167 = state.w19 ^ state.w167; state.w137 = state.w117 & ~state.w137;
    state.w137 = state.w138 ^ state.w137; state.w137 = state.w137 & state.w161;
    // w105 absorbs w137 here. Every earlier read of w105 in this method saw its incoming value.
    state.w137 = state.w72 ^ state.w137; state.w105 = state.w137 ^ state.w105;

    state.w44 = state.w117 & state.w44; state.w44 = state.w154 ^ state.w44;
    state.w44 = state.w161 & ~state.w44; state.w44 = state.w160 ^ state.w44;
    // w44 is finished with w76, and its complement is stored in w160. Likewise w122 ^ w36 is kept
    // both as w122 and as ~w122 in w167. A 1 bit in w44 gives a 0 bit in w160.
    state.w44 = state.w44 ^ state.w76; state.w160 = ~state.w44;
    state.w122 = state.w117 & ~state.w122;
    state.w122 = state.w179 ^ state.w122; state.w122 = state.w161 & ~state.w122;
    state.w122 = state.w167 ^ state.w122; state.w122 = state.w122 ^ state.w36;
    state.w167 = ~state.w122; state.w74 = state.w74 ^ state.w117;
    state.w52 = state.w74 ^ state.w52; state.w147 = state.w132 & state.w147;
    state.w147 = state.w187 ^ state.w147; state.w141 = state.w147 ^ state.w141;
    state.w141 = state.w38 | state.w141; state.w147 = state.w108 & state.w132;
    state.w147 = state.w132 ^ state.w147; state.w147 = state.w147 & ~state.w36;
    state.w147 = state.w93 ^ state.w147; state.w147 = state.w187 | state.w147;
    state.w74 = state.w108 & ~state.w132;
    state.w74 = state.w74 & ~state.w36; state.w0 = state.w132 & ~state.w0;
    state.w0 = state.w27 ^ state.w0; state.w166 = state.w0 ^ state.w166;
    state.w141 = state.w166 ^ state.w141; state.w51 = state.w141 ^ state.w51;
    // w51 has just absorbed w141, so reads from here see the new w51, and all the earlier
    // OR-forcing with w51 used the incoming value. w141 and w166 start equal and are later XORed
    // with w19 and w18 respectively.
    state.w141 = state.w51 & ~state.w56;
    state.w166 = state.w51 & ~state.w56;
    state.w73 = state.w132 & ~state.w73;
    state.w73 = state.w104 ^ state.w73; state.w73 = state.w73 & ~state.w30;
    state.w130 = state.w132 & ~state.w130;
    state.w130 = state.w57 ^ state.w130; state.w96 = state.w130 ^ state.w96;
    state.w96 = state.w96 & ~state.w38; state.w96 = state.w184 ^ state.w96;
    // w55 absorbs w96 and then gates w174, w64, w178 and w99. Their results are folded into w124,
    // w64 (which also takes w187), w86 and w10. No step below reads w124.
    state.w55 = state.w96 ^ state.w55; state.w174 = state.w55 & ~state.w174;
    state.w174 = state.w182 ^ state.w174; state.w124 = state.w174 ^ state.w124;
    // Each complement is taken right after its word's update: w174 = ~w124, w82 = ~w64, w178 =
    // ~w86.
    state.w174 = ~state.w124; state.w64 = state.w55 & state.w64;
    state.w64 = state.w82 ^ state.w64; state.w64 = state.w64 ^ state.w187;
    state.w82 = ~state.w64; state.w178 = state.w55 & ~state.w178;
    state.w178 = state.w111 ^ state.w178; state.w86 = state.w178 ^ state.w86;
    state.w178 = ~state.w86; state.w99 = state.w55 & state.w99;
    state.w99 = state.w142 ^ state.w99; state.w10 = state.w99 ^ state.w10;
    // w99 is reused, first as w132 ^ w108 for w85 and then as w93 | w132, which is kept until w36
    // is rebuilt.
    state.w99 = state.w132 ^ state.w108; state.w85 = state.w99 ^ state.w85;
    state.w99 = state.w93 | state.w132; state.w142 = state.w108 & ~state.w99;
    state.w142 = state.w162 ^ state.w142; state.w162 = state.w108 & state.w99;
    state.w162 = state.w99 ^ state.w162; state.w162 = state.w36 | state.w162;
    state.w162 = state.w142 ^ state.w162; state.w18 = state.w99 ^ state.w18;
    state.w18 = state.w18 & ~state.w187; state.w18 = state.w162 ^ state.w18;
    state.w162 = state.w108 & ~state.w99; state.w162 = state.w93 ^ state.w162;
    // w180 is still w93 ^ w108 here, because nothing has written it since w108's update.
    state.w162 = state.w162 & ~state.w36; state.w162 = state.w180 ^ state.w162;
    state.w158 = state.w162 ^ state.w158; state.w162 = state.w108 & ~state.w99;
    state.w162 = state.w48 ^ state.w162; state.w162 = state.w162 & state.w36;
    state.w162 = state.w93 ^ state.w162; state.w147 = state.w162 ^ state.w147;
    state.w147 = state.w147 | state.w140; state.w147 = state.w18 ^ state.w147;
    // w5 is updated a second time by XOR with w147. Every read of w5 below sees this new value.
    state.w5 = state.w147 ^ state.w5; state.w147 = state.w5 & ~state.w84;
    // w18 = w5 & ~w56. w5 & ~w18 then equals w5 & w56, so w162 = w51 & ~(w5 & w56).
    state.w18 = state.w5 & ~state.w56; state.w162 = state.w5 & ~state.w18;
    state.w162 = state.w51 & ~state.w162; state.w166 = state.w18 ^ state.w166;
    state.w48 = state.w18 ^ state.w51; state.w180 = state.w51 & state.w18;
    state.w142 = state.w51 & state.w18; state.w111 = state.w5 & ~state.w84;
    // w96 = w5 ^ w21. w184 and w57 are equal, as w84 | w96, and w130 and w104 are equal, as w96 &
    // ~w84, before each is changed separately.
    state.w111 = state.w21 ^ state.w111; state.w182 = state.w5 & ~state.w21;
    state.w96 = state.w5 ^ state.w21; state.w184 = state.w84 | state.w96;
    state.w130 = state.w96 & ~state.w84; state.w57 = state.w84 | state.w96;
    state.w104 = state.w96 & ~state.w84; state.w0 = state.w51 & state.w5;
    state.w179 = state.w51 & ~state.w5; state.w154 = state.w84 | state.w5;
    // w96 is redefined as w21 | w5, then as that & ~w21 (equal to w5 & ~w21), and later as w51 &
    // w5.
    state.w154 = state.w96 ^ state.w154; state.w96 = state.w21 | state.w5;
    state.w137 = state.w84 | state.w96; state.w96 = state.w96 & ~state.w21;
    state.w72 = state.w84 | state.w96; state.w137 = state.w96 ^ state.w137;
    state.w96 = state.w51 & state.w5; state.w138 = state.w51 & ~state.w5;
    state.w19 = state.w56 | state.w5; state.w163 = state.w19 ^ state.w51;
    state.w181 = state.w51 & ~state.w19; state.w181 = state.w56 ^ state.w181;
    state.w183 = state.w51 & ~state.w19; state.w141 = state.w19 ^ state.w141;
    state.w141 = state.w97 & ~state.w141; state.w19 = state.w51 & ~state.w5;
    // w114 = w5 & w21, so w21 & ~w114 equals w21 & ~w5.
    state.w19 = state.w18 ^ state.w19; state.w114 = state.w5 & state.w21;
    state.w144 = state.w21 & ~state.w114; state.w184 = state.w144 ^ state.w184;
    state.w104 = state.w144 ^ state.w104; state.w98 = state.w84 | state.w144;
    // w139, untouched since it was set to w84 | w21, now absorbs w5 & w21.
    state.w98 = state.w144 ^ state.w98; state.w139 = state.w114 ^ state.w139;
    // w114 is reused as w56 & ~w5, and w114 | w5 then equals w56 | w5.
    state.w114 = state.w56 & ~state.w5; state.w144 = state.w51 & ~state.w114;
    state.w162 = state.w114 ^ state.w162; state.w96 = state.w114 ^ state.w96;
    state.w142 = state.w114 ^ state.w142; state.w125 = state.w114 | state.w5;
    state.w180 = state.w125 ^ state.w180; state.w144 = state.w125 ^ state.w144;
    state.w144 = state.w97 & state.w144; state.w125 = state.w51 & ~state.w114;
    state.w125 = state.w114 ^ state.w125; state.w70 = state.w51 & state.w114;
    state.w70 = state.w18 ^ state.w70; state.w138 = state.w114 ^ state.w138;
    state.w157 = state.w114 ^ state.w51;

    // w87 = w56 ^ w5 feeds w43, w92 and w179, then is reset to w21 & ~w5 for w147. w69 = w5 ^ w84
    // is read only once before being reused.
    state.w88 = state.w51 & state.w5; state.w88 = state.w56 ^ state.w88;
    state.w87 = state.w56 ^ state.w5; state.w43 = state.w51 & state.w87;
    state.w43 = state.w56 ^ state.w43; state.w92 = state.w87 ^ state.w51;
    state.w179 = state.w87 ^ state.w179; state.w87 = state.w21 & ~state.w5;
    state.w147 = state.w87 ^ state.w147; state.w69 = state.w5 ^ state.w84;

    // (w93 | w132) & ~w132 equals w93 & ~w132. w36 is read and then overwritten, so every earlier
    // read of w36 used its incoming value.
    state.w99 = state.w99 & ~state.w132; state.w36 = state.w36 | state.w99;
    state.w36 = state.w133 ^ state.w36; state.w36 = state.w36 & ~state.w187;
    state.w133 = state.w108 & ~state.w132;
    state.w133 = state.w132 ^ state.w133;
    state.w153 = state.w133 ^ state.w153; state.w36 = state.w153 ^ state.w36;
    state.w36 = state.w36 & ~state.w140; state.w36 = state.w158 ^ state.w36;
    // w115 absorbs w36, and the next words pair w89 with w115. w36, w133, w109 and w35 all start
    // as w89 & ~w115; w158 is their XOR, and w153 and w118 their OR. w89 ^ (w89 & ~w115) makes w35
    // equal w89 & w115.
    state.w115 = state.w36 ^ state.w115; state.w36 = state.w89 & ~state.w115;
    state.w158 = state.w89 ^ state.w115; state.w153 = state.w115 | state.w89;
    state.w133 = state.w89 & ~state.w115;
    state.w118 = state.w115 | state.w89; state.w109 = state.w89 & ~state.w115;
    state.w35 = state.w89 & ~state.w115;
    state.w35 = state.w89 ^ state.w35; state.w35 = state.w35 & state.w112;
    state.w35 = state.w134 & ~state.w35; state.w78 = state.w132 & ~state.w78;

    state.w78 = state.w27 ^ state.w78; state.w73 = state.w78 ^ state.w73;
    state.w73 = state.w73 | state.w38; state.w73 = state.w156 ^ state.w73;
    // w29 absorbs w73 and is then paired with w71, w172, w7, w37 and w45, with w53 gating. Each x
    // = y ^ (w53 & x) leaves y where w53 is 0.
    state.w29 = state.w73 ^ state.w29; state.w73 = state.w71 & ~state.w29;
    state.w73 = state.w37 ^ state.w73; state.w73 = state.w45 | state.w73;
    // w172 ^ (w172 & ~w29) equals w172 & w29.
    state.w156 = state.w172 & ~state.w29; state.w156 = state.w172 ^ state.w156;
    state.w78 = state.w156 & ~state.w45; state.w182 = state.w182 & state.w29;
    state.w182 = state.w98 ^ state.w182; state.w182 = state.w37 & state.w182;
    state.w27 = state.w29 | state.w71; state.w27 = state.w7 ^ state.w27;
    state.w27 = state.w45 & ~state.w27; state.w130 = state.w29 & ~state.w130;
    state.w130 = state.w137 ^ state.w130; state.w137 = state.w101 & ~state.w29;
    // w37 ^ (w29 | w37) equals w29 & ~w37.
    state.w151 = state.w29 | state.w37; state.w151 = state.w37 ^ state.w151;
    state.w78 = state.w151 ^ state.w78; state.w148 = state.w151 ^ state.w148;
    state.w148 = state.w53 & ~state.w148; state.w148 = state.w78 ^ state.w148;
    // w78 = w29 | w7 is used three times as w45 & ~w78, giving separate starting points for w110,
    // w13 and the new w78.
    state.w151 = state.w151 & ~state.w45; state.w78 = state.w29 | state.w7;
    state.w110 = state.w45 & ~state.w78; state.w110 = state.w101 ^ state.w110;
    state.w110 = state.w53 & state.w110; state.w13 = state.w45 & ~state.w78;
    state.w13 = state.w137 ^ state.w13; state.w110 = state.w13 ^ state.w110;
    state.w78 = state.w45 & ~state.w78; state.w78 = state.w37 ^ state.w78;
    state.w78 = state.w53 & ~state.w78; state.w68 = state.w29 | state.w68;
    state.w68 = state.w71 ^ state.w68; state.w127 = state.w68 ^ state.w127;
    // w175 is still w7 ^ w37 from the w7/w37 block, so w127 becomes w7 ^ w37 ^ w29.
    state.w78 = state.w127 ^ state.w78; state.w127 = state.w175 ^ state.w29;
    state.w151 = state.w127 ^ state.w151; state.w184 = state.w184 & ~state.w29;
    state.w184 = state.w98 ^ state.w184; state.w184 = state.w37 & ~state.w184;
    state.w98 = state.w94 & ~state.w29; state.w98 = state.w172 ^ state.w98;
    state.w102 = state.w98 ^ state.w102; state.w102 = state.w53 & state.w102;
    state.w73 = state.w98 ^ state.w73; state.w94 = state.w94 & ~state.w29;
    state.w94 = state.w45 & ~state.w94; state.w94 = state.w127 ^ state.w94;
    state.w111 = state.w29 & state.w111; state.w111 = state.w69 ^ state.w111;
    // w69, read just above as w5 ^ w84, is reused here as w45 | w29.
    state.w69 = state.w45 | state.w29; state.w102 = state.w69 ^ state.w102;
    state.w57 = state.w29 | state.w57; state.w57 = state.w87 ^ state.w57;
    state.w57 = state.w37 & state.w57; state.w57 = state.w111 ^ state.w57;
    state.w87 = state.w29 & state.w87; state.w87 = state.w72 ^ state.w87;
    state.w87 = state.w37 & ~state.w87; state.w87 = state.w130 ^ state.w87;
    state.w130 = state.w172 & ~state.w29; state.w130 = state.w175 ^ state.w130;
    state.w130 = state.w130 & ~state.w45; state.w130 = state.w156 ^ state.w130;
    state.w130 = state.w53 & ~state.w130; state.w147 = state.w29 & state.w147;
    state.w147 = state.w154 ^ state.w147; state.w184 = state.w147 ^ state.w184;
    state.w104 = state.w29 & ~state.w104; state.w104 = state.w139 ^ state.w104;
    state.w182 = state.w104 ^ state.w182; state.w104 = state.w71 & ~state.w29;
    state.w104 = state.w101 ^ state.w104; state.w104 = state.w104 & ~state.w45;
    state.w104 = state.w127 ^ state.w104; state.w130 = state.w104 ^ state.w130;
    // w175 becomes w71 ^ (w29 | w175) and is combined into w27.
    state.w175 = state.w29 | state.w175; state.w175 = state.w71 ^ state.w175;
    state.w27 = state.w175 ^ state.w27; state.w27 = state.w53 & ~state.w27;
    state.w27 = state.w151 ^ state.w27; state.w151 = state.w7 & ~state.w29;
    state.w151 = state.w7 ^ state.w151; state.w151 = state.w151 & ~state.w45;
    state.w151 = state.w29 ^ state.w151; state.w151 = state.w53 & state.w151;
    // w172 has been read several times as w7 & ~w37 and is only now narrowed with ~w29, w45 and
    // w53.
    state.w151 = state.w73 ^ state.w151; state.w172 = state.w172 & ~state.w29;
    state.w172 = state.w172 & state.w45; state.w172 = state.w53 & ~state.w172;
    // w94 = w108 & w93 & ~w132. Both w185 and w74 absorb it, they are combined, and w23 receives
    // the result.
    state.w172 = state.w94 ^ state.w172; state.w94 = state.w93 & ~state.w132;
    state.w94 = state.w108 & state.w94; state.w185 = state.w94 ^ state.w185;
    state.w185 = state.w187 | state.w185; state.w185 = state.w99 ^ state.w185;
    // w185 here is (w99 ^ (w187 | (w94 ^ w185))) & ~w140. Where w140 is 1 that part is 0, so w23
    // absorbs only the w74 term.
    state.w185 = state.w185 & ~state.w140; state.w74 = state.w94 ^ state.w74;
    state.w74 = state.w187 | state.w74; state.w74 = state.w85 ^ state.w74;
    state.w185 = state.w74 ^ state.w185; state.w23 = state.w185 ^ state.w23;
    // w91 still holds w154 ^ w5 as they were before w5's second update, so the result is w33 &
    // ~that earlier value.
    state.w91 = state.w33 & ~state.w91;
  }
}
