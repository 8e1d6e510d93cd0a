/*
 * Applies one fixed network of bitwise operations to the integer fields of a shared CipherState.
 * CipherRound keeps the state object given at construction, and each call to transform rewrites many of
 * its fields in place using only AND, AND-NOT, OR and XOR. No shift or arithmetic appears, so bit
 * i of every result depends only on bit i of the fields it reads, and each bit position is an
 * independent evaluation of the same network. Some fields are lasting values, updated by XOR with
 * their own earlier value, while others are scratch slots overwritten many times, so the order of
 * statements is part of the result. Each call starts from whatever the previous call left, so
 * calls on one CipherState must not overlap.
 */
package unnamed;

/**
 * Has no state of its own besides the CipherState reference; every input and output of transform is a
 * field of that object.
 */
final class CipherRound implements BlockTransform {
    /**
     * Holds the caller's object itself, not a copy, so every write in transform is visible to anything
     * else holding the same CipherState. Nothing in this class reassigns it after construction.
     */
    private CipherState state;

    CipherRound(CipherState state){
        // No null check here: a null state is stored as given and only fails, with a
        // NullPointerException, on the first field access in transform.
        this.state = state;
    }
    // Mixes the shared state words in place; the byte arrays are not read or written here.
    @Override
    public final void transform(byte[] input, byte[] output) {
        // x34, x139, x105 and x69 are folded into x67, which is XORed into x64 and then into x45.
        // Per bit, a & ~b keeps a bit of a only where b is 0; for example, x67 = 1100 and x34 =
        // 1010 give 0100. The incoming x64 reaches later code only through x45, because x64 is
        // overwritten in the x62 & ~x152 step and nothing reads it in between.
        state.x67 = state.x67 & ~ state.x34;
        state.x67 = state.x139 ^ state.x67;
        state.x67 = state.x105 | state.x67;
        state.x67 = state.x69 ^ state.x67;
        state.x64 = state.x67 ^ state.x64;
        state.x45 = state.x64 ^ state.x45;
        // x114 follows the same pattern with x2, x94, x34 and x152. The OR with x34 sets every bit
        // where x34 is 1 before the XOR with x152, so at those positions x114 ends up as the
        // inverse of x152.
        state.x114 = state.x2 | state.x114;
        state.x114 = state.x94 ^ state.x114;
        state.x114 = state.x114 | state.x34;
        state.x114 = state.x152 ^ state.x114;
        state.x96 = state.x114 ^ state.x96;
        // The mask with x10 zeroes x96 wherever x10 is 0. At those bits x96 becomes exactly x141
        // after the next XOR, and x43 changes by x141 alone.
        state.x96 = state.x10 & state.x96;
        state.x96 = state.x141 ^ state.x96;
        state.x43 = state.x96 ^ state.x43;
        // This is the only use of the incoming x78: it is XORed with x116 and folded into x30. On
        // the next line x78 becomes scratch. The updated x30 and x0 then drive the dense group of
        // terms that follows.
        state.x78 = state.x116 ^ state.x78;
        state.x30 = state.x78 ^ state.x30;
        // x116, x96, x141 and x114 all restart from x62, x54 and this x78. Their earlier values
        // are discarded, not combined, so these steps can only run after every earlier read of
        // those fields.
        state.x78 = state.x30 & state.x0;
        state.x116 = state.x62 & ~ state.x78;
        state.x96 = state.x62 & state.x78;
        state.x141 = state.x62 & state.x78;
        state.x141 = state.x54 & ~ state.x141;
        state.x114 = state.x54 & state.x78;
        // x0 & ~x78, with x78 = x30 & x0, equals x0 & ~x30 per bit. With x0 = 1 and x30 = 1 it
        // gives 0; with x0 = 1 and x30 = 0 it gives 1.
        state.x152 = state.x0 & ~ state.x78;
        // x94, x64 and x67 each start from the same x62 & ~x152. They must read x152 before x152
        // itself is overwritten with that expression a few steps later, or they would see the
        // changed value.
        state.x94 = state.x62 & ~ state.x152;
        state.x64 = state.x62 & ~ state.x152;
        state.x64 = state.x30 ^ state.x64;
        state.x67 = state.x62 & ~ state.x152;
        state.x67 = state.x78 ^ state.x67;
        state.x67 = state.x67 | state.x54;
        state.x152 = state.x62 & ~ state.x152;
        // x69 and x139 form a separate chain over x30, x160, x163, x38, x108, x6 and x59. x139
        // takes this first x69 before x69 is rebuilt from x160 & ~x30, so swapping those steps
        // would change x139.
        state.x69 = state.x30 | state.x160;
        state.x69 = state.x163 ^ state.x69;
        state.x69 = state.x69 ^ state.x38;
        state.x139 = state.x108 & ~ state.x30;
        state.x139 = state.x139 & state.x38;
        state.x139 = state.x163 ^ state.x139;
        // The & ~x6 clears x139 wherever x6 is 1, so at those bits x139 becomes exactly x69 after
        // the next XOR.
        state.x139 = state.x139 & ~ state.x6;
        state.x139 = state.x69 ^ state.x139;
        state.x69 = state.x160 & ~ state.x30;
        state.x69 = state.x59 ^ state.x69;
        state.x69 = state.x69 & state.x38;
        // x97 = x30 | x0 is a short-lived helper. x87, x111, x162 and x116 are built from it, and
        // then it is replaced by x116 ^ x54 right after x116 absorbs it.
        state.x97 = state.x30 | state.x0;
        state.x87 = state.x62 & ~ state.x97;
        state.x87 = state.x97 ^ state.x87;
        state.x87 = state.x54 & ~ state.x87;
        state.x111 = state.x62 & state.x97;
        state.x111 = state.x30 ^ state.x111;
        // x114 still holds x54 & x78 from the start of this group. It takes x111 here, before x111
        // is narrowed to x54 & x111 two steps later.
        state.x114 = state.x111 ^ state.x114;
        state.x114 = state.x38 | state.x114;
        state.x111 = state.x54 & state.x111;
        state.x162 = state.x97 | state.x54;
        state.x116 = state.x97 ^ state.x116;
        state.x97 = state.x116 ^ state.x54;
        // x18 = x30 & ~x0 is the mirror of x0 & ~x30, with the roles swapped. Per bit it is 1 only
        // when x30 = 1 and x0 = 0.
        state.x18 = state.x30 & ~ state.x0;
        state.x152 = state.x18 ^ state.x152;
        state.x152 = state.x152 & ~ state.x54;
        state.x152 = state.x153 ^ state.x152;
        state.x130 = state.x18 ^ state.x62;
        state.x111 = state.x130 ^ state.x111;
        state.x130 = state.x18 & ~ state.x54;
        state.x130 = state.x116 ^ state.x130;
        state.x130 = state.x38 | state.x130;
        state.x96 = state.x18 ^ state.x96;
        state.x116 = state.x62 & state.x18;
        state.x116 = state.x78 ^ state.x116;
        state.x116 = state.x54 & ~ state.x116;
        state.x116 = state.x96 ^ state.x116;
        state.x116 = state.x116 & ~ state.x38;
        state.x116 = state.x97 ^ state.x116;
        state.x18 = state.x62 & state.x18;
        // The x116 ^ x54 value of x97 was last read when x116 was finished just above. x97 is now
        // reused as x30 ^ x0.
        state.x97 = state.x30 ^ state.x0;
        state.x18 = state.x97 ^ state.x18;
        state.x67 = state.x18 ^ state.x67;
        state.x67 = state.x67 & ~ state.x38;
        // x96 and x99 read x78 while it still holds x30 & x0. The next chain overwrites x78, so
        // these two statements must stay ahead of it.
        state.x96 = state.x62 & state.x97;
        state.x96 = state.x78 ^ state.x96;
        state.x99 = state.x62 & ~ state.x97;
        state.x99 = state.x78 ^ state.x99;
        // x78 becomes a new chain over x60, x30, x38, x6 and x14. The final x14 & ~x78 zeroes it
        // wherever x14 is 0. The result is not read again until it is XORed with x94 just before
        // the x29 update.
        state.x78 = state.x60 & ~ state.x30;
        state.x78 = state.x60 ^ state.x78;
        state.x78 = state.x78 & state.x38;
        state.x78 = state.x30 ^ state.x78;
        state.x78 = state.x78 & ~ state.x6;
        state.x78 = state.x30 ^ state.x78;
        state.x78 = state.x14 & ~ state.x78;
        // x147 = x0 & ~x30 is the same per-bit value x152 held before its last overwrite. It is
        // read up to the x94 update and then reused as scratch when x96 drives its group.
        state.x147 = state.x0 & ~ state.x30;
        state.x144 = state.x62 & state.x147;
        state.x66 = state.x54 & ~ state.x144;
        state.x66 = state.x64 ^ state.x66;
        state.x66 = state.x38 | state.x66;
        state.x66 = state.x111 ^ state.x66;
        state.x144 = state.x54 & state.x144;
        state.x144 = state.x99 ^ state.x144;
        state.x99 = state.x62 & state.x147;
        state.x99 = state.x97 ^ state.x99;
        // x141 still holds x54 & ~(x62 & x78) from the start of the group. After the XOR with x99,
        // the OR with x38 sets every bit where x38 is 1.
        state.x141 = state.x99 ^ state.x141;
        state.x141 = state.x38 | state.x141;
        state.x99 = state.x62 & state.x147;
        state.x99 = state.x147 ^ state.x99;
        state.x99 = state.x54 & state.x99;
        state.x99 = state.x18 ^ state.x99;
        // x130 still holds the x38-ORed value built earlier. The mask with x46 zeroes it wherever
        // x46 is 0, so at those bits x121 changes by x66 alone.
        state.x130 = state.x99 ^ state.x130;
        state.x130 = state.x46 & state.x130;
        state.x130 = state.x66 ^ state.x130;
        state.x121 = state.x130 ^ state.x121;
        // Three consumers read the updated x121 at once: x161 gains its bits by OR, x76 loses them
        // by AND-NOT, and x130, no longer needed, is reused as x121 | x157.
        state.x161 = state.x121 | state.x161;
        state.x76 = state.x76 & ~ state.x121;
        state.x130 = state.x121 | state.x157;
        // This x66 chain ends in the x9 update. The & ~ with x46 clears x66 wherever x46 is 1, so
        // at those bits x9 changes by x116 alone.
        state.x66 = state.x54 & state.x147;
        state.x66 = state.x153 ^ state.x66;
        state.x66 = state.x66 & ~ state.x38;
        state.x66 = state.x144 ^ state.x66;
        state.x66 = state.x46 & ~ state.x66;
        state.x66 = state.x116 ^ state.x66;
        state.x9 = state.x66 ^ state.x9;
        // With x9 updated, x9, x134, x115 and x89 feed a dense group. x137, x151, x164, x86 and
        // x158 are XORed with their own earlier values, so their incoming values still matter.
        // x116, x144, x99, x18, x97 and x66 restart from scratch.
        state.x66 = state.x9 & state.x134;
        // x116 and x144 are given the same value, x66 & ~x115, and then go separate ways: x116
        // later becomes x74 ^ x116, while x144 becomes x151 ^ x144.
        state.x116 = state.x66 & ~ state.x115;
        state.x144 = state.x66 & ~ state.x115;
        state.x137 = state.x66 ^ state.x137;
        state.x66 = state.x9 & ~ state.x134;
        state.x153 = state.x66 & ~ state.x115;
        state.x153 = state.x66 ^ state.x153;
        state.x99 = state.x66 ^ state.x115;
        state.x18 = state.x89 & ~ state.x99;
        state.x97 = state.x89 & state.x99;
        state.x97 = state.x137 ^ state.x97;
        state.x66 = state.x66 & state.x89;
        state.x66 = state.x153 ^ state.x66;
        // x153 = x134 ^ x9 serves this group up to its last x151 step. x153 is rebuilt in the x96
        // group before anything reads it again.
        state.x153 = state.x134 ^ state.x9;
        state.x137 = state.x153 & ~ state.x89;
        state.x151 = state.x153 ^ state.x151;
        state.x111 = state.x89 & state.x151;
        state.x64 = state.x89 & ~ state.x151;
        state.x64 = state.x9 ^ state.x64;
        // x124 = x74 & ~x9, with x74 = x134 | x9, reduces to x134 & ~x9 per bit. For example, x134
        // = 1 and x9 = 0 give 1, and x9 = 1 always gives 0.
        state.x74 = state.x134 | state.x9;
        state.x124 = state.x74 & ~ state.x9;
        state.x143 = state.x89 | state.x124;
        state.x143 = state.x99 ^ state.x143;
        state.x164 = state.x124 ^ state.x164;
        state.x124 = state.x164 & state.x89;
        state.x124 = state.x9 ^ state.x124;
        state.x164 = state.x164 & state.x89;
        state.x116 = state.x74 ^ state.x116;
        state.x164 = state.x116 ^ state.x164;
        state.x86 = state.x74 ^ state.x86;
        state.x86 = state.x86 & ~ state.x89;
        state.x116 = state.x9 & ~ state.x115;
        state.x116 = state.x134 ^ state.x116;
        state.x116 = state.x116 & ~ state.x89;
        state.x116 = state.x151 ^ state.x116;
        // x151's XOR-updated value has already gone into x111, x64 and x116. x151 can now be
        // reused, starting again as x134 & ~x9.
        state.x151 = state.x134 & ~ state.x9;
        state.x144 = state.x151 ^ state.x144;
        state.x18 = state.x144 ^ state.x18;
        state.x144 = state.x151 & ~ state.x115;
        state.x144 = state.x74 ^ state.x144;
        state.x111 = state.x144 ^ state.x111;
        state.x137 = state.x144 ^ state.x137;
        state.x151 = state.x151 & ~ state.x115;
        state.x151 = state.x9 ^ state.x151;
        // x158 absorbs x151 here. Later it is ORed with x96, masked by x63, and combined with x18
        // before it is XORed into x40.
        state.x158 = state.x151 ^ state.x158;
        state.x151 = state.x9 ^ state.x115;
        state.x151 = state.x89 | state.x151;
        state.x151 = state.x153 ^ state.x151;
        // x94 still holds x62 & ~x152 from the x30/x0 terms. It is completed here and folded into
        // x67, after which x94 is reused for a chain over x126, x30, x38 and x6.
        state.x94 = state.x147 ^ state.x94;
        state.x94 = state.x54 & state.x94;
        state.x94 = state.x96 ^ state.x94;
        state.x67 = state.x94 ^ state.x67;
        state.x94 = state.x126 ^ state.x30;
        state.x94 = state.x94 & ~ state.x38;
        state.x94 = state.x126 ^ state.x94;
        state.x94 = state.x6 | state.x94;
        // x126's incoming value was read only by the previous few statements, so x126 is reused as
        // x60 & ~x30 for the x65 and x96 chains.
        state.x126 = state.x60 & ~ state.x30;
        state.x65 = state.x126 ^ state.x65;
        state.x65 = state.x6 | state.x65;
        // x96 is rebuilt and finally XORed with x33, which itself stays unchanged. The result acts
        // as the common input to the x41, x57 and x3 group that follows.
        state.x96 = state.x126 & state.x38;
        state.x96 = state.x163 ^ state.x96;
        state.x96 = state.x6 | state.x96;
        state.x96 = state.x126 ^ state.x96;
        state.x96 = state.x14 & state.x96;
        state.x96 = state.x139 ^ state.x96;
        state.x96 = state.x96 ^ state.x33;
        // x164 and x158 are finished with this new x96 before x96 meets x41. AND-NOT clears the
        // bits set in x96 while OR sets them, so the two react to x96 in opposite ways.
        state.x164 = state.x164 & ~ state.x96;
        state.x164 = state.x137 ^ state.x164;
        // x137 is reused in quick succession. As x96 & ~x41, its AND with x57 goes to x139, and
        // its XOR with x57 goes into x13. Then it becomes x41 | x96 for the terms that follow.
        state.x137 = state.x96 & ~ state.x41;
        state.x139 = state.x57 & state.x137;
        state.x137 = state.x137 ^ state.x57;
        state.x13 = state.x137 ^ state.x13;
        state.x158 = state.x158 | state.x96;
        state.x137 = state.x41 | state.x96;
        state.x126 = state.x57 & ~ state.x137;
        state.x126 = state.x96 ^ state.x126;
        state.x126 = state.x126 & state.x3;
        state.x163 = state.x57 & state.x137;
        state.x147 = state.x57 & ~ state.x137;
        state.x153 = state.x3 & ~ state.x147;
        state.x153 = state.x128 ^ state.x153;
        // x128's incoming value has just been consumed by x153, so x128 can now hold x137 & ~x96.
        // Since x137 is x41 | x96, this equals x41 & ~x96 per bit.
        state.x128 = state.x137 & ~ state.x96;
        state.x144 = state.x137 ^ state.x57;
        state.x74 = state.x3 | state.x144;
        state.x131 = state.x137 ^ state.x131;
        state.x126 = state.x131 ^ state.x126;
        // x131 is first XORed into x126 and then reused as x96 & x41. x138 = x96 & ~x131 therefore
        // equals x96 & ~x41.
        state.x131 = state.x96 & state.x41;
        state.x99 = state.x3 | state.x131;
        state.x100 = state.x131 ^ state.x57;
        state.x100 = state.x100 ^ state.x3;
        state.x138 = state.x96 & ~ state.x131;
        state.x139 = state.x138 ^ state.x139;
        state.x72 = state.x138 ^ state.x72;
        state.x72 = state.x3 | state.x72;
        state.x72 = state.x57 ^ state.x72;
        state.x150 = state.x138 ^ state.x150;
        state.x138 = state.x3 & ~ state.x150;
        // x106 = x41 ^ x96 feeds x163, x155 and two x57-masked variants. Order matters here: x150
        // goes into x155 before x150 itself is rebuilt from x57 & x106.
        state.x106 = state.x41 ^ state.x96;
        state.x163 = state.x106 ^ state.x163;
        state.x163 = state.x3 | state.x163;
        state.x155 = state.x57 & state.x106;
        state.x155 = state.x131 ^ state.x155;
        state.x155 = state.x155 & ~ state.x3;
        state.x155 = state.x150 ^ state.x155;
        state.x150 = state.x57 & state.x106;
        state.x150 = state.x128 ^ state.x150;
        state.x150 = state.x3 & ~ state.x150;
        state.x106 = state.x57 & ~ state.x106;
        state.x106 = state.x137 ^ state.x106;
        state.x106 = state.x3 | state.x106;
        state.x106 = state.x147 ^ state.x106;
        // x79 is XOR-updated with x96 and then folded into both x163 and x127, so x127 changes by
        // x79's old value combined with x96.
        state.x79 = state.x96 ^ state.x79;
        state.x163 = state.x79 ^ state.x163;
        state.x127 = state.x79 ^ state.x127;
        // x96 now finishes the results of the x9 group: x124, x18, x64, x111 and x86 are each ORed
        // with x96 or masked by ~x96 and then XORed with a partner. x124 must read x66 before x66
        // is rebuilt as x3 & ~x96.
        state.x124 = state.x96 | state.x124;
        state.x124 = state.x66 ^ state.x124;
        state.x66 = state.x3 & ~ state.x96;
        state.x66 = state.x139 ^ state.x66;
        state.x18 = state.x18 & ~ state.x96;
        state.x18 = state.x97 ^ state.x18;
        state.x64 = state.x64 & ~ state.x96;
        state.x64 = state.x151 ^ state.x64;
        // x151 = x96 ^ (x57 & ~x96) reduces to x96 | x57 per bit. For example, x96 = 0 and x57 = 1
        // give 1, and x96 = 1 always gives 1.
        state.x151 = state.x57 & ~ state.x96;
        state.x151 = state.x96 ^ state.x151;
        state.x150 = state.x151 ^ state.x150;
        state.x151 = state.x3 | state.x151;
        state.x111 = state.x111 & ~ state.x96;
        state.x111 = state.x116 ^ state.x111;
        state.x86 = state.x96 | state.x86;
        state.x86 = state.x143 ^ state.x86;
        // x143 was last read by x86, so it is reused for a chain over x75, x30, x59, x108 and
        // x160. x71, and later x59, receive parts of that chain.
        state.x143 = state.x75 & ~ state.x30;
        state.x143 = state.x59 ^ state.x143;
        state.x59 = state.x143 & state.x38;
        state.x71 = state.x143 ^ state.x71;
        state.x143 = state.x108 & ~ state.x30;
        state.x143 = state.x160 ^ state.x143;
        state.x59 = state.x143 ^ state.x59;
        state.x59 = state.x6 | state.x59;
        // x75 & ~x30 was already computed into x143, but x143 no longer holds it at this point, so
        // it is computed again.
        state.x75 = state.x75 & ~ state.x30;
        state.x75 = state.x108 ^ state.x75;
        state.x75 = state.x75 & state.x38;
        // The earlier value of x160 was last read in the x143 chain just above. x160 is now reused
        // as x30 ^ x62.
        state.x160 = state.x30 ^ state.x62;
        state.x162 = state.x160 ^ state.x162;
        state.x141 = state.x162 ^ state.x141;
        state.x87 = state.x160 ^ state.x87;
        // x114 collects x87 and is then masked by ~x46, so wherever x46 is 1 the update to x11 is
        // x67 alone.
        state.x114 = state.x87 ^ state.x114;
        state.x114 = state.x46 & ~ state.x114;
        state.x114 = state.x67 ^ state.x114;
        state.x11 = state.x114 ^ state.x11;
        // x114 is reused as (x30 | x60) ^ x92 and is read by both x69 and x75. x30 | x60 is
        // computed again for the next chain because x114 and x75 change in between.
        state.x114 = state.x30 | state.x60;
        state.x114 = state.x92 ^ state.x114;
        state.x69 = state.x114 ^ state.x69;
        state.x75 = state.x114 ^ state.x75;
        state.x59 = state.x75 ^ state.x59;
        state.x75 = state.x30 | state.x60;
        state.x75 = state.x22 ^ state.x75;
        state.x75 = state.x75 & ~ state.x38;
        state.x75 = state.x6 | state.x75;
        state.x75 = state.x69 ^ state.x75;
        // The & ~ with x14 leaves x75 at 0 wherever x14 is 1. x75 is then left untouched until it
        // joins the x108 chain and goes into x55.
        state.x75 = state.x14 & ~ state.x75;
        state.x69 = state.x30 | state.x108;
        state.x69 = state.x38 & state.x69;
        state.x69 = state.x143 ^ state.x69;
        state.x94 = state.x69 ^ state.x94;
        // x78 still holds the x14-masked chain built from x60. Adding x94 completes the value
        // XORed into x29, and x29 together with x45 drives the next group.
        state.x78 = state.x94 ^ state.x78;
        state.x29 = state.x78 ^ state.x29;
        state.x78 = state.x45 ^ state.x29;
        state.x95 = state.x29 | state.x95;
        state.x95 = state.x73 ^ state.x95;
        // x73 and x95 split the same x95 value by x121: x73 keeps the bits where x121 is 0, and
        // x95 becomes x121 & ~x95. Per bit, at most one of them is 1 before each is XORed with
        // x113.
        state.x73 = state.x95 & ~ state.x121;
        state.x95 = state.x121 & ~ state.x95;
        state.x113 = state.x113 & ~ state.x29;
        state.x113 = state.x110 ^ state.x113;
        state.x73 = state.x113 ^ state.x73;
        // x34 is XOR-updated only after its reads in the opening block. The later x26 and x105
        // terms read this new value.
        state.x34 = state.x73 ^ state.x34;
        state.x95 = state.x113 ^ state.x95;
        state.x149 = state.x95 ^ state.x149;
        // x145 is split by x121 the same way as x95 and x73, with x85 and x107 as the XOR
        // partners. x62 receives the result only after all of its reads in the x30/x0 terms.
        state.x145 = state.x145 & ~ state.x29;
        state.x145 = state.x85 ^ state.x145;
        state.x85 = state.x145 & ~ state.x121;
        state.x145 = state.x121 & ~ state.x145;
        // x95, x113, x73, x110, x94, x69, x143 and x145 now restart from x45 and x29. x113 and x73
        // get the same value but diverge later, when each takes a different XOR partner in the x53
        // group.
        state.x95 = state.x45 & ~ state.x29;
        state.x113 = state.x95 & ~ state.x37;
        state.x73 = state.x95 & ~ state.x37;
        state.x110 = state.x45 & state.x29;
        state.x94 = state.x29 & ~ state.x110;
        state.x69 = state.x37 | state.x94;
        // x143 = (x29 | x45) & ~x29 reduces to x45 & ~x29 per bit, the same value x95 took a few
        // steps earlier.
        state.x143 = state.x29 | state.x45;
        state.x143 = state.x143 & ~ state.x29;
        state.x107 = state.x29 | state.x107;
        state.x107 = state.x120 ^ state.x107;
        state.x85 = state.x107 ^ state.x85;
        state.x62 = state.x85 ^ state.x62;
        state.x145 = state.x107 ^ state.x145;
        state.x52 = state.x145 ^ state.x52;
        state.x145 = state.x29 & ~ state.x45;
        // x122 takes x30. Its XOR with x68 is masked by ~x38 and then by x46 before it becomes the
        // update for x61, so wherever x46 is 0 the update is x141.
        state.x122 = state.x30 ^ state.x122;
        state.x68 = state.x122 ^ state.x68;
        state.x68 = state.x68 & ~ state.x38;
        state.x68 = state.x152 ^ state.x68;
        state.x68 = state.x46 & state.x68;
        state.x68 = state.x141 ^ state.x68;
        state.x61 = state.x68 ^ state.x61;
        // The updated x61 combines with x15, x31, x23, x7 and x39. x15 & ~x61 and x15 & x61 are
        // computed many times because the fields holding them are overwritten between uses.
        state.x68 = state.x31 | state.x61;
        state.x141 = state.x15 & ~ state.x61;
        state.x152 = state.x15 & ~ state.x61;
        state.x122 = state.x15 & state.x61;
        state.x122 = state.x31 & ~ state.x122;
        state.x133 = state.x61 ^ state.x133;
        // x107 = x61 & ~x23, so x120 = x61 & ~x107 equals x61 & x23 per bit. x67 receives that
        // same value a few steps later.
        state.x107 = state.x61 & ~ state.x23;
        state.x85 = state.x15 & state.x107;
        state.x120 = state.x61 & ~ state.x107;
        state.x114 = state.x31 & ~ state.x120;
        state.x92 = state.x15 & ~ state.x107;
        state.x92 = state.x107 ^ state.x92;
        state.x67 = state.x61 & state.x23;
        state.x87 = state.x67 ^ state.x15;
        state.x68 = state.x87 ^ state.x68;
        state.x87 = state.x87 & state.x31;
        state.x160 = state.x15 & state.x61;
        state.x162 = state.x15 & ~ state.x61;
        state.x162 = state.x162 & state.x31;
        state.x162 = state.x140 ^ state.x162;
        state.x162 = state.x7 & ~ state.x162;
        state.x140 = state.x15 & ~ state.x61;
        state.x140 = state.x107 ^ state.x140;
        state.x107 = state.x15 & state.x61;
        state.x107 = state.x67 ^ state.x107;
        state.x116 = state.x107 & state.x31;
        state.x97 = state.x107 & ~ state.x31;
        state.x97 = state.x107 ^ state.x97;
        state.x97 = state.x7 & state.x97;
        state.x97 = state.x39 | state.x97;
        state.x107 = state.x15 & state.x61;
        state.x139 = state.x15 & ~ state.x61;
        state.x139 = state.x67 ^ state.x139;
        state.x139 = state.x139 & state.x31;
        state.x139 = state.x133 ^ state.x139;
        state.x139 = state.x7 & state.x139;
        // x133 becomes x23 ^ x61, and x107 is rebuilt from it. x107's previous value, x15 & x61,
        // is consumed by this XOR.
        state.x133 = state.x23 ^ state.x61;
        state.x107 = state.x133 ^ state.x107;
        state.x107 = state.x107 & ~ state.x31;
        state.x107 = state.x140 ^ state.x107;
        state.x67 = state.x15 & ~ state.x133;
        state.x67 = state.x67 & state.x31;
        state.x141 = state.x133 ^ state.x141;
        state.x116 = state.x141 ^ state.x116;
        state.x116 = state.x7 & state.x116;
        state.x116 = state.x68 ^ state.x116;
        state.x87 = state.x133 ^ state.x87;
        state.x136 = state.x87 ^ state.x136;
        // x87's previous value went into x136, so x87 is reused as x61 & ~x110. This new x87 is
        // not read again until it is XORed with x95 in the x53 group.
        state.x87 = state.x61 & ~ state.x110;
        state.x133 = state.x23 & ~ state.x61;
        state.x68 = state.x31 & ~ state.x133;
        state.x68 = state.x140 ^ state.x68;
        state.x68 = state.x7 & state.x68;
        state.x152 = state.x133 ^ state.x152;
        state.x140 = state.x31 & ~ state.x152;
        state.x140 = state.x120 ^ state.x140;
        state.x68 = state.x140 ^ state.x68;
        // The mask with ~x39 leaves x68 at 0 wherever x39 is 1, so at those bits x50 changes by
        // x116 alone.
        state.x68 = state.x68 & ~ state.x39;
        state.x68 = state.x116 ^ state.x68;
        state.x50 = state.x68 ^ state.x50;
        state.x152 = state.x31 & ~ state.x152;
        state.x152 = state.x92 ^ state.x152;
        state.x162 = state.x152 ^ state.x162;
        // x152 = x133 | x61, with x133 = x23 & ~x61, reduces to x23 | x61 per bit.
        state.x152 = state.x133 | state.x61;
        state.x160 = state.x152 ^ state.x160;
        state.x122 = state.x160 ^ state.x122;
        state.x122 = state.x7 & state.x122;
        state.x122 = state.x114 ^ state.x122;
        // The OR with x39 sets x122 wherever x39 is 1. At those bits x122 ends as NOT x136, XORed
        // with x28.
        state.x122 = state.x122 | state.x39;
        state.x122 = state.x136 ^ state.x122;
        state.x122 = state.x122 ^ state.x28;
        state.x85 = state.x152 ^ state.x85;
        state.x67 = state.x85 ^ state.x67;
        state.x139 = state.x67 ^ state.x139;
        state.x139 = state.x139 & ~ state.x39;
        state.x139 = state.x162 ^ state.x139;
        // x54 is XOR-updated only after all of its reads in the x30/x0 terms. The x0 group near
        // the end reads this new value.
        state.x54 = state.x139 ^ state.x54;
        state.x139 = state.x15 & state.x133;
        state.x139 = state.x133 ^ state.x139;
        state.x139 = state.x7 & ~ state.x139;
        state.x139 = state.x107 ^ state.x139;
        state.x97 = state.x139 ^ state.x97;
        state.x32 = state.x97 ^ state.x32;
        // x108's incoming value has not changed since the x69/x139 chain first read it, and it is
        // consumed here. The result joins x75 and goes into x55, which then clears bits of x48 and
        // turns x91 into x55 & ~x91.
        state.x108 = state.x108 & ~ state.x30;
        state.x108 = state.x60 ^ state.x108;
        state.x108 = state.x108 & state.x38;
        state.x108 = state.x6 | state.x108;
        state.x108 = state.x71 ^ state.x108;
        state.x75 = state.x108 ^ state.x75;
        state.x55 = state.x75 ^ state.x55;
        state.x48 = state.x48 & ~ state.x55;
        state.x91 = state.x55 & ~ state.x91;
        // x75 restarts as x38 & ~(x30 | x60). Per bit it is 1 only where x38 is 1 and x30 and x60
        // are both 0.
        state.x75 = state.x30 | state.x60;
        state.x75 = state.x38 & ~ state.x75;
        state.x65 = state.x75 ^ state.x65;
        state.x65 = state.x14 & state.x65;
        state.x65 = state.x59 ^ state.x65;
        state.x51 = state.x65 ^ state.x51;
        state.x142 = state.x51 ^ state.x142;
        // After the x51 update, x5, x27 and x121 shape many terms. x51 & ~x5, x5 & ~x51 and x51 &
        // x5 split each bit according to which of x51 and x5 is set.
        state.x65 = state.x5 | state.x51;
        state.x59 = state.x27 | state.x65;
        state.x59 = state.x121 | state.x59;
        state.x65 = state.x27 | state.x65;
        state.x75 = state.x51 & ~ state.x5;
        state.x108 = state.x75 & ~ state.x27;
        state.x71 = state.x75 & ~ state.x121;
        state.x97 = state.x75 ^ state.x27;
        state.x97 = state.x97 ^ state.x121;
        // x139 = x51 & ~x75, with x75 = x51 & ~x5, reduces to x51 & x5 per bit.
        state.x139 = state.x51 & ~ state.x75;
        state.x107 = state.x121 | state.x139;
        state.x107 = state.x51 ^ state.x107;
        state.x133 = state.x139 ^ state.x27;
        state.x133 = state.x133 & ~ state.x121;
        state.x133 = state.x157 ^ state.x133;
        state.x65 = state.x139 ^ state.x65;
        state.x65 = state.x65 & ~ state.x121;
        state.x65 = state.x51 ^ state.x65;
        state.x139 = state.x75 & ~ state.x27;
        // x157's incoming value was read into x133 just above, so x157 is reused as x27 | x75 and
        // XORed into x76.
        state.x157 = state.x27 | state.x75;
        state.x76 = state.x157 ^ state.x76;
        state.x157 = state.x51 & ~ state.x27;
        state.x162 = state.x51 & state.x5;
        state.x67 = state.x5 ^ state.x51;
        state.x85 = state.x67 & ~ state.x27;
        state.x85 = state.x162 ^ state.x85;
        state.x161 = state.x85 ^ state.x161;
        state.x85 = state.x67 & ~ state.x27;
        state.x85 = state.x75 ^ state.x85;
        state.x157 = state.x67 ^ state.x157;
        state.x157 = state.x121 | state.x157;
        state.x75 = state.x5 & ~ state.x51;
        state.x162 = state.x27 | state.x75;
        state.x162 = state.x67 ^ state.x162;
        state.x157 = state.x162 ^ state.x157;
        state.x162 = state.x27 | state.x75;
        state.x162 = state.x5 ^ state.x162;
        state.x152 = state.x121 | state.x162;
        state.x71 = state.x162 ^ state.x71;
        // x162 = x75 | x51, with x75 now x5 & ~x51, equals x5 | x51 per bit. x162 & ~x27 is
        // computed three times because x136, which holds it, is overwritten after each use.
        state.x162 = state.x75 | state.x51;
        state.x136 = state.x162 & ~ state.x27;
        state.x130 = state.x136 ^ state.x130;
        state.x59 = state.x136 ^ state.x59;
        state.x136 = state.x162 & ~ state.x27;
        state.x136 = state.x51 ^ state.x136;
        state.x152 = state.x136 ^ state.x152;
        state.x136 = state.x162 & ~ state.x27;
        state.x136 = state.x67 ^ state.x136;
        state.x136 = state.x121 | state.x136;
        state.x139 = state.x162 ^ state.x139;
        state.x136 = state.x139 ^ state.x136;
        state.x139 = state.x75 & ~ state.x27;
        state.x139 = state.x67 ^ state.x139;
        state.x139 = state.x121 | state.x139;
        // x139 absorbs x142, which was XORed with the updated x51 when this group began. x142 is
        // reused as scratch in the x63 group.
        state.x139 = state.x142 ^ state.x139;
        state.x108 = state.x75 ^ state.x108;
        state.x108 = state.x108 ^ state.x121;
        // A new chain in which x1, x25 and x80 each consume their incoming values, together with
        // x17, x33, x63 and x103, and ends in the x12 update.
        state.x1 = state.x17 & ~ state.x1;
        state.x25 = state.x1 & ~ state.x25;
        state.x25 = state.x33 & ~ state.x25;
        state.x80 = state.x25 ^ state.x80;
        state.x80 = state.x80 | state.x63;
        state.x80 = state.x103 ^ state.x80;
        state.x12 = state.x80 ^ state.x12;
        // With x12 updated, x80, x103, x25, x33, x1, x70, x17, x104, x129, x146 and x77 are built
        // from x12 and a partner. Partners such as x4, x20, x101 and x146 are read before any of
        // them is overwritten.
        state.x80 = state.x12 & ~ state.x101;
        state.x80 = state.x80 & ~ state.x36;
        state.x103 = state.x12 & state.x4;
        state.x103 = state.x20 ^ state.x103;
        state.x25 = state.x4 ^ state.x12;
        state.x33 = state.x12 & ~ state.x112;
        state.x33 = state.x112 ^ state.x33;
        state.x33 = state.x33 | state.x36;
        state.x1 = state.x12 & state.x4;
        state.x1 = state.x70 ^ state.x1;
        state.x70 = state.x12 & ~ state.x146;
        state.x70 = state.x112 ^ state.x70;
        state.x17 = state.x70 | state.x36;
        state.x17 = state.x25 ^ state.x17;
        state.x70 = state.x70 | state.x36;
        state.x70 = state.x1 ^ state.x70;
        state.x70 = state.x28 | state.x70;
        state.x1 = state.x12 & ~ state.x20;
        state.x1 = state.x98 ^ state.x1;
        state.x33 = state.x1 ^ state.x33;
        state.x104 = state.x12 & state.x104;
        state.x104 = state.x36 | state.x104;
        // x1 = x12 & ~x4 is combined with x146 before x146 is rebuilt as x12 & x146, so these
        // steps must stay in this order.
        state.x1 = state.x12 & ~ state.x4;
        state.x1 = state.x146 ^ state.x1;
        state.x104 = state.x1 ^ state.x104;
        state.x70 = state.x104 ^ state.x70;
        state.x129 = state.x12 & ~ state.x129;
        state.x129 = state.x101 ^ state.x129;
        state.x80 = state.x129 ^ state.x80;
        state.x129 = state.x12 & ~ state.x146;
        state.x129 = state.x129 & ~ state.x36;
        state.x129 = state.x103 ^ state.x129;
        state.x129 = state.x129 & ~ state.x28;
        state.x129 = state.x17 ^ state.x129;
        state.x146 = state.x12 & state.x146;
        state.x146 = state.x112 ^ state.x146;
        state.x77 = state.x146 ^ state.x77;
        state.x77 = state.x28 | state.x77;
        state.x77 = state.x33 ^ state.x77;
        // x58 selects the update for x63: where x58 is 0 the update is x70, and where x58 is 1 it
        // is x70 XOR NOT x77.
        state.x33 = state.x58 & ~ state.x77;
        state.x33 = state.x70 ^ state.x33;
        state.x63 = state.x33 ^ state.x63;
        // After the x63 update, x31, x39, x55 and x47 shape a new group. x101 = x31 & ~x33, with
        // x33 = x31 & ~x63, equals x31 & x63 per bit.
        state.x33 = state.x31 & ~ state.x63;
        state.x112 = state.x39 & ~ state.x33;
        state.x17 = state.x33 ^ state.x39;
        state.x17 = state.x17 & ~ state.x55;
        state.x103 = state.x39 & state.x33;
        state.x103 = state.x103 & ~ state.x55;
        state.x103 = state.x33 ^ state.x103;
        state.x101 = state.x31 & ~ state.x33;
        state.x104 = state.x39 & ~ state.x101;
        state.x104 = state.x101 ^ state.x104;
        state.x101 = state.x39 & ~ state.x101;
        state.x101 = state.x55 | state.x101;
        state.x1 = state.x39 & ~ state.x33;
        // x98 = x63 ^ x31 is read by x25, x142, x67, x112 and its own update before it is rebuilt
        // from x63 & x31.
        state.x98 = state.x63 ^ state.x31;
        state.x25 = state.x39 & state.x98;
        state.x25 = state.x33 ^ state.x25;
        state.x142 = state.x39 & state.x98;
        state.x67 = state.x98 ^ state.x39;
        state.x67 = state.x67 & ~ state.x55;
        state.x112 = state.x98 ^ state.x112;
        state.x101 = state.x112 ^ state.x101;
        state.x98 = state.x39 & ~ state.x98;
        state.x98 = state.x33 ^ state.x98;
        state.x48 = state.x98 ^ state.x48;
        state.x48 = state.x47 & ~ state.x48;
        state.x98 = state.x63 & state.x31;
        state.x98 = state.x39 & state.x98;
        state.x98 = state.x31 ^ state.x98;
        state.x98 = state.x55 | state.x98;
        state.x33 = state.x39 & ~ state.x63;
        state.x98 = state.x33 ^ state.x98;
        // x124 and x164 still hold their values from the x96 group. Masked by x63 and combined
        // with x64 and x86, they update x12 a second time and x30.
        state.x124 = state.x63 & ~ state.x124;
        state.x124 = state.x64 ^ state.x124;
        state.x12 = state.x124 ^ state.x12;
        state.x164 = state.x164 & ~ state.x63;
        state.x164 = state.x86 ^ state.x164;
        state.x30 = state.x164 ^ state.x30;
        // x164 is reused as x63 | x31. x118 absorbs it and is later split by x55 into the x124 and
        // x118 terms.
        state.x164 = state.x63 | state.x31;
        state.x118 = state.x164 ^ state.x118;
        state.x124 = state.x55 & ~ state.x118;
        state.x124 = state.x104 ^ state.x124;
        state.x124 = state.x47 & ~ state.x124;
        state.x118 = state.x55 | state.x118;
        state.x64 = state.x55 & ~ state.x164;
        state.x64 = state.x112 ^ state.x64;
        state.x64 = state.x47 & state.x64;
        state.x112 = state.x39 & state.x63;
        // x111 still holds its x96-masked value. This x63 mask and x86 produce the x26 update,
        // after which x26 is paired with x34 and x50.
        state.x111 = state.x63 & ~ state.x111;
        state.x111 = state.x86 ^ state.x111;
        state.x26 = state.x111 ^ state.x26;
        state.x111 = state.x50 & state.x26;
        state.x86 = state.x34 ^ state.x26;
        // x33, x162, x160, x114 and x92 split x26 and x34 per bit: both set, only x34, only x26,
        // and either. x114 = x26 | (x34 & ~x26) reduces to x26 | x34, the same value as x92.
        state.x33 = state.x34 & state.x26;
        state.x162 = state.x34 & ~ state.x26;
        state.x114 = state.x26 | state.x162;
        state.x160 = state.x26 & ~ state.x34;
        state.x92 = state.x26 | state.x34;
        state.x68 = state.x39 & ~ state.x63;
        state.x68 = state.x63 ^ state.x68;
        state.x116 = state.x68 & ~ state.x55;
        state.x158 = state.x63 & state.x158;
        state.x158 = state.x18 ^ state.x158;
        state.x40 = state.x158 ^ state.x40;
        state.x123 = state.x63 ^ state.x123;
        state.x91 = state.x123 ^ state.x91;
        state.x67 = state.x123 ^ state.x67;
        state.x67 = state.x47 & state.x67;
        state.x67 = state.x91 ^ state.x67;
        // x91's value from x55 has already gone into x91 ^ x123, so x91 is reused as x63 & ~x31
        // and seeds x142, x125, x112 and x1.
        state.x91 = state.x63 & ~ state.x31;
        state.x142 = state.x91 ^ state.x142;
        state.x17 = state.x142 ^ state.x17;
        state.x48 = state.x17 ^ state.x48;
        state.x125 = state.x91 ^ state.x125;
        state.x125 = state.x125 & ~ state.x55;
        state.x125 = state.x25 ^ state.x125;
        state.x125 = state.x47 & state.x125;
        state.x125 = state.x103 ^ state.x125;
        // The OR with x89 sets x125 wherever x89 is 1, so at those bits x8 changes by NOT x112.
        state.x125 = state.x89 | state.x125;
        state.x112 = state.x91 ^ state.x112;
        state.x112 = state.x47 & ~ state.x112;
        state.x112 = state.x101 ^ state.x112;
        state.x125 = state.x112 ^ state.x125;
        state.x8 = state.x125 ^ state.x8;
        state.x125 = state.x39 & state.x91;
        state.x125 = state.x91 ^ state.x125;
        state.x125 = state.x125 & ~ state.x55;
        state.x125 = state.x164 ^ state.x125;
        state.x124 = state.x125 ^ state.x124;
        state.x124 = state.x124 & ~ state.x89;
        state.x124 = state.x48 ^ state.x124;
        state.x124 = state.x124 ^ state.x58;
        state.x1 = state.x91 ^ state.x1;
        state.x116 = state.x1 ^ state.x116;
        state.x64 = state.x116 ^ state.x64;
        // x91 = x31 | (x63 & ~x31) reduces to x31 | x63 per bit.
        state.x91 = state.x31 | state.x91;
        state.x116 = state.x91 ^ state.x39;
        state.x116 = state.x116 & ~ state.x55;
        state.x116 = state.x68 ^ state.x116;
        state.x116 = state.x47 & ~ state.x116;
        state.x116 = state.x98 ^ state.x116;
        state.x116 = state.x89 | state.x116;
        state.x116 = state.x67 ^ state.x116;
        // x60 is XOR-updated after x116 is ORed with x89. x30 and x60 are then combined again, and
        // x60 & ~x30 is computed three times, into x67, x68 and x48.
        state.x60 = state.x116 ^ state.x60;
        state.x116 = state.x30 | state.x60;
        state.x116 = state.x60 ^ state.x116;
        state.x67 = state.x60 & ~ state.x30;
        state.x98 = state.x60 & ~ state.x122;
        state.x68 = state.x60 & ~ state.x30;
        state.x1 = state.x30 | state.x60;
        state.x48 = state.x60 & ~ state.x30;
        state.x91 = state.x39 & state.x91;
        state.x91 = state.x164 ^ state.x91;
        state.x118 = state.x91 ^ state.x118;
        state.x118 = state.x47 & state.x118;
        state.x91 = state.x55 | state.x91;
        state.x91 = state.x104 ^ state.x91;
        state.x118 = state.x91 ^ state.x118;
        state.x118 = state.x118 & ~ state.x89;
        state.x118 = state.x64 ^ state.x118;
        state.x10 = state.x118 ^ state.x10;
        // x77 still holds the x28-based value from the x12 group. Masking it with ~x58 and adding
        // x70 gives the x53 update.
        state.x77 = state.x77 & ~ state.x58;
        state.x77 = state.x70 ^ state.x77;
        state.x53 = state.x77 ^ state.x53;
        // x53 now meets x29, x45, x37, x110, x145, x78 and x94. x78 still holds x45 ^ x29, x110
        // still holds x45 & x29, and x145 still holds x29 & ~x45 from the x29 group.
        state.x77 = state.x29 ^ state.x53;
        state.x77 = state.x77 & ~ state.x37;
        state.x70 = state.x53 & state.x110;
        state.x70 = state.x70 & ~ state.x37;
        state.x118 = state.x53 & state.x145;
        state.x118 = state.x78 ^ state.x118;
        state.x118 = state.x118 & ~ state.x37;
        state.x64 = state.x53 & state.x78;
        state.x64 = state.x78 ^ state.x64;
        state.x91 = state.x53 & ~ state.x29;
        state.x91 = state.x91 & state.x37;
        state.x104 = state.x53 & ~ state.x45;
        state.x113 = state.x104 ^ state.x113;
        state.x113 = state.x61 & state.x113;
        state.x104 = state.x53 & ~ state.x45;
        state.x104 = state.x94 ^ state.x104;
        state.x118 = state.x104 ^ state.x118;
        state.x113 = state.x118 ^ state.x113;
        // The OR with x7 sets x113 wherever x7 is 1, so at those bits x2 flips by NOT x104.
        state.x113 = state.x113 | state.x7;
        state.x118 = state.x95 ^ state.x53;
        state.x118 = state.x118 ^ state.x37;
        state.x104 = state.x53 & ~ state.x29;
        state.x104 = state.x29 ^ state.x104;
        state.x164 = state.x104 & ~ state.x37;
        state.x164 = state.x78 ^ state.x164;
        state.x104 = state.x37 | state.x104;
        state.x104 = state.x53 ^ state.x104;
        state.x104 = state.x61 & state.x104;
        state.x104 = state.x164 ^ state.x104;
        state.x113 = state.x104 ^ state.x113;
        state.x2 = state.x113 ^ state.x2;
        // x113, x104 and x125 all start as x2 & ~x149. x125 ^ x2 then reduces to x2 & x149 per
        // bit.
        state.x113 = state.x2 & ~ state.x149;
        state.x104 = state.x2 & ~ state.x149;
        state.x164 = state.x162 & state.x2;
        state.x164 = state.x10 | state.x164;
        state.x125 = state.x2 & ~ state.x149;
        state.x125 = state.x2 ^ state.x125;
        // x86 and x160 here are still the x26/x34 splits. x101 keeps x2 & ~x160 only where x10 is
        // 0.
        state.x112 = state.x86 & ~ state.x2;
        state.x101 = state.x2 & ~ state.x160;
        state.x101 = state.x101 & ~ state.x10;
        state.x103 = state.x53 & ~ state.x29;
        state.x103 = state.x110 ^ state.x103;
        state.x73 = state.x103 ^ state.x73;
        state.x73 = state.x61 & state.x73;
        state.x103 = state.x53 & state.x110;
        state.x103 = state.x78 ^ state.x103;
        state.x25 = state.x53 & state.x45;
        state.x91 = state.x25 ^ state.x91;
        state.x91 = state.x61 & state.x91;
        state.x91 = state.x70 ^ state.x91;
        state.x91 = state.x7 | state.x91;
        state.x25 = state.x37 | state.x25;
        state.x25 = state.x64 ^ state.x25;
        state.x73 = state.x25 ^ state.x73;
        state.x95 = state.x53 & state.x95;
        state.x95 = state.x29 ^ state.x95;
        state.x69 = state.x95 ^ state.x69;
        state.x69 = state.x61 & ~ state.x69;
        state.x145 = state.x145 ^ state.x53;
        state.x95 = state.x53 & ~ state.x110;
        state.x95 = state.x143 ^ state.x95;
        state.x95 = state.x37 & ~ state.x95;
        state.x95 = state.x103 ^ state.x95;
        state.x87 = state.x95 ^ state.x87;
        state.x91 = state.x87 ^ state.x91;
        state.x4 = state.x91 ^ state.x4;
        // After the x4 update, x4, x26 and x50 form another split. x25 = x4 & ~x143 equals x4 &
        // x26, and x137 = x25 | x4, with x25 then x26 & ~x4, equals x26 | x4.
        state.x91 = state.x12 & state.x4;
        state.x87 = state.x4 & state.x26;
        state.x95 = state.x50 & state.x87;
        state.x111 = state.x87 ^ state.x111;
        state.x143 = state.x4 & ~ state.x26;
        state.x25 = state.x4 & ~ state.x143;
        state.x64 = state.x50 & ~ state.x25;
        state.x70 = state.x50 & ~ state.x143;
        state.x17 = state.x50 & state.x143;
        state.x142 = state.x50 & state.x143;
        state.x123 = state.x50 & state.x143;
        state.x123 = state.x26 ^ state.x123;
        state.x95 = state.x143 ^ state.x95;
        state.x158 = state.x50 & state.x143;
        state.x143 = state.x50 & ~ state.x143;
        state.x143 = state.x26 ^ state.x143;
        state.x18 = state.x50 & ~ state.x4;
        state.x18 = state.x4 ^ state.x18;
        state.x140 = state.x26 ^ state.x4;
        state.x70 = state.x140 ^ state.x70;
        state.x120 = state.x50 & ~ state.x140;
        state.x120 = state.x87 ^ state.x120;
        state.x87 = state.x50 & state.x140;
        state.x87 = state.x25 ^ state.x87;
        state.x25 = state.x26 | state.x4;
        state.x158 = state.x25 ^ state.x158;
        state.x64 = state.x25 ^ state.x64;
        state.x141 = state.x50 & ~ state.x4;
        state.x141 = state.x140 ^ state.x141;
        state.x79 = state.x50 & ~ state.x4;
        state.x79 = state.x25 ^ state.x79;
        state.x25 = state.x26 & ~ state.x4;
        state.x147 = state.x50 & state.x25;
        state.x142 = state.x25 ^ state.x142;
        state.x137 = state.x25 | state.x4;
        state.x128 = state.x50 & state.x137;
        state.x128 = state.x140 ^ state.x128;
        state.x131 = state.x50 & state.x137;
        state.x131 = state.x26 ^ state.x131;
        state.x154 = state.x53 & ~ state.x94;
        state.x154 = state.x78 ^ state.x154;
        state.x154 = state.x37 | state.x154;
        state.x154 = state.x103 ^ state.x154;
        state.x69 = state.x154 ^ state.x69;
        state.x69 = state.x69 & ~ state.x7;
        state.x69 = state.x73 ^ state.x69;
        state.x16 = state.x69 ^ state.x16;
        // x16 and x32 give x69 = x32 | x16, x73 = x16 & ~x32, x154 = x32 ^ x16 and x103 = x16 &
        // x32. x73 and x154 are masked by x0 after the x0 update.
        state.x69 = state.x16 & ~ state.x32;
        state.x69 = state.x32 ^ state.x69;
        state.x73 = state.x16 & ~ state.x32;
        state.x154 = state.x32 ^ state.x16;
        state.x103 = state.x16 & state.x32;
        // x94 still holds x29 & ~x110. x53 & ~x94 is computed again because the fields that held
        // it have since been reused.
        state.x94 = state.x53 & ~ state.x94;
        state.x94 = state.x110 ^ state.x94;
        state.x77 = state.x94 ^ state.x77;
        state.x94 = state.x61 & ~ state.x77;
        state.x94 = state.x118 ^ state.x94;
        state.x77 = state.x61 & state.x77;
        state.x118 = state.x45 ^ state.x53;
        state.x118 = state.x118 & ~ state.x37;
        state.x118 = state.x145 ^ state.x118;
        state.x77 = state.x118 ^ state.x77;
        state.x77 = state.x77 & ~ state.x7;
        state.x77 = state.x94 ^ state.x77;
        state.x22 = state.x77 ^ state.x22;
        // x22 and x60 split each bit four ways: x60 | x22, x22 & x60, x22 ^ x60 and x22 & ~x60.
        // Each piece is then combined with x30; x77 & ~x30 is computed three times, into x56, x119
        // and x77.
        state.x77 = state.x60 | state.x22;
        state.x48 = state.x77 ^ state.x48;
        state.x94 = state.x77 & ~ state.x60;
        state.x94 = state.x30 | state.x94;
        state.x118 = state.x22 & state.x60;
        state.x145 = state.x30 | state.x118;
        state.x145 = state.x77 ^ state.x145;
        state.x110 = state.x30 | state.x118;
        // x78 = x60 & ~x118, with x118 = x22 & x60, reduces to x60 & ~x22 per bit.
        state.x78 = state.x60 & ~ state.x118;
        state.x132 = state.x78 ^ state.x30;
        state.x68 = state.x22 ^ state.x68;
        state.x82 = state.x22 ^ state.x60;
        state.x81 = state.x30 | state.x82;
        state.x81 = state.x118 ^ state.x81;
        state.x102 = state.x82 & ~ state.x30;
        state.x102 = state.x77 ^ state.x102;
        state.x77 = state.x22 & ~ state.x60;
        state.x110 = state.x77 ^ state.x110;
        state.x56 = state.x77 & ~ state.x30;
        state.x56 = state.x60 ^ state.x56;
        state.x119 = state.x77 & ~ state.x30;
        state.x77 = state.x77 & ~ state.x30;
        state.x77 = state.x82 ^ state.x77;
        // x88 absorbs x146 from the x12 group. The x58 mask and x129 then give the x49 update, and
        // x88 stays untouched until it forms the x58 update near the end.
        state.x88 = state.x146 ^ state.x88;
        state.x88 = state.x28 | state.x88;
        state.x88 = state.x80 ^ state.x88;
        state.x80 = state.x58 & ~ state.x88;
        state.x80 = state.x129 ^ state.x80;
        state.x49 = state.x80 ^ state.x49;
        // Where x49 is 1, x138, x72, x150 and x74 are forced to 1 and x144 is cleared before each
        // is XORed with its x96-group partner.
        state.x138 = state.x49 | state.x138;
        state.x138 = state.x99 ^ state.x138;
        state.x138 = state.x134 | state.x138;
        state.x72 = state.x49 | state.x72;
        state.x72 = state.x127 ^ state.x72;
        state.x150 = state.x49 | state.x150;
        state.x150 = state.x66 ^ state.x150;
        state.x150 = state.x150 & ~ state.x134;
        state.x144 = state.x144 & ~ state.x49;
        state.x144 = state.x100 ^ state.x144;
        state.x74 = state.x49 | state.x74;
        state.x74 = state.x106 ^ state.x74;
        state.x74 = state.x134 | state.x74;
        state.x74 = state.x144 ^ state.x74;
        // x14 is updated from the x134-gated chain. After that it is read only by x14 | x30 and x1
        // & ~x14.
        state.x14 = state.x74 ^ state.x14;
        state.x74 = state.x14 | state.x30;
        state.x144 = state.x1 & ~ state.x14;
        state.x155 = state.x49 | state.x155;
        state.x155 = state.x163 ^ state.x155;
        state.x138 = state.x155 ^ state.x138;
        // x0 is updated only after all of its reads in the x30/x0 terms. The new value splits x54
        // into x54 & x0 and x54 & ~x0, and the latter is computed five times into different
        // fields.
        state.x0 = state.x138 ^ state.x0;
        state.x138 = state.x32 & ~ state.x0;
        state.x138 = state.x8 & ~ state.x138;
        state.x155 = state.x54 & ~ state.x0;
        state.x163 = state.x54 & ~ state.x0;
        state.x106 = state.x54 & state.x0;
        state.x100 = state.x54 & state.x0;
        state.x100 = state.x30 & ~ state.x100;
        state.x66 = state.x54 & ~ state.x0;
        state.x73 = state.x0 & state.x73;
        state.x154 = state.x154 & ~ state.x0;
        state.x127 = state.x54 & ~ state.x0;
        state.x127 = state.x127 & state.x30;
        state.x99 = state.x54 & ~ state.x0;
        // x13 still holds its value from the x96 group. Clearing it where x49 is 1, then adding
        // x153 and ORing in x134, gives the x36 update.
        state.x13 = state.x13 & ~ state.x49;
        state.x13 = state.x153 ^ state.x13;
        state.x13 = state.x134 | state.x13;
        state.x13 = state.x72 ^ state.x13;
        state.x36 = state.x13 ^ state.x36;
        // x151 from the x96 group, masked by ~x49 and combined with x126 and x150, becomes the
        // x105 update. x105 then splits against x160, x34, x114, x92, x86 and x26.
        state.x151 = state.x151 & ~ state.x49;
        state.x151 = state.x126 ^ state.x151;
        state.x150 = state.x151 ^ state.x150;
        state.x105 = state.x150 ^ state.x105;
        // Per bit, x160 is still x26 & ~x34, x114 and x92 are x26 | x34, and x86 is x34 ^ x26. x2
        // and x10 then gate each term.
        state.x150 = state.x105 & state.x160;
        state.x150 = state.x150 & ~ state.x2;
        state.x151 = state.x160 ^ state.x105;
        state.x151 = state.x2 | state.x151;
        state.x126 = state.x105 & state.x34;
        state.x126 = state.x33 ^ state.x126;
        state.x33 = state.x126 & ~ state.x2;
        state.x13 = state.x105 & state.x114;
        state.x13 = state.x2 | state.x13;
        state.x72 = state.x105 & ~ state.x92;
        state.x72 = state.x86 ^ state.x72;
        state.x112 = state.x72 ^ state.x112;
        state.x112 = state.x112 & ~ state.x10;
        state.x112 = state.x150 ^ state.x112;
        state.x150 = state.x105 & ~ state.x34;
        state.x150 = state.x86 ^ state.x150;
        state.x13 = state.x150 ^ state.x13;
        state.x150 = state.x105 & state.x34;
        state.x150 = state.x34 ^ state.x150;
        state.x150 = state.x2 | state.x150;
        state.x162 = state.x105 & state.x162;
        state.x151 = state.x162 ^ state.x151;
        state.x151 = state.x151 | state.x10;
        state.x162 = state.x105 & state.x34;
        state.x162 = state.x160 ^ state.x162;
        state.x162 = state.x162 & ~ state.x2;
        state.x162 = state.x126 ^ state.x162;
        state.x162 = state.x162 & ~ state.x10;
        state.x162 = state.x13 ^ state.x162;
        // x13's previous value went into x162, so x13 is reused as x10 & (x2 | x105).
        state.x13 = state.x2 | state.x105;
        state.x13 = state.x10 & state.x13;
        state.x126 = state.x105 & ~ state.x86;
        state.x126 = state.x34 ^ state.x126;
        state.x153 = state.x2 | state.x126;
        state.x80 = state.x105 & ~ state.x34;
        state.x80 = state.x2 | state.x80;
        state.x80 = state.x126 ^ state.x80;
        state.x92 = state.x105 & ~ state.x92;
        state.x92 = state.x160 ^ state.x92;
        state.x126 = state.x105 & state.x160;
        state.x126 = state.x26 ^ state.x126;
        state.x126 = state.x2 | state.x126;
        state.x126 = state.x72 ^ state.x126;
        state.x101 = state.x126 ^ state.x101;
        state.x126 = state.x105 & ~ state.x26;
        state.x126 = state.x86 ^ state.x126;
        state.x150 = state.x126 ^ state.x150;
        state.x13 = state.x150 ^ state.x13;
        state.x150 = state.x10 | state.x150;
        state.x150 = state.x80 ^ state.x150;
        state.x33 = state.x126 ^ state.x33;
        state.x33 = state.x33 | state.x10;
        state.x33 = state.x92 ^ state.x33;
        // x92's value x160 ^ (x105 & ~x92) went into x33, so x92 is reused as x105 & ~x160 and
        // folded into x151.
        state.x92 = state.x105 & ~ state.x160;
        state.x92 = state.x34 ^ state.x92;
        state.x92 = state.x92 & ~ state.x2;
        state.x151 = state.x92 ^ state.x151;
        state.x114 = state.x105 & state.x114;
        state.x114 = state.x160 ^ state.x114;
        state.x153 = state.x114 ^ state.x153;
        state.x164 = state.x153 ^ state.x164;
        // Every earlier read of x58 saw its incoming value, because it is written only here. The
        // update from x88 and x129 goes into x35.
        state.x58 = state.x88 & ~ state.x58;
        state.x58 = state.x129 ^ state.x58;
        state.x35 = state.x58 ^ state.x35;
        // The updated x35 gates x161, x65, x75, x157, x130 and x76, each by OR or AND-NOT, and
        // combines with x19, x27, x57 and x3 in the final group.
        state.x161 = state.x35 | state.x161;
        state.x161 = state.x133 ^ state.x161;
        state.x161 = state.x161 & state.x43;
        state.x65 = state.x65 & ~ state.x35;
        state.x65 = state.x108 ^ state.x65;
        state.x75 = state.x35 | state.x75;
        state.x75 = state.x97 ^ state.x75;
        state.x97 = state.x19 & ~ state.x35;
        state.x108 = state.x19 & ~ state.x97;
        state.x133 = state.x3 | state.x108;
        state.x58 = state.x27 | state.x108;
        state.x108 = state.x27 | state.x108;
        state.x108 = state.x57 & state.x108;
        state.x129 = state.x97 & ~ state.x27;
        state.x129 = state.x97 ^ state.x129;
        state.x129 = state.x57 & state.x129;
        state.x157 = state.x157 & ~ state.x35;
        state.x157 = state.x152 ^ state.x157;
        state.x161 = state.x157 ^ state.x161;
        // x6 is updated only after all of its reads as a mask in the x30 chains. The new x6 is
        // then paired with x122 and x60.
        state.x6 = state.x161 ^ state.x6;
        // x161 = (x6 | x122) ^ x122 reduces to x6 & ~x122 per bit, and both x157 and x161 get it
        // masked by x60.
        state.x161 = state.x6 | state.x122;
        state.x161 = state.x122 ^ state.x161;
        state.x157 = state.x161 & state.x60;
        state.x161 = state.x161 & state.x60;
        // x152 keeps x52 only where x60 & ~x6 is 0.
        state.x152 = state.x60 & ~ state.x6;
        state.x152 = state.x52 & ~ state.x152;
        state.x88 = state.x6 | state.x122;
        state.x153 = state.x88 & ~ state.x60;
        state.x88 = state.x60 | state.x88;
        state.x114 = state.x35 ^ state.x27;
        state.x114 = state.x57 & state.x114;
        state.x160 = state.x35 & ~ state.x27;
        state.x160 = state.x19 ^ state.x160;
        state.x160 = state.x57 & ~ state.x160;
        state.x160 = state.x19 ^ state.x160;
        state.x160 = state.x3 | state.x160;
        state.x160 = state.x129 ^ state.x160;
        state.x160 = state.x160 & ~ state.x11;
        state.x130 = state.x35 | state.x130;
        state.x130 = state.x59 ^ state.x130;
        state.x130 = state.x43 & ~ state.x130;
        state.x130 = state.x65 ^ state.x130;
        // x135 selects how the x105-group results land. & ~x135 or OR with x135 shapes x151, x101,
        // x112, x33 and x125 before they update x39, x45, x134 and x33.
        state.x135 = state.x130 ^ state.x135;
        state.x151 = state.x151 & ~ state.x135;
        state.x151 = state.x13 ^ state.x151;
        state.x39 = state.x151 ^ state.x39;
        state.x101 = state.x101 & ~ state.x135;
        state.x101 = state.x164 ^ state.x101;
        // This is x45's second XOR update. Every read between the two updates saw the value set by
        // the first.
        state.x45 = state.x101 ^ state.x45;
        state.x101 = state.x2 & ~ state.x135;
        state.x112 = state.x135 | state.x112;
        state.x112 = state.x162 ^ state.x112;
        state.x134 = state.x112 ^ state.x134;
        state.x33 = state.x135 | state.x33;
        state.x33 = state.x150 ^ state.x33;
        state.x33 = state.x33 ^ state.x43;
        state.x125 = state.x125 & ~ state.x135;
        state.x76 = state.x35 | state.x76;
        state.x76 = state.x107 ^ state.x76;
        state.x76 = state.x76 & state.x43;
        // x107 = x35 ^ x19 goes into x159. x150 and a new x159 are then derived from that updated
        // value and x57.
        state.x107 = state.x35 ^ state.x19;
        state.x159 = state.x107 ^ state.x159;
        state.x150 = state.x159 ^ state.x57;
        state.x159 = state.x57 | state.x159;
        // x112 = x35 & ~x19 seeds x162, x93, x164, x151 and x58. x164 and x151 both start as x112
        // & ~x27.
        state.x112 = state.x35 & ~ state.x19;
        state.x162 = state.x112 ^ state.x27;
        state.x162 = state.x162 ^ state.x57;
        state.x93 = state.x112 ^ state.x93;
        state.x108 = state.x93 ^ state.x108;
        state.x108 = state.x108 & ~ state.x3;
        state.x164 = state.x112 & ~ state.x27;
        state.x151 = state.x112 & ~ state.x27;
        state.x151 = state.x97 ^ state.x151;
        state.x58 = state.x112 ^ state.x58;
        state.x13 = state.x57 & ~ state.x58;
        state.x13 = state.x151 ^ state.x13;
        state.x108 = state.x13 ^ state.x108;
        state.x58 = state.x57 & state.x58;
        // x35 & ~x27 is built into x13 twice, because the first copy is consumed by x114 before
        // the second is masked by x57.
        state.x13 = state.x35 & ~ state.x27;
        state.x13 = state.x97 ^ state.x13;
        state.x114 = state.x13 ^ state.x114;
        state.x114 = state.x114 & ~ state.x3;
        state.x13 = state.x35 & ~ state.x27;
        state.x13 = state.x57 & ~ state.x13;
        // The final steps leave x151 = x97 ^ (x27 | x35) and x130 = x151 | x57. Like every field
        // written here, both stay in the state after transform returns.
        state.x151 = state.x27 | state.x35;
        state.x151 = state.x97 ^ state.x151;
        state.x130 = state.x151 | state.x57;
    }
}
