package shared;

import app.galois.GaloisField;

/**
 * Reed-Solomon encoder over a Galois field: fills the tail of a codeword array with the
 * remainder of the data words divided by the code's generator polynomial.
 */
public final class ErasureCode {
    public final GaloisField field;

    public ErasureCode(GaloisField field) {
        this.field = field;
    }

    /**
     * The first words.length - ecCount entries are the data; the last ecCount are overwritten
     * with the check words.
     */
    public void encode(int ecCount, int[] words) {
        if (ecCount == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataCount = words.length - ecCount;
        if (dataCount <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        // Generator (x - a^b)(x - a^(b+1))...(x - a^(b+ecCount-1)), highest degree first.
        int[] generator = {1};
        for (int i = 0; i < ecCount; i++) {
            int root = field.expTable[(i + field.generatorBase) % (field.size - 1)];
            int[] next = new int[generator.length + 1];
            for (int j = 0; j < generator.length; j++) {
                next[j] ^= generator[j];
                next[j + 1] ^= field.multiply(generator[j], root);
            }
            generator = next;
        }
        // Long division of data * x^ecCount by the monic generator; only the remainder is kept.
        int[] remainder = new int[ecCount];
        for (int i = 0; i < dataCount; i++) {
            int factor = words[i] ^ remainder[0];
            System.arraycopy(remainder, 1, remainder, 0, ecCount - 1);
            remainder[ecCount - 1] = 0;
            for (int j = 0; j < ecCount; j++) {
                remainder[j] ^= field.multiply(generator[j + 1], factor);
            }
        }
        System.arraycopy(remainder, 0, words, dataCount, ecCount);
    }
}
