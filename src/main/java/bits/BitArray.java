package bits;

import java.util.Arrays;

/**
 * A growable row of bits, packed 32 to an int, bit 0 first.
 */
public final class BitArray {
    public int[] words = new int[1];
    public int size;

    public boolean get(int i) {
        return (words[i >>> 5] & (1 << (i & 31))) != 0;
    }

    /**
     * Appends the low numBits bits of value, most significant first.
     */
    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        for (int bit = numBits - 1; bit >= 0; bit--) {
            if (size == words.length * 32) {
                words = Arrays.copyOf(words, words.length * 2);
            }
            if (((value >>> bit) & 1) != 0) {
                words[size >>> 5] |= 1 << (size & 31);
            }
            size++;
        }
    }
}
