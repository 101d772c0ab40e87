/*
 * Builds the 16-word input state for each keystream block. Plain ChaCha20 places the key, the
 * block counter and 3 nonce words directly. XChaCha20 first derives a subkey from the key and the
 * first four nonce words, then uses the last two nonce words.
 */
package app.security;

import java.security.InvalidKeyException;
import java.util.Arrays;

/* Variant 0 is ChaCha20 with 96-bit nonces, any other variant is XChaCha20 with 192-bit nonces. */
public final class ChaCha20Engine extends ChaCha20Base {

    public final int variant;

    public ChaCha20Engine(byte[] key, int initialCounter, int variant) throws InvalidKeyException {
        super(key, initialCounter);
        this.variant = variant;
    }

    @Override
    public final int[] createInitialState(int blockCounter, int[] nonce) {
        switch (this.variant) {
            case 0:
                if (nonce.length == 3) {
                    int[] block = new int[16];
                    int[] keyWords = (int[]) this.state;
                    int[] sigma = ChaCha20Util.SIGMA;
                    System.arraycopy(sigma, 0, block, 0, sigma.length);
                    System.arraycopy(keyWords, 0, block, sigma.length, 8);
                    block[12] = blockCounter;
                    System.arraycopy(nonce, 0, block, 13, nonce.length);
                    return block;
                }
                throw new IllegalArgumentException(String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", new Object[]{Integer.valueOf(nonce.length * 32)}));
            default:
                if (nonce.length == 6) {
                    int[] block = new int[16];
                    int[] subkeyState = new int[16];
                    int[] keyWords = (int[]) this.state;
                    int[] sigma = ChaCha20Util.SIGMA;
                    System.arraycopy(sigma, 0, subkeyState, 0, sigma.length);
                    System.arraycopy(keyWords, 0, subkeyState, sigma.length, 8);
                    subkeyState[12] = nonce[0];
                    subkeyState[13] = nonce[1];
                    subkeyState[14] = nonce[2];
                    subkeyState[15] = nonce[3];
                    // Derive a subkey from the key and the first four nonce words.
                    ChaCha20Util.shuffleState(subkeyState);
                    // After the shuffle, with no feed-forward addition, words 0 to 3 and 12 to 15
                    // form the subkey, as in the HChaCha20 step of XChaCha20. Moving 12 to 15 into
                    // 4 to 7 lets copyOf take the first 8 words.
                    subkeyState[4] = subkeyState[12];
                    subkeyState[5] = subkeyState[13];
                    subkeyState[6] = subkeyState[14];
                    subkeyState[7] = subkeyState[15];
                    int[] subkey = Arrays.copyOf(subkeyState, 8);
                    System.arraycopy(sigma, 0, block, 0, sigma.length);
                    System.arraycopy(subkey, 0, block, sigma.length, 8);
                    block[12] = blockCounter;
                    // Word 13 is zeroed and nonce words 4 and 5 fill 14 and 15, so nonce words 0
                    // to 3 affect the block only through the subkey.
                    block[13] = 0;
                    block[14] = nonce[4];
                    block[15] = nonce[5];
                    return block;
                }
                throw new IllegalArgumentException(String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", new Object[]{Integer.valueOf(nonce.length * 32)}));
        }
    }

    @Override
    public final int nonceSizeInBytes() {
        switch (this.variant) {
            case 0:
                return 12;
            default:
                return 24;
        }
    }
}
