/*
 * Advances one shared CipherState by a single fixed, branch-free sequence of assignments built
 * only from AND, OR, XOR and AND-NOT, with no loops, shifts or arithmetic, so each bit position of
 * the words is computed independently of every other position. The constructor binds the state
 * object, and each transform call reads and rewrites its numbered fields strictly from top to
 * bottom. Many words act first as inputs, then as scratch space, and some end with a newly derived
 * value XORed into their old contents. Later lines read values written by earlier ones, so
 * statements cannot be reordered, merged or split without changing the result.
 */
package unnamed;

/**
 * Bit-sliced mixing step that updates the words of the shared state in place.
 * The input and output buffers are not used by this step.
 */
final class RoundFunction implements BlockTransform {

    /**
     * The object whose words this step reads and overwrites. It is held by reference, so any other
     * holder of the same CipherState sees the updates. A null here only shows up as a
     * NullPointerException on the first field access inside transform.
     */
    private CipherState state;

    /**
     * Stores the given state without copying or checking it. Every later transform call on this
     * instance mutates that same object, so two instances built over one state will both advance
     * it.
     */
    RoundFunction(CipherState state) {
        this.state = state;
    }

    /**
     * Touches nothing but the shared state, so input and output may be null or of any length. Each
     * call starts from whatever the previous call or other code left in the words, so the number
     * of calls matters. Nothing here synchronizes, so concurrent calls on one state would
     * interleave their field writes.
     */
    @Override
    public final void transform(final byte[] input, final byte[] output) {
        // word83 is built in three steps, and each step reads its own previous value: XOR with
        // word81, keep only lanes where word164 is set and the XOR is clear, then XOR word140. On
        // four lanes, word81=1100 and word83=1010 give 0110, and with word164=0011 the AND-NOT
        // leaves 0001.
        state.word83 = state.word81 ^ state.word83;
        state.word83 = state.word164 & ~state.word83;
        state.word83 = state.word140 ^ state.word83;
        // word31 takes word83 XORed into its old contents. The opening block below derives its
        // helper words from word31, word63 and word39, so this update must come before them.
        state.word31 = state.word83 ^ state.word31;
        // word83 now holds word15 | word31 and is left untouched until the word23 block folds
        // word178 into it.
        state.word83 = state.word15 | state.word31;
        state.word140 = state.word63 | state.word31;
        // word81 = word31 & word63 is needed only to build word140 a few lines down, after which
        // word81 is free for reuse.
        state.word81 = state.word31 & state.word63;
        state.word18 = state.word39 & state.word81;
        // word155 = word63 ^ word31 is the base for word153, word48, word160 and word95 before it
        // is itself rewritten below.
        state.word155 = state.word63 ^ state.word31;
        state.word153 = state.word39 & ~state.word155;
        state.word153 = state.word140 ^ state.word153;
        // Together with the next line this leaves word48 = word155 & ~word39, because a ^ (a & b)
        // clears exactly the lanes where b is set. For example, word155=1010 and word39=0110 give
        // word48=1000.
        state.word48 = state.word39 & state.word155;
        state.word48 = state.word155 ^ state.word48;
        state.word160 = state.word39 & ~state.word155;
        state.word95 = state.word155 ^ state.word39;
        state.word58 = state.word39 & ~state.word31;
        state.word178 = state.word39 & state.word31;
        state.word178 = state.word140 ^ state.word178;
        // Together with the next line this gives word140 = word31 & (word63 ^ word39), since
        // word81 still holds word31 & word63. The earlier word140 (word63 | word31) was already
        // consumed by word153 and word178, so it can be overwritten here.
        state.word140 = state.word39 & state.word31;
        state.word140 = state.word81 ^ state.word140;
        // word81 is rewritten to word31 & word15 only after its last read above. This value is
        // kept until word7 is final and masks it.
        state.word81 = state.word31 & state.word15;
        state.word179 = state.word63 & ~state.word31;
        state.word180 = state.word39 & ~state.word179;
        // word181 = word179 | word31 reduces to word63 | word31, because the lanes word179 drops
        // are exactly those already set in word31.
        state.word181 = state.word179 | state.word31;
        state.word182 = state.word39 & state.word181;
        state.word182 = state.word179 ^ state.word182;
        // word147 absorbs word63 | word31 into its previous value before word181 is reused as
        // scratch on the next lines.
        state.word147 = state.word181 ^ state.word147;
        state.word181 = state.word39 & state.word181;
        state.word181 = state.word155 ^ state.word181;
        // word179 gets the same value word180 held before word180 was XORed just above. That
        // preserved copy waits here until it is ORed with word55.
        state.word179 = state.word39 & ~state.word179;
        state.word155 = state.word39 & state.word31;
        state.word155 = state.word63 ^ state.word155;
        state.word183 = state.word39 & ~state.word31;
        state.word184 = state.word31 & ~state.word63;
        // word184 is word31 & ~word63, so this reduces to word31 & word63. With word31=1100 and
        // word63=1010, word184 is 0100 and word185 becomes 1000.
        state.word185 = state.word31 & ~state.word184;
        state.word180 = state.word185 ^ state.word180;
        // word85 keeps a persistent contribution here. It is later masked by word47 and then XORed
        // with a value selected by word55.
        state.word85 = state.word185 ^ state.word85;
        state.word185 = state.word39 & ~state.word184;
        state.word185 = state.word184 ^ state.word185;
        state.word183 = state.word184 ^ state.word183;
        state.word186 = state.word39 & ~state.word184;
        state.word186 = state.word31 ^ state.word186;
        state.word187 = state.word184 ^ state.word39;
        // A separate chain begins here. word145 takes word24 into its old value, and word188,
        // word120 and word25 are built from it to update word107, word37, word89 and word103.
        // Reads of word24 at this point see its value from before the much later word24 update.
        state.word145 = state.word24 ^ state.word145;
        state.word188 = state.word145 & state.word149;
        state.word188 = state.word62 ^ state.word188;
        // AND-NOT against the running value keeps only lanes set in word40 and clear in the
        // previous result, before word170 is XORed in.
        state.word188 = state.word40 & ~state.word188;
        state.word188 = state.word170 ^ state.word188;
        state.word107 = state.word188 ^ state.word107;
        state.word37 = state.word107 ^ state.word37;
        state.word120 = state.word145 ^ state.word120;
        state.word120 = state.word40 & ~state.word120;
        state.word120 = state.word77 ^ state.word120;
        // Lanes set in word32 are forced to zero here. word32 is read with its old value, since it
        // is only updated in the word23 block far below.
        state.word120 = state.word120 & ~state.word32;
        state.word25 = state.word145 ^ state.word25;
        state.word103 = state.word25 ^ state.word103;
        state.word120 = state.word103 ^ state.word120;
        state.word89 = state.word120 ^ state.word89;
        // word0 loses every lane set in word129, in place. Both word19 and word71 later read this
        // cleared word0, and it is not rewritten until the word44 block.
        state.word0 = state.word0 & ~state.word129;
        state.word169 = state.word0 ^ state.word169;
        state.word109 = state.word169 ^ state.word109;
        state.word109 = state.word75 & ~state.word109;
        state.word109 = state.word16 ^ state.word109;
        // word42 is updated here. Most of the block that follows uses it as a mask against stored
        // words, so those lines must stay after this one. A second update of word42 happens much
        // later.
        state.word42 = state.word109 ^ state.word42;
        // word109 is reused as scratch holding word152 ^ word42, with the new word42. It is read
        // again when word166 is formed.
        state.word109 = state.word152 ^ state.word42;
        state.word80 = state.word42 & ~state.word80;
        state.word141 = state.word42 & state.word141;
        state.word141 = state.word151 ^ state.word141;
        state.word141 = state.word26 & ~state.word141;
        state.word151 = state.word42 & ~state.word34;
        state.word151 = state.word13 ^ state.word151;
        state.word151 = state.word26 & state.word151;
        state.word13 = state.word42 & state.word50;
        state.word13 = state.word59 ^ state.word13;
        state.word144 = state.word42 & state.word144;
        state.word144 = state.word26 & state.word144;
        state.word144 = state.word80 ^ state.word144;
        // OR with word124 forces those lanes to one whatever the mix produced. word165 and word151
        // below get the same treatment, and all of these read word124 before its own update in the
        // word55 block.
        state.word144 = state.word124 | state.word144;
        state.word78 = state.word42 & state.word78;
        state.word78 = state.word138 ^ state.word78;
        state.word27 = state.word42 & state.word27;
        state.word27 = state.word26 & ~state.word27;
        state.word165 = state.word42 & ~state.word165;
        state.word165 = state.word152 ^ state.word165;
        state.word165 = state.word26 & ~state.word165;
        state.word165 = state.word78 ^ state.word165;
        state.word165 = state.word124 | state.word165;
        state.word52 = state.word42 & ~state.word52;
        state.word52 = state.word137 ^ state.word52;
        state.word141 = state.word52 ^ state.word141;
        state.word165 = state.word141 ^ state.word165;
        // word7 is final for the rest of the step. The next lines take its combinations with
        // word37, which the word61 and word29 blocks reuse.
        state.word7 = state.word165 ^ state.word7;
        state.word81 = state.word7 & ~state.word81;
        state.word165 = state.word7 & ~state.word37;
        // word141 = word37 | word7, so word52 on the next line reduces to word7 & ~word37, the
        // same value word165 received one line earlier. The two copies are later combined
        // differently.
        state.word141 = state.word37 | state.word7;
        state.word52 = state.word141 & ~state.word37;
        state.word137 = state.word7 & state.word37;
        state.word78 = state.word37 & ~state.word7;
        state.word79 = state.word42 & state.word79;
        state.word79 = state.word106 ^ state.word79;
        state.word151 = state.word79 ^ state.word151;
        state.word151 = state.word124 | state.word151;
        state.word110 = state.word42 & ~state.word110;
        state.word110 = state.word116 ^ state.word110;
        state.word110 = state.word26 & state.word110;
        state.word110 = state.word13 ^ state.word110;
        state.word151 = state.word110 ^ state.word151;
        // word47 is final from here. It masks word85 immediately and, once word55 is known, masks
        // many of the opening-block helpers.
        state.word47 = state.word151 ^ state.word47;
        state.word85 = state.word47 & ~state.word85;
        state.word166 = state.word42 & state.word166;
        state.word166 = state.word35 ^ state.word166;
        state.word166 = state.word26 & state.word166;
        state.word166 = state.word109 ^ state.word166;
        state.word142 = state.word42 & ~state.word142;
        state.word142 = state.word118 ^ state.word142;
        state.word73 = state.word42 & ~state.word73;
        state.word73 = state.word69 ^ state.word73;
        state.word73 = state.word26 & ~state.word73;
        state.word73 = state.word142 ^ state.word73;
        // AND-NOT with word124 clears those lanes, the opposite of the OR used for word144,
        // word165 and word151.
        state.word73 = state.word73 & ~state.word124;
        state.word73 = state.word166 ^ state.word73;
        state.word161 = state.word73 ^ state.word161;
        // Right after word161 absorbs word73, word73 is reused to hold word161 | word134. This
        // value survives untouched until word147 is XORed into it in the word117 block.
        state.word73 = state.word161 | state.word134;
        state.word3 = state.word3 & ~state.word42;
        state.word3 = state.word138 ^ state.word3;
        state.word27 = state.word3 ^ state.word27;
        state.word144 = state.word27 ^ state.word144;
        state.word21 = state.word144 ^ state.word21;
        // This reads word0 after its lanes in word129 were cleared above.
        state.word19 = state.word19 & ~state.word0;
        state.word19 = state.word117 & ~state.word19;
        state.word19 = state.word131 ^ state.word19;
        state.word128 = state.word19 ^ state.word128;
        // word38 becomes the pivot of the long block that follows: nearly every line up to the
        // word133 chain combines it with another word. It is updated once more later with word173.
        state.word38 = state.word128 ^ state.word38;
        // word128 becomes (word38 & ~word66) ^ word43. The next two lines split it into word19
        // with word54's lanes cleared and word128 with them set, and each copy continues in its
        // own chain.
        state.word128 = state.word38 & ~state.word66;
        state.word128 = state.word43 ^ state.word128;
        state.word19 = state.word128 & ~state.word54;
        state.word128 = state.word54 | state.word128;
        // word131 is overwritten only after its old value was consumed by word19 above.
        state.word131 = state.word157 ^ state.word38;
        state.word144 = state.word131 & ~state.word54;
        state.word111 = state.word131 ^ state.word111;
        state.word27 = state.word125 ^ state.word38;
        state.word27 = state.word27 & ~state.word54;
        state.word3 = state.word38 & state.word164;
        state.word3 = state.word43 ^ state.word3;
        state.word88 = state.word88 | state.word38;
        state.word88 = state.word17 ^ state.word88;
        state.word143 = state.word38 | state.word143;
        state.word143 = state.word104 ^ state.word143;
        state.word143 = state.word132 | state.word143;
        state.word104 = state.word57 ^ state.word38;
        state.word100 = state.word104 ^ state.word100;
        // The mask word38 & ~word164 is formed here and again for word3 and word131 further down.
        // Each copy is XORed with a different word: word157, word139 and word125.
        state.word104 = state.word38 & ~state.word164;
        state.word104 = state.word157 ^ state.word104;
        state.word90 = state.word90 | state.word38;
        state.word90 = state.word96 ^ state.word90;
        state.word17 = state.word68 | state.word38;
        state.word17 = state.word132 | state.word17;
        // word138 is free for reuse because its old value was last read by word78 and word3 in the
        // word42 block.
        state.word138 = state.word38 & state.word43;
        state.word166 = state.word138 & ~state.word54;
        state.word142 = state.word38 & state.word30;
        state.word142 = state.word30 ^ state.word142;
        state.word144 = state.word142 ^ state.word144;
        state.word142 = state.word38 & ~state.word91;
        state.word142 = state.word43 ^ state.word142;
        state.word19 = state.word142 ^ state.word19;
        state.word19 = state.word76 | state.word19;
        state.word146 = state.word38 & state.word146;
        state.word146 = state.word126 ^ state.word146;
        // Operand order matters for AND-NOT. This takes lanes of word133 where word38 is clear,
        // whereas the word133 update further down takes lanes of word38 where word133 is clear.
        state.word142 = state.word133 & ~state.word38;
        state.word142 = state.word92 ^ state.word142;
        state.word142 = state.word142 & ~state.word132;
        state.word142 = state.word113 ^ state.word142;
        state.word142 = state.word56 & ~state.word142;
        state.word142 = state.word100 ^ state.word142;
        state.word112 = state.word142 ^ state.word112;
        state.word142 = state.word38 & state.word30;
        state.word142 = state.word142 & ~state.word54;
        state.word100 = state.word38 & ~state.word30;
        state.word100 = state.word43 ^ state.word100;
        state.word100 = state.word100 & ~state.word54;
        state.word100 = state.word104 ^ state.word100;
        state.word100 = state.word100 & ~state.word76;
        state.word100 = state.word3 ^ state.word100;
        // word46 forces lanes on here and for word27 and word91 below, while word57 clears the
        // same lanes with AND-NOT. word46 itself is never written in this step.
        state.word100 = state.word46 | state.word100;
        state.word3 = state.word38 & state.word126;
        state.word17 = state.word3 ^ state.word17;
        state.word17 = state.word56 & state.word17;
        state.word3 = state.word38 & ~state.word164;
        state.word3 = state.word139 ^ state.word3;
        state.word104 = state.word54 | state.word3;
        state.word142 = state.word3 ^ state.word142;
        state.word150 = state.word150 | state.word38;
        state.word150 = state.word87 ^ state.word150;
        state.word150 = state.word150 & ~state.word132;
        state.word150 = state.word88 ^ state.word150;
        state.word88 = state.word38 & state.word164;
        state.word88 = state.word139 ^ state.word88;
        state.word27 = state.word88 ^ state.word27;
        state.word27 = state.word76 | state.word27;
        state.word27 = state.word144 ^ state.word27;
        state.word27 = state.word27 | state.word46;
        state.word144 = state.word38 & state.word157;
        state.word144 = state.word139 ^ state.word144;
        state.word65 = state.word38 & state.word65;
        state.word65 = state.word70 ^ state.word65;
        state.word143 = state.word65 ^ state.word143;
        state.word65 = state.word38 & ~state.word139;
        state.word65 = state.word157 ^ state.word65;
        state.word148 = state.word65 ^ state.word148;
        state.word166 = state.word65 ^ state.word166;
        state.word166 = state.word166 & ~state.word76;
        state.word57 = state.word57 | state.word38;
        state.word57 = state.word70 ^ state.word57;
        state.word57 = state.word132 | state.word57;
        state.word57 = state.word90 ^ state.word57;
        state.word57 = state.word56 & state.word57;
        state.word57 = state.word143 ^ state.word57;
        // word51 receives its only update of the step here.
        state.word51 = state.word57 ^ state.word51;
        state.word57 = state.word38 & state.word30;
        state.word57 = state.word91 ^ state.word57;
        state.word91 = state.word54 & ~state.word57;
        state.word91 = state.word65 ^ state.word91;
        state.word91 = state.word91 & ~state.word76;
        state.word91 = state.word142 ^ state.word91;
        state.word91 = state.word46 | state.word91;
        state.word57 = state.word54 | state.word57;
        state.word57 = state.word138 ^ state.word57;
        state.word57 = state.word76 | state.word57;
        state.word57 = state.word148 ^ state.word57;
        state.word57 = state.word57 & ~state.word46;
        state.word148 = state.word38 & ~state.word66;
        state.word148 = state.word54 | state.word148;
        state.word148 = state.word144 ^ state.word148;
        state.word19 = state.word148 ^ state.word19;
        state.word100 = state.word19 ^ state.word100;
        // word9 is final from here. The following lines form word100 = word9 ^ word134 and several
        // one-sided masks that the word115 block reuses much later.
        state.word9 = state.word100 ^ state.word9;
        state.word100 = state.word9 ^ state.word134;
        state.word19 = state.word100 & ~state.word63;
        // word148 and word138 both receive word134 & ~word9. Each copy is read again only in the
        // word115 block, where word138 absorbs word115 and word148 feeds word142.
        state.word148 = state.word134 & ~state.word9;
        state.word144 = state.word148 & state.word63;
        state.word138 = state.word134 & ~state.word9;
        // Together with the next line this gives word142 = word9 & ~word134. With word9=1100 and
        // word134=1010, word134 & word9 is 1000 and the XOR leaves 0100.
        state.word142 = state.word134 & state.word9;
        state.word142 = state.word9 ^ state.word142;
        state.word19 = state.word142 ^ state.word19;
        // Keeps lanes of word89 where the combination just built is clear. word89 is read here
        // with the value set in the word145 chain.
        state.word19 = state.word89 & ~state.word19;
        state.word133 = state.word38 & ~state.word133;
        state.word133 = state.word126 ^ state.word133;
        state.word133 = state.word132 | state.word133;
        state.word133 = state.word146 ^ state.word133;
        state.word133 = state.word56 & ~state.word133;
        state.word133 = state.word150 ^ state.word133;
        // word55 is final from here. It selects among the word31, word63 and word39 helpers from
        // the opening block, which is why those helpers had to survive untouched until now.
        state.word55 = state.word133 ^ state.word55;
        // word140 still holds word31 & (word63 ^ word39) from the opening block, as nothing wrote
        // it in between.
        state.word140 = state.word140 & state.word55;
        state.word140 = state.word153 ^ state.word140;
        state.word140 = state.word47 & ~state.word140;
        state.word179 = state.word55 | state.word179;
        state.word179 = state.word153 ^ state.word179;
        state.word85 = state.word179 ^ state.word85;
        state.word58 = state.word58 & ~state.word55;
        state.word58 = state.word147 ^ state.word58;
        state.word58 = state.word47 & state.word58;
        state.word179 = state.word180 & state.word55;
        state.word179 = state.word160 ^ state.word179;
        state.word140 = state.word179 ^ state.word140;
        state.word140 = state.word89 & ~state.word140;
        state.word140 = state.word85 ^ state.word140;
        // word86 receives its only update here. Later it masks every word24 combination in that
        // block.
        state.word86 = state.word140 ^ state.word86;
        state.word140 = state.word55 & state.word147;
        state.word140 = state.word63 ^ state.word140;
        state.word187 = state.word55 & ~state.word187;
        state.word187 = state.word8 ^ state.word187;
        state.word187 = state.word47 & ~state.word187;
        state.word184 = state.word184 & state.word55;
        state.word184 = state.word182 ^ state.word184;
        state.word184 = state.word47 & ~state.word184;
        state.word184 = state.word140 ^ state.word184;
        state.word140 = state.word183 & state.word55;
        state.word140 = state.word185 ^ state.word140;
        state.word140 = state.word47 & state.word140;
        state.word185 = state.word55 | state.word63;
        state.word185 = state.word95 ^ state.word185;
        state.word182 = state.word55 & ~state.word95;
        state.word182 = state.word155 ^ state.word182;
        state.word182 = state.word47 & state.word182;
        state.word182 = state.word185 ^ state.word182;
        state.word186 = state.word186 & ~state.word55;
        state.word186 = state.word147 ^ state.word186;
        state.word180 = state.word55 & ~state.word180;
        state.word180 = state.word63 ^ state.word180;
        state.word187 = state.word180 ^ state.word187;
        state.word187 = state.word89 & ~state.word187;
        state.word187 = state.word182 ^ state.word187;
        // word187 ends with word56 folded in and is then kept unchanged. It pairs with word22 and
        // then word14 further down.
        state.word187 = state.word187 ^ state.word56;
        state.word178 = state.word55 & ~state.word178;
        state.word178 = state.word95 ^ state.word178;
        state.word58 = state.word178 ^ state.word58;
        state.word18 = state.word18 & state.word55;
        state.word18 = state.word48 ^ state.word18;
        state.word140 = state.word18 ^ state.word140;
        state.word140 = state.word89 & ~state.word140;
        state.word140 = state.word184 ^ state.word140;
        state.word10 = state.word140 ^ state.word10;
        state.word183 = state.word183 & state.word55;
        state.word183 = state.word181 ^ state.word183;
        state.word183 = state.word47 & ~state.word183;
        state.word183 = state.word186 ^ state.word183;
        state.word183 = state.word89 & state.word183;
        state.word183 = state.word58 ^ state.word183;
        // word124 is updated here. Every OR or AND-NOT with word124 above used its old value, and
        // the later word42 and word26 blocks see this new one.
        state.word124 = state.word183 ^ state.word124;
        state.word96 = state.word38 & ~state.word96;
        state.word96 = state.word68 ^ state.word96;
        state.word96 = state.word96 & ~state.word132;
        state.word68 = state.word38 & ~state.word30;
        state.word68 = state.word139 ^ state.word68;
        state.word68 = state.word68 & state.word54;
        state.word68 = state.word131 ^ state.word68;
        state.word131 = state.word38 & ~state.word164;
        state.word131 = state.word125 ^ state.word131;
        state.word104 = state.word131 ^ state.word104;
        state.word166 = state.word104 ^ state.word166;
        state.word57 = state.word166 ^ state.word57;
        // word129 is updated here. The clearing of word0 near the top used its previous value, and
        // the word117 block reads the new one.
        state.word129 = state.word57 ^ state.word129;
        state.word125 = state.word38 & state.word125;
        state.word125 = state.word30 ^ state.word125;
        state.word125 = state.word54 | state.word125;
        state.word125 = state.word3 ^ state.word125;
        state.word125 = state.word125 & ~state.word76;
        state.word125 = state.word68 ^ state.word125;
        state.word91 = state.word125 ^ state.word91;
        state.word121 = state.word91 ^ state.word121;
        state.word91 = state.word121 | state.word33;
        state.word125 = state.word154 & ~state.word121;
        state.word66 = state.word38 & ~state.word66;
        state.word66 = state.word127 ^ state.word66;
        state.word128 = state.word66 ^ state.word128;
        state.word128 = state.word76 | state.word128;
        state.word128 = state.word111 ^ state.word128;
        state.word27 = state.word128 ^ state.word27;
        // word61 is final from here. word137, word78, word165 and word52, read below, still hold
        // the combinations of word7 and word37 taken right after word7 was updated.
        state.word61 = state.word27 ^ state.word61;
        state.word27 = state.word61 & ~state.word7;
        // word61 & word7 is formed here and again for word66, word48 and word185. Each copy is
        // combined with a different partner.
        state.word128 = state.word61 & state.word7;
        state.word128 = state.word37 ^ state.word128;
        state.word111 = state.word61 & state.word137;
        state.word66 = state.word61 & state.word7;
        state.word66 = state.word141 ^ state.word66;
        state.word127 = state.word31 & ~state.word61;
        state.word68 = state.word61 & ~state.word15;
        state.word3 = state.word61 & state.word78;
        state.word3 = state.word137 ^ state.word3;
        state.word57 = state.word61 & ~state.word7;
        state.word57 = state.word137 ^ state.word57;
        state.word166 = state.word61 & ~state.word37;
        state.word166 = state.word141 ^ state.word166;
        state.word104 = state.word52 ^ state.word61;
        state.word131 = state.word61 | state.word31;
        // word139 reduces to word61 & ~word31, and word181 a few lines down reduces to word31 &
        // ~word61. Together with word186 = word61 & word31, they split the lanes of word61 |
        // word31 three ways.
        state.word139 = state.word131 & ~state.word31;
        state.word183 = state.word15 | state.word131;
        state.word58 = state.word131 & ~state.word15;
        state.word186 = state.word61 & state.word31;
        state.word181 = state.word31 & ~state.word186;
        state.word140 = state.word181 & ~state.word15;
        state.word184 = state.word15 | state.word181;
        state.word18 = state.word141 ^ state.word61;
        state.word48 = state.word61 & state.word7;
        state.word178 = state.word61 ^ state.word31;
        state.word95 = state.word61 & ~state.word137;
        state.word95 = state.word7 ^ state.word95;
        state.word52 = state.word61 & ~state.word52;
        state.word52 = state.word37 ^ state.word52;
        state.word182 = state.word61 & state.word78;
        state.word182 = state.word7 ^ state.word182;
        // Together with the next line this yields word61 & ~word31 & ~word15, the lanes where only
        // word61 of the three is set.
        state.word180 = state.word61 & ~state.word31;
        state.word180 = state.word180 & ~state.word15;
        state.word147 = state.word61 & state.word165;
        state.word147 = state.word137 ^ state.word147;
        state.word185 = state.word61 & state.word7;
        state.word185 = state.word137 ^ state.word185;
        // word137 is reused as scratch only after its last read, the word185 line just above.
        state.word137 = state.word38 & ~state.word30;
        state.word137 = state.word113 ^ state.word137;
        state.word96 = state.word137 ^ state.word96;
        state.word17 = state.word96 ^ state.word17;
        // word29 is final from here. Through AND-NOT it gates most of the word61 combinations
        // before word53 and word45 mask them.
        state.word29 = state.word17 ^ state.word29;
        state.word17 = state.word29 & ~state.word7;
        state.word17 = state.word128 ^ state.word17;
        state.word182 = state.word182 & ~state.word29;
        state.word182 = state.word18 ^ state.word182;
        state.word18 = state.word111 & ~state.word29;
        state.word18 = state.word37 ^ state.word18;
        state.word18 = state.word18 & ~state.word53;
        state.word147 = state.word147 & ~state.word29;
        state.word147 = state.word48 ^ state.word147;
        state.word141 = state.word141 | state.word29;
        state.word141 = state.word66 ^ state.word141;
        state.word141 = state.word141 & ~state.word53;
        state.word66 = state.word185 & ~state.word29;
        state.word66 = state.word78 ^ state.word66;
        state.word66 = state.word66 & ~state.word53;
        state.word78 = state.word165 & ~state.word29;
        state.word78 = state.word185 ^ state.word78;
        state.word78 = state.word78 & ~state.word53;
        state.word78 = state.word147 ^ state.word78;
        // Keeps lanes of word45 where the combined value is clear. word45 plays this role four
        // times in this block.
        state.word78 = state.word45 & ~state.word78;
        state.word147 = state.word29 & ~state.word7;
        state.word147 = state.word165 ^ state.word147;
        state.word165 = state.word3 & ~state.word29;
        state.word165 = state.word52 ^ state.word165;
        state.word66 = state.word165 ^ state.word66;
        state.word66 = state.word45 & ~state.word66;
        state.word165 = state.word21 & ~state.word29;
        state.word52 = state.word29 | state.word104;
        state.word52 = state.word52 & ~state.word53;
        state.word166 = state.word166 | state.word29;
        state.word166 = state.word57 ^ state.word166;
        state.word166 = state.word53 | state.word166;
        state.word166 = state.word17 ^ state.word166;
        state.word78 = state.word166 ^ state.word78;
        // word78 is consumed into word2 here and then immediately reused as scratch.
        state.word2 = state.word78 ^ state.word2;
        state.word78 = state.word29 & state.word27;
        state.word78 = state.word78 & ~state.word53;
        state.word78 = state.word147 ^ state.word78;
        state.word78 = state.word45 & ~state.word78;
        state.word147 = state.word95 & ~state.word29;
        state.word147 = state.word128 ^ state.word147;
        state.word52 = state.word147 ^ state.word52;
        state.word66 = state.word52 ^ state.word66;
        state.word159 = state.word66 ^ state.word159;
        state.word111 = state.word29 & ~state.word111;
        state.word111 = state.word95 ^ state.word111;
        state.word18 = state.word111 ^ state.word18;
        state.word104 = state.word29 & ~state.word104;
        state.word104 = state.word128 ^ state.word104;
        state.word141 = state.word104 ^ state.word141;
        state.word141 = state.word45 & ~state.word141;
        state.word141 = state.word18 ^ state.word141;
        state.word4 = state.word141 ^ state.word4;
        state.word27 = state.word29 & state.word27;
        state.word27 = state.word3 ^ state.word27;
        state.word27 = state.word53 | state.word27;
        state.word27 = state.word182 ^ state.word27;
        state.word78 = state.word27 ^ state.word78;
        // word22 is final from here. Its seven combinations with word187 follow: word3 reduces to
        // word187 | word22, the same as word78, and word18 reduces to word22 & word187, the same
        // as word104.
        state.word22 = state.word78 ^ state.word22;
        state.word78 = state.word187 | state.word22;
        state.word27 = state.word187 ^ state.word22;
        state.word182 = state.word187 & ~state.word22;
        state.word3 = state.word182 | state.word22;
        state.word141 = state.word22 & ~state.word187;
        state.word18 = state.word22 & ~state.word141;
        state.word104 = state.word22 & state.word187;
        // This reads word0 as cleared near the top; word0 is rewritten a few dozen lines later.
        state.word71 = state.word0 ^ state.word71;
        state.word114 = state.word71 ^ state.word114;
        state.word114 = state.word117 & ~state.word114;
        state.word114 = state.word94 ^ state.word114;
        state.word102 = state.word114 ^ state.word102;
        // word44 is set here and, with word132 and word122, drives the block that produces word23.
        // It is later reused as scratch in the word115 block.
        state.word44 = state.word102 ^ state.word44;
        state.word102 = state.word44 & ~state.word132;
        // word114 and word102 both get word44 & ~word132 & ~word122 here. The two copies then
        // diverge: word102 is XORed with word94 and word114 with word102's later value.
        state.word114 = state.word102 & ~state.word122;
        state.word102 = state.word102 & ~state.word122;
        state.word94 = state.word132 | state.word44;
        // Together with the next line this gives word71 = word122 & ~word94, because (a | b) ^ b
        // keeps only the lanes of a outside b.
        state.word71 = state.word122 | state.word94;
        state.word71 = state.word94 ^ state.word71;
        state.word82 = state.word71 ^ state.word82;
        state.word82 = state.word36 | state.word82;
        state.word71 = state.word94 & ~state.word132;
        state.word71 = state.word122 | state.word71;
        state.word102 = state.word94 ^ state.word102;
        state.word102 = state.word56 & ~state.word102;
        state.word102 = state.word132 ^ state.word102;
        state.word162 = state.word102 ^ state.word162;
        state.word162 = state.word108 | state.word162;
        state.word102 = state.word132 & ~state.word44;
        state.word99 = state.word102 ^ state.word99;
        state.word99 = state.word56 & state.word99;
        state.word82 = state.word99 ^ state.word82;
        state.word82 = state.word82 & ~state.word108;
        state.word99 = state.word102 & ~state.word122;
        state.word99 = state.word99 & ~state.word56;
        state.word99 = state.word36 | state.word99;
        state.word102 = state.word102 & ~state.word122;
        state.word102 = state.word94 ^ state.word102;
        state.word101 = state.word102 ^ state.word101;
        state.word101 = state.word36 | state.word101;
        state.word102 = state.word44 ^ state.word132;
        // word0 is rewritten only after its cleared value was last read by word71 above.
        state.word0 = state.word122 | state.word102;
        state.word0 = state.word94 ^ state.word0;
        state.word128 = state.word56 & ~state.word0;
        state.word114 = state.word102 ^ state.word114;
        state.word114 = state.word56 | state.word114;
        state.word111 = state.word44 & state.word132;
        state.word72 = state.word111 ^ state.word72;
        state.word72 = state.word36 | state.word72;
        state.word95 = state.word111 & ~state.word122;
        state.word95 = state.word94 ^ state.word95;
        state.word95 = state.word36 | state.word95;
        // Together with the next line this gives word66 = word122 & ~word111, by the same (a | b)
        // ^ b rule.
        state.word66 = state.word122 | state.word111;
        state.word66 = state.word111 ^ state.word66;
        state.word163 = state.word66 ^ state.word163;
        state.word163 = state.word36 | state.word163;
        state.word66 = state.word111 & state.word56;
        state.word52 = state.word122 | state.word111;
        state.word52 = state.word102 ^ state.word52;
        state.word66 = state.word52 ^ state.word66;
        state.word99 = state.word66 ^ state.word99;
        state.word66 = state.word132 & ~state.word111;
        state.word52 = state.word122 | state.word66;
        state.word52 = state.word56 & ~state.word52;
        state.word147 = state.word122 | state.word66;
        state.word147 = state.word94 ^ state.word147;
        state.word52 = state.word147 ^ state.word52;
        state.word95 = state.word52 ^ state.word95;
        state.word95 = state.word95 & ~state.word108;
        state.word71 = state.word66 ^ state.word71;
        state.word156 = state.word71 ^ state.word156;
        state.word72 = state.word156 ^ state.word72;
        state.word162 = state.word72 ^ state.word162;
        // word23 is final from here. It masks the helpers from the word61 block (word139, word186,
        // word131, word178, word127), none of which was written in between.
        state.word23 = state.word162 ^ state.word23;
        state.word162 = state.word139 ^ state.word23;
        state.word72 = state.word15 | state.word162;
        state.word156 = state.word162 & state.word15;
        state.word156 = state.word162 ^ state.word156;
        state.word156 = state.word7 & ~state.word156;
        state.word162 = state.word23 & ~state.word186;
        state.word162 = state.word131 ^ state.word162;
        state.word68 = state.word162 ^ state.word68;
        state.word68 = state.word7 & ~state.word68;
        state.word66 = state.word23 & state.word178;
        state.word66 = state.word131 ^ state.word66;
        state.word66 = state.word15 | state.word66;
        state.word52 = state.word23 & ~state.word131;
        state.word52 = state.word127 ^ state.word52;
        state.word72 = state.word52 ^ state.word72;
        state.word72 = state.word7 & ~state.word72;
        state.word52 = state.word23 & state.word61;
        state.word66 = state.word52 ^ state.word66;
        state.word72 = state.word66 ^ state.word72;
        state.word72 = state.word39 & state.word72;
        state.word66 = state.word23 & ~state.word186;
        state.word66 = state.word127 ^ state.word66;
        state.word180 = state.word66 ^ state.word180;
        state.word68 = state.word180 ^ state.word68;
        state.word68 = state.word39 & state.word68;
        state.word180 = state.word23 & state.word61;
        state.word180 = state.word31 ^ state.word180;
        state.word140 = state.word180 ^ state.word140;
        state.word140 = state.word7 & state.word140;
        state.word180 = state.word23 & ~state.word131;
        state.word180 = state.word139 ^ state.word180;
        state.word140 = state.word180 ^ state.word140;
        state.word140 = state.word39 & ~state.word140;
        state.word178 = state.word23 & ~state.word178;
        state.word178 = state.word186 ^ state.word178;
        state.word58 = state.word178 ^ state.word58;
        state.word178 = state.word23 & state.word131;
        state.word178 = state.word181 ^ state.word178;
        state.word184 = state.word178 ^ state.word184;
        state.word184 = state.word7 & state.word184;
        // word83 still holds word15 | word31 from the opening block, and word81 still holds the
        // value masked by word7. Both are consumed here, before word81 is rewritten a few lines
        // further on.
        state.word83 = state.word178 ^ state.word83;
        state.word81 = state.word83 ^ state.word81;
        state.word140 = state.word81 ^ state.word140;
        state.word140 = state.word140 ^ state.word122;
        state.word81 = state.word23 & state.word61;
        state.word81 = state.word61 ^ state.word81;
        state.word81 = state.word81 & state.word15;
        state.word81 = state.word7 & ~state.word81;
        state.word81 = state.word58 ^ state.word81;
        state.word58 = state.word23 & ~state.word131;
        state.word58 = state.word131 ^ state.word58;
        state.word183 = state.word58 ^ state.word183;
        state.word183 = state.word7 & state.word183;
        state.word183 = state.word39 & ~state.word183;
        state.word183 = state.word81 ^ state.word183;
        // word32 is final from here. The next lines form word32 & ~word159 three times, into
        // word183, word81 and word58, which are later combined with word172, word24 and word177
        // respectively.
        state.word32 = state.word183 ^ state.word32;
        state.word183 = state.word32 & ~state.word159;
        state.word81 = state.word32 & ~state.word159;
        state.word58 = state.word32 & ~state.word159;
        // Together with the next line this gives word131 = word159 & ~word32.
        state.word131 = state.word159 | state.word32;
        state.word131 = state.word32 ^ state.word131;
        state.word83 = state.word159 | state.word32;
        state.word178 = state.word23 & ~state.word61;
        state.word178 = state.word139 ^ state.word178;
        state.word139 = state.word178 ^ state.word15;
        state.word184 = state.word139 ^ state.word184;
        state.word68 = state.word184 ^ state.word68;
        // word50 is final from here. The following masks split word4 and word50: word186 reduces
        // to word4 & word50, and word66 to word4 | word50, the same as word68.
        state.word50 = state.word68 ^ state.word50;
        state.word68 = state.word4 | state.word50;
        state.word184 = state.word50 & state.word4;
        state.word139 = state.word50 ^ state.word4;
        state.word181 = state.word4 & ~state.word50;
        state.word186 = state.word4 & ~state.word181;
        state.word180 = state.word50 & ~state.word4;
        state.word66 = state.word4 | state.word180;
        state.word178 = state.word15 | state.word178;
        state.word178 = state.word162 ^ state.word178;
        state.word156 = state.word178 ^ state.word156;
        state.word72 = state.word156 ^ state.word72;
        state.word54 = state.word72 ^ state.word54;
        state.word71 = state.word56 | state.word71;
        state.word71 = state.word0 ^ state.word71;
        state.word71 = state.word71 & ~state.word36;
        state.word111 = state.word56 | state.word111;
        state.word163 = state.word111 ^ state.word163;
        state.word163 = state.word108 | state.word163;
        state.word163 = state.word99 ^ state.word163;
        // word117 is final from here. Its earlier reads saw the old value, while the block below
        // combines the new one with word134, word11, word161, word129 and word41.
        state.word117 = state.word163 ^ state.word117;
        state.word163 = state.word117 & ~state.word134;
        state.word99 = state.word163 & ~state.word11;
        state.word99 = state.word117 ^ state.word99;
        state.word111 = state.word161 | state.word99;
        state.word111 = state.word117 ^ state.word111;
        state.word111 = state.word41 | state.word111;
        // word56 and word0 both get word163 & ~word161. word0 continues into the word52 chain,
        // while word56 is rewritten before being read.
        state.word56 = state.word163 & ~state.word161;
        state.word0 = state.word163 & ~state.word161;
        state.word158 = state.word117 & ~state.word158;
        state.word158 = state.word1 ^ state.word158;
        state.word1 = state.word129 & state.word158;
        state.word72 = state.word117 | state.word67;
        state.word72 = state.word72 & ~state.word129;
        state.word72 = state.word158 ^ state.word72;
        state.word158 = state.word134 & ~state.word117;
        state.word156 = state.word158 & ~state.word11;
        state.word178 = state.word156 & ~state.word161;
        state.word156 = state.word161 | state.word156;
        state.word130 = state.word117 | state.word130;
        state.word130 = state.word64 ^ state.word130;
        state.word1 = state.word130 ^ state.word1;
        state.word130 = state.word134 | state.word117;
        state.word162 = state.word11 | state.word130;
        state.word127 = state.word161 | state.word130;
        state.word127 = state.word130 ^ state.word127;
        // word130 & ~word11 is formed here and again for word52, word147 and word17, each then
        // XORed or ORed with a different word.
        state.word52 = state.word130 & ~state.word11;
        state.word52 = state.word134 ^ state.word52;
        state.word0 = state.word52 ^ state.word0;
        state.word0 = state.word41 | state.word0;
        state.word52 = state.word130 & ~state.word11;
        state.word147 = state.word130 & ~state.word11;
        state.word94 = state.word130 & ~state.word117;
        state.word166 = state.word11 | state.word94;
        state.word166 = state.word163 ^ state.word166;
        state.word17 = state.word130 & ~state.word11;
        state.word17 = state.word161 | state.word17;
        state.word168 = state.word117 & state.word168;
        state.word168 = state.word129 & ~state.word168;
        state.word57 = state.word134 & state.word117;
        state.word185 = state.word57 & ~state.word11;
        state.word185 = state.word117 ^ state.word185;
        state.word48 = state.word161 | state.word185;
        // Together with the next line this gives word185 = word117 ^ (word185 & word161), reusing
        // the value just ORed into word48 before masking it with word41.
        state.word185 = state.word185 & state.word161;
        state.word185 = state.word117 ^ state.word185;
        state.word185 = state.word41 | state.word185;
        state.word96 = state.word117 & ~state.word57;
        state.word137 = state.word11 | state.word96;
        state.word137 = state.word130 ^ state.word137;
        state.word156 = state.word137 ^ state.word156;
        state.word111 = state.word156 ^ state.word111;
        state.word147 = state.word96 ^ state.word147;
        state.word73 = state.word147 ^ state.word73;
        state.word73 = state.word73 & ~state.word41;
        state.word73 = state.word127 ^ state.word73;
        state.word73 = state.word112 & ~state.word73;
        state.word178 = state.word57 ^ state.word178;
        state.word127 = state.word57 & ~state.word11;
        state.word127 = state.word158 ^ state.word127;
        state.word158 = state.word11 | state.word117;
        state.word158 = state.word130 ^ state.word158;
        state.word158 = state.word161 & ~state.word158;
        state.word158 = state.word117 ^ state.word158;
        state.word158 = state.word158 & ~state.word41;
        // word6, and word172 further down, lose the lanes set in word117 in place. They are read
        // by the word119 and word173 chains before being reused as scratch.
        state.word6 = state.word6 & ~state.word117;
        state.word74 = state.word117 & state.word74;
        state.word74 = state.word98 ^ state.word74;
        state.word74 = state.word129 & state.word74;
        state.word74 = state.word176 ^ state.word74;
        state.word74 = state.word161 | state.word74;
        state.word74 = state.word1 ^ state.word74;
        // Second update of word42 in this step. word74, word1 and the word26 block below read this
        // new value.
        state.word42 = state.word74 ^ state.word42;
        state.word74 = state.word42 & ~state.word186;
        state.word74 = state.word50 ^ state.word74;
        state.word74 = state.word124 | state.word74;
        state.word1 = state.word42 & ~state.word180;
        state.word176 = state.word134 ^ state.word117;
        state.word98 = state.word176 & ~state.word11;
        state.word98 = state.word57 ^ state.word98;
        state.word48 = state.word98 ^ state.word48;
        state.word185 = state.word48 ^ state.word185;
        state.word162 = state.word176 ^ state.word162;
        state.word17 = state.word162 ^ state.word17;
        state.word0 = state.word17 ^ state.word0;
        state.word73 = state.word0 ^ state.word73;
        // word14 is final from here. It is paired with word187, word22 and their combinations
        // built after word22 was updated.
        state.word14 = state.word73 ^ state.word14;
        // Together with the next line this gives word73 = word187 & ~word14.
        state.word73 = state.word14 & state.word187;
        state.word73 = state.word187 ^ state.word73;
        state.word0 = state.word78 ^ state.word14;
        state.word17 = state.word14 & state.word187;
        state.word17 = state.word22 ^ state.word17;
        state.word162 = state.word14 & state.word141;
        state.word48 = state.word14 & ~state.word187;
        state.word48 = state.word187 ^ state.word48;
        state.word98 = state.word14 & state.word22;
        state.word98 = state.word141 ^ state.word98;
        state.word57 = state.word14 & state.word182;
        state.word57 = state.word3 ^ state.word57;
        state.word3 = state.word14 & state.word3;
        state.word3 = state.word104 ^ state.word3;
        state.word130 = state.word14 & ~state.word27;
        state.word130 = state.word141 ^ state.word130;
        state.word147 = state.word14 & ~state.word187;
        state.word147 = state.word22 ^ state.word147;
        state.word96 = state.word14 & ~state.word187;
        state.word96 = state.word182 ^ state.word96;
        state.word156 = state.word14 & state.word27;
        state.word156 = state.word27 ^ state.word156;
        state.word137 = state.word14 & ~state.word78;
        state.word137 = state.word104 ^ state.word137;
        state.word104 = state.word14 & state.word187;
        state.word104 = state.word182 ^ state.word104;
        state.word182 = state.word176 & ~state.word11;
        state.word182 = state.word163 ^ state.word182;
        state.word56 = state.word182 ^ state.word56;
        state.word56 = state.word56 & ~state.word41;
        state.word56 = state.word112 & ~state.word56;
        state.word182 = state.word161 | state.word176;
        state.word182 = state.word99 ^ state.word182;
        state.word182 = state.word182 & ~state.word41;
        state.word182 = state.word178 ^ state.word182;
        state.word182 = state.word112 & state.word182;
        state.word182 = state.word111 ^ state.word182;
        state.word105 = state.word182 ^ state.word105;
        state.word52 = state.word176 ^ state.word52;
        state.word52 = state.word161 | state.word52;
        state.word52 = state.word166 ^ state.word52;
        state.word158 = state.word52 ^ state.word158;
        state.word56 = state.word158 ^ state.word56;
        // word36 is updated only here, after all its uses as an OR mask in the word44 block.
        state.word36 = state.word56 ^ state.word36;
        state.word172 = state.word172 & ~state.word117;
        state.word93 = state.word117 & state.word93;
        state.word93 = state.word129 & state.word93;
        state.word119 = state.word117 & ~state.word119;
        state.word119 = state.word177 ^ state.word119;
        state.word119 = state.word129 & state.word119;
        state.word119 = state.word6 ^ state.word119;
        state.word119 = state.word161 | state.word119;
        state.word173 = state.word117 & state.word173;
        state.word173 = state.word97 ^ state.word173;
        state.word173 = state.word129 & state.word173;
        state.word173 = state.word172 ^ state.word173;
        state.word173 = state.word161 | state.word173;
        state.word173 = state.word72 ^ state.word173;
        // word38 takes its second update of the step; nothing below reads it.
        state.word38 = state.word173 ^ state.word38;
        state.word173 = state.word161 | state.word117;
        state.word173 = state.word127 ^ state.word173;
        state.word173 = state.word41 | state.word173;
        state.word174 = state.word117 & ~state.word174;
        state.word174 = state.word60 ^ state.word174;
        state.word60 = state.word11 | state.word117;
        state.word60 = state.word161 | state.word60;
        state.word60 = state.word94 ^ state.word60;
        state.word173 = state.word60 ^ state.word173;
        state.word173 = state.word112 & ~state.word173;
        state.word173 = state.word185 ^ state.word173;
        // word76 is final from here. Earlier ORs and AND-NOTs with word76 used its old value.
        state.word76 = state.word173 ^ state.word76;
        // Over the next four lines word185 becomes word159 | word32 | word76, and word173 becomes
        // (word159 | word32) & ~word76, via (a | b) ^ b.
        state.word173 = state.word32 | state.word76;
        state.word185 = state.word159 | state.word173;
        state.word173 = state.word159 | state.word173;
        state.word173 = state.word76 ^ state.word173;
        state.word60 = state.word76 ^ state.word32;
        state.word94 = state.word159 | state.word60;
        state.word127 = state.word60 & ~state.word159;
        state.word72 = state.word60 ^ state.word159;
        state.word172 = state.word32 & ~state.word76;
        // word172 holds word32 & ~word76, so word97 here reduces to word32 & word76 before word159
        // is ORed in.
        state.word97 = state.word32 & ~state.word172;
        state.word97 = state.word159 | state.word97;
        state.word97 = state.word172 ^ state.word97;
        state.word183 = state.word172 ^ state.word183;
        state.word127 = state.word172 ^ state.word127;
        state.word6 = state.word76 & state.word32;
        state.word6 = state.word6 ^ state.word159;
        state.word177 = state.word76 & ~state.word32;
        state.word56 = state.word32 | state.word177;
        state.word94 = state.word56 ^ state.word94;
        state.word56 = state.word56 & ~state.word159;
        state.word56 = state.word76 ^ state.word56;
        state.word158 = state.word159 | state.word177;
        state.word158 = state.word60 ^ state.word158;
        state.word60 = state.word177 & ~state.word159;
        state.word58 = state.word177 ^ state.word58;
        state.word171 = state.word117 & ~state.word171;
        state.word171 = state.word154 ^ state.word171;
        state.word171 = state.word129 & ~state.word171;
        state.word171 = state.word174 ^ state.word171;
        state.word119 = state.word171 ^ state.word119;
        // word24 is final from here. Every combination of word32, word76 and word159 below is
        // split by it and then masked by word86.
        state.word24 = state.word119 ^ state.word24;
        state.word173 = state.word173 & ~state.word24;
        state.word173 = state.word72 ^ state.word173;
        state.word119 = state.word131 & state.word24;
        state.word119 = state.word83 ^ state.word119;
        state.word119 = state.word86 & ~state.word119;
        state.word56 = state.word24 | state.word56;
        state.word81 = state.word24 & ~state.word81;
        state.word81 = state.word94 ^ state.word81;
        state.word131 = state.word131 & state.word24;
        state.word131 = state.word185 ^ state.word131;
        state.word119 = state.word131 ^ state.word119;
        state.word131 = state.word172 & ~state.word24;
        state.word131 = state.word172 ^ state.word131;
        state.word131 = state.word86 & ~state.word131;
        state.word131 = state.word81 ^ state.word131;
        state.word158 = state.word24 & ~state.word158;
        state.word158 = state.word72 ^ state.word158;
        state.word83 = state.word24 & ~state.word83;
        state.word83 = state.word127 ^ state.word83;
        state.word83 = state.word86 & ~state.word83;
        state.word83 = state.word56 ^ state.word83;
        state.word172 = state.word24 & ~state.word172;
        state.word172 = state.word76 ^ state.word172;
        state.word172 = state.word86 & ~state.word172;
        state.word172 = state.word173 ^ state.word172;
        state.word97 = state.word97 ^ state.word24;
        state.word173 = state.word24 & ~state.word6;
        state.word173 = state.word76 ^ state.word173;
        state.word173 = state.word173 & state.word86;
        state.word173 = state.word97 ^ state.word173;
        state.word6 = state.word24 | state.word6;
        state.word6 = state.word72 ^ state.word6;
        state.word6 = state.word86 & ~state.word6;
        state.word72 = state.word32 | state.word24;
        state.word58 = state.word58 & state.word24;
        state.word58 = state.word183 ^ state.word58;
        state.word58 = state.word86 & ~state.word58;
        state.word58 = state.word158 ^ state.word58;
        state.word158 = state.word24 & ~state.word32;
        state.word60 = state.word60 & state.word24;
        state.word60 = state.word32 ^ state.word60;
        state.word6 = state.word60 ^ state.word6;
        state.word60 = state.word24 & ~state.word32;
        state.word175 = state.word117 & state.word175;
        state.word175 = state.word136 ^ state.word175;
        state.word93 = state.word175 ^ state.word93;
        state.word93 = state.word93 & ~state.word161;
        state.word64 = state.word117 & ~state.word64;
        state.word64 = state.word167 ^ state.word64;
        state.word168 = state.word64 ^ state.word168;
        state.word93 = state.word168 ^ state.word93;
        state.word93 = state.word93 ^ state.word44;
        // word122 is rewritten only after its last read as a mask in the word23 block.
        state.word122 = state.word44 & ~state.word122;
        state.word122 = state.word102 ^ state.word122;
        state.word114 = state.word122 ^ state.word114;
        state.word71 = state.word114 ^ state.word71;
        state.word95 = state.word71 ^ state.word95;
        // word115 is final from here. With word9, word134 and word63 it drives the block that
        // updates word30 and word40.
        state.word115 = state.word95 ^ state.word115;
        state.word95 = state.word9 & ~state.word115;
        state.word71 = state.word134 & state.word95;
        state.word114 = state.word115 & state.word9;
        state.word102 = state.word134 & state.word114;
        state.word102 = state.word95 ^ state.word102;
        state.word102 = state.word63 | state.word102;
        state.word95 = state.word9 | state.word115;
        state.word95 = state.word134 & ~state.word95;
        state.word95 = state.word95 & state.word63;
        state.word95 = state.word100 ^ state.word95;
        state.word100 = state.word115 & ~state.word9;
        state.word44 = state.word134 & state.word100;
        state.word44 = state.word100 ^ state.word44;
        state.word44 = state.word44 & state.word63;
        state.word71 = state.word100 ^ state.word71;
        state.word168 = state.word63 | state.word71;
        state.word71 = state.word71 & state.word63;
        state.word100 = state.word9 | state.word100;
        state.word64 = state.word134 & state.word100;
        state.word64 = state.word114 ^ state.word64;
        state.word71 = state.word64 ^ state.word71;
        state.word100 = state.word100 ^ state.word134;
        state.word100 = state.word63 & state.word100;
        state.word100 = state.word142 ^ state.word100;
        state.word100 = state.word89 & ~state.word100;
        state.word142 = state.word115 & ~state.word63;
        state.word142 = state.word148 ^ state.word142;
        state.word142 = state.word89 & ~state.word142;
        state.word142 = state.word71 ^ state.word142;
        state.word142 = state.word142 & ~state.word112;
        state.word71 = state.word115 ^ state.word9;
        state.word144 = state.word71 ^ state.word144;
        state.word144 = state.word89 & state.word144;
        state.word144 = state.word95 ^ state.word144;
        state.word95 = state.word134 & ~state.word71;
        state.word95 = state.word9 ^ state.word95;
        // word148 and word95 both get word63 | word95. word95 continues into the word168 chain,
        // while word148 waits to absorb word138.
        state.word148 = state.word63 | state.word95;
        state.word95 = state.word63 | state.word95;
        state.word64 = state.word134 & ~state.word71;
        state.word64 = state.word115 ^ state.word64;
        state.word95 = state.word64 ^ state.word95;
        state.word95 = state.word89 & ~state.word95;
        state.word95 = state.word168 ^ state.word95;
        state.word95 = state.word95 & ~state.word112;
        state.word168 = state.word134 & ~state.word71;
        state.word168 = state.word63 | state.word168;
        state.word114 = state.word134 & ~state.word115;
        state.word114 = state.word71 ^ state.word114;
        state.word114 = state.word114 ^ state.word63;
        state.word138 = state.word115 ^ state.word138;
        state.word102 = state.word138 ^ state.word102;
        state.word19 = state.word102 ^ state.word19;
        state.word95 = state.word19 ^ state.word95;
        state.word30 = state.word95 ^ state.word30;
        state.word17 = state.word17 & ~state.word30;
        state.word95 = state.word89 & state.word138;
        state.word95 = state.word114 ^ state.word95;
        state.word142 = state.word95 ^ state.word142;
        // word40 is final from here. Its combinations with word24 and word32 repeat some masks:
        // word114 & ~word32 goes to word19, word102 and word183.
        state.word40 = state.word142 ^ state.word40;
        state.word142 = state.word40 ^ state.word24;
        state.word95 = state.word32 | state.word40;
        state.word95 = state.word142 ^ state.word95;
        state.word114 = state.word40 & ~state.word24;
        state.word19 = state.word114 & ~state.word32;
        state.word102 = state.word114 & ~state.word32;
        state.word167 = state.word24 | state.word114;
        state.word175 = state.word167 & ~state.word32;
        state.word136 = state.word167 & ~state.word32;
        state.word136 = state.word24 ^ state.word136;
        state.word60 = state.word114 ^ state.word60;
        state.word183 = state.word114 & ~state.word32;
        state.word183 = state.word24 ^ state.word183;
        state.word97 = state.word40 | state.word24;
        state.word72 = state.word97 ^ state.word72;
        state.word97 = state.word40 & ~state.word32;
        state.word56 = state.word24 & ~state.word40;
        state.word102 = state.word56 ^ state.word102;
        state.word127 = state.word24 & ~state.word56;
        state.word175 = state.word127 ^ state.word175;
        state.word81 = state.word32 | state.word127;
        state.word81 = state.word56 ^ state.word81;
        state.word185 = state.word56 & ~state.word32;
        state.word185 = state.word167 ^ state.word185;
        state.word167 = state.word56 ^ state.word32;
        state.word94 = state.word40 & ~state.word32;
        state.word94 = state.word40 ^ state.word94;
        state.word171 = state.word40 & state.word24;
        state.word171 = state.word171 & ~state.word32;
        state.word171 = state.word127 ^ state.word171;
        // word148 still holds word63 | word95 and word138 holds word115 ^ word138. Both come from
        // the word115 block above.
        state.word148 = state.word138 ^ state.word148;
        state.word148 = state.word89 & state.word148;
        state.word168 = state.word138 ^ state.word168;
        state.word148 = state.word168 ^ state.word148;
        state.word148 = state.word148 | state.word112;
        state.word148 = state.word144 ^ state.word148;
        state.word12 = state.word148 ^ state.word12;
        state.word148 = state.word134 & state.word115;
        state.word148 = state.word71 ^ state.word148;
        state.word71 = state.word63 & state.word148;
        state.word71 = state.word138 ^ state.word71;
        state.word100 = state.word71 ^ state.word100;
        state.word148 = state.word63 & ~state.word148;
        state.word148 = state.word64 ^ state.word148;
        state.word148 = state.word89 & state.word148;
        state.word148 = state.word44 ^ state.word148;
        state.word148 = state.word112 | state.word148;
        state.word148 = state.word100 ^ state.word148;
        // word26 is final from here. The closing block splits it against the word4 and word50
        // masks and the second word42.
        state.word26 = state.word148 ^ state.word26;
        // Together with the next line this gives word148 = word4 & ~word26. With word4=1100 and
        // word26=1010 the AND is 1000 and the XOR leaves 0100.
        state.word148 = state.word26 & state.word4;
        state.word148 = state.word4 ^ state.word148;
        state.word148 = state.word42 & ~state.word148;
        state.word100 = state.word26 & state.word180;
        state.word100 = state.word4 ^ state.word100;
        // word44 and word100 receive the same value. word100 overwrites the mask it was derived
        // from.
        state.word44 = state.word42 & ~state.word100;
        state.word100 = state.word42 & ~state.word100;
        state.word64 = state.word4 ^ state.word26;
        state.word64 = state.word42 & ~state.word64;
        // Together with the next line this gives word71 = word139 & ~word26.
        state.word71 = state.word26 & state.word139;
        state.word71 = state.word139 ^ state.word71;
        state.word138 = state.word42 & ~state.word26;
        state.word144 = state.word26 & state.word4;
        state.word144 = state.word186 ^ state.word144;
        state.word144 = state.word42 & ~state.word144;
        state.word168 = state.word26 & ~state.word180;
        state.word168 = state.word181 ^ state.word168;
        state.word138 = state.word168 ^ state.word138;
        state.word148 = state.word168 ^ state.word148;
        state.word148 = state.word148 & ~state.word124;
        state.word168 = state.word26 & ~state.word4;
        state.word168 = state.word181 ^ state.word168;
        state.word168 = state.word42 & state.word168;
        // Together with the next line this gives word127 = word181 & ~word26.
        state.word127 = state.word26 & state.word181;
        state.word127 = state.word181 ^ state.word127;
        state.word174 = state.word26 & ~state.word181;
        state.word174 = state.word50 ^ state.word174;
        state.word64 = state.word174 ^ state.word64;
        state.word64 = state.word64 & ~state.word124;
        // word68 still holds word4 | word50. The next lines keep lanes of word26 outside it, clear
        // word42's lanes, and force word124's lanes on.
        state.word68 = state.word26 & ~state.word68;
        state.word68 = state.word68 & ~state.word42;
        state.word68 = state.word124 | state.word68;
        state.word68 = state.word138 ^ state.word68;
        state.word138 = state.word26 & state.word50;
        state.word138 = state.word186 ^ state.word138;
        state.word138 = state.word42 & ~state.word138;
        state.word174 = state.word26 & state.word4;
        state.word174 = state.word42 & ~state.word174;
        state.word174 = state.word71 ^ state.word174;
        state.word174 = state.word174 & ~state.word124;
        state.word177 = state.word26 & ~state.word181;
        state.word177 = state.word4 ^ state.word177;
        // The step ends by folding word177 into word1 and word1 into word74. Both were last
        // written right after the second word42 update.
        state.word1 = state.word177 ^ state.word1;
        state.word74 = state.word1 ^ state.word74;
    }
}
