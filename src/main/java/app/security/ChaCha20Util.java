package app.security;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Word-level helpers of the ChaCha20 block function (RFC 8439).
 */
public final class ChaCha20Util {
    /** "expand 32-byte k" as four little-endian words. */
    public static final int[] SIGMA = toIntArray("expand 32-byte k".getBytes(java.nio.charset.StandardCharsets.US_ASCII));

    /**
     * Reads the bytes as little-endian 32-bit words; the length must be a multiple of 4.
     */
    public static int[] toIntArray(byte[] bytes) {
        int[] words = new int[bytes.length / 4];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(words);
        return words;
    }

    /**
     * Runs the 20 rounds (10 column and 10 diagonal rounds) over the 16-word state in place,
     * without adding the input back.
     */
    public static void shuffleState(int[] state) {
        for (int round = 0; round < 10; round++) {
            quarterRound(state, 0, 4, 8, 12);
            quarterRound(state, 1, 5, 9, 13);
            quarterRound(state, 2, 6, 10, 14);
            quarterRound(state, 3, 7, 11, 15);
            quarterRound(state, 0, 5, 10, 15);
            quarterRound(state, 1, 6, 11, 12);
            quarterRound(state, 2, 7, 8, 13);
            quarterRound(state, 3, 4, 9, 14);
        }
    }

    private static void quarterRound(int[] x, int a, int b, int c, int d) {
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 7);
    }
}
