package ec;

import java.math.BigInteger;

/**
 * A point of a curve in affine coordinates; null coordinates make the point at infinity.
 * kind is 1 for a prime curve's point and 0 for a binary curve's.
 */
public final class CurvePoint {
    public final Curve curve;
    public final BigInteger x;
    public final BigInteger y;
    public final int kind;

    public CurvePoint(Curve curve, BigInteger x, BigInteger y, int kind) {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.kind = kind;
    }
}
