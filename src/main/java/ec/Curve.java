package ec;

import java.math.BigInteger;

/**
 * An elliptic curve y^2 + ... = x^3 + ax + b over some field: its coefficients, its point at
 * infinity and the coordinate system its points use.
 */
public abstract class Curve {
    public CurvePoint infinity;
    public BigInteger coefficientA;
    public BigInteger coefficientB;
    public int coordinateSystem;

    /** x as an element of the curve's field; a value outside the field throws. */
    public abstract BigInteger fieldElement(BigInteger x);
}
