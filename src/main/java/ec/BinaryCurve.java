package ec;

import field.PolynomialField;

import java.math.BigInteger;

/**
 * A curve y^2 + xy = x^3 + ax^2 + b over GF(2^m), reduced by x^m + x^k3 + x^k2 + x^k1 + 1
 * (k2 = k3 = 0 for a trinomial).
 */
public final class BinaryCurve extends Curve {
    public final PolynomialField field;
    public int m;
    public int k1;
    public int k2;
    public int k3;

    public BinaryCurve(PolynomialField field) {
        this.field = field;
    }

    @Override
    public BigInteger fieldElement(BigInteger x) {
        if (x == null || x.signum() < 0 || x.bitLength() > m) {
            throw new IllegalArgumentException("x value invalid in F2m field element");
        }
        return x;
    }
}
