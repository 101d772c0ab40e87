/*
 * Builds a binary extension field from its reduction polynomial's exponents: it checks for a
 * constant term and strictly ascending exponents, then wraps a copy over the shared GF_2.
 */
package field;

import java.math.BigInteger;

public final class FieldFactory {
    public static final GenericPrimeField GF_2 = new GenericPrimeField(BigInteger.valueOf(2));
    public static final GenericPrimeField GF_3 = new GenericPrimeField(BigInteger.valueOf(3));

    /**
     * The binary field whose reduction polynomial has these exponents, which must start at 0 and
     * strictly increase.
     */
    public static PolynomialField binaryExtensionField(int[] exponents) {
        if (exponents[0] != 0) {
            throw new IllegalArgumentException("Irreducible polynomials in GF(2) must have constant term");
        }
        // Duplicates fail too: {0, 7, 7} stops at i = 2.
        for (int i = 1; i < exponents.length; i++) {
            if (exponents[i] <= exponents[i - 1]) {
                throw new IllegalArgumentException("Polynomial exponents must be monotonically increasing");
            }
        }
        // The clone keeps the caller's later edits out of the field.
        return new PolynomialField(GF_2, exponents.clone());
    }
}
