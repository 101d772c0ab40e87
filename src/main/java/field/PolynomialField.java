package field;

/**
 * GF(2^m) built over GF(2) by an irreducible polynomial, held as its exponents in ascending
 * order, e.g. {0, 7, 163} for x^163 + x^7 + 1.
 */
public final class PolynomialField {
    public final GenericPrimeField subfield;
    public final int[] exponents;

    public PolynomialField(GenericPrimeField subfield, int[] exponents) {
        this.subfield = subfield;
        this.exponents = exponents;
    }
}
