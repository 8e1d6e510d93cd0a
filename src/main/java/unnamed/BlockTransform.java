package unnamed;

/**
 * One round of the bitsliced network: rewrites the words of the CipherState that the round was
 * built on. The two byte arrays are the block and key buffers of the caller.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
