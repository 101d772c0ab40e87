package ec;

import field.GenericPrimeField;

import java.math.BigInteger;

/**
 * A curve y^2 = x^3 + ax + b over GF(q).
 */
public final class PrimeCurve extends Curve {
    public final GenericPrimeField field;
    public BigInteger q;
    /** 2^bitLength(q) - q for moduli whose top 64 bits are set, used for fast reduction; else null. */
    public BigInteger r;

    public PrimeCurve(GenericPrimeField field) {
        this.field = field;
    }

    @Override
    public BigInteger fieldElement(BigInteger x) {
        if (x == null || x.signum() < 0 || x.compareTo(q) >= 0) {
            throw new IllegalArgumentException("x value invalid for Fp field element");
        }
        return x;
    }
}
