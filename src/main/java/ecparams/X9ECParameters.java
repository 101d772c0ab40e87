/*
 * Decodes X9.62 elliptic-curve domain parameters from an ASN.1 sequence into a curve, base point,
 * order n, optional cofactor h and optional seed. fromSequence checks the version and reads the
 * field ID to choose between a prime field and a characteristic-two field. It then builds the
 * matching PrimeCurve or BinaryCurve with coefficients a and b, and finally takes the base point
 * and seed. Bad versions, unknown field or basis types and inconsistent basis exponents throw
 * IllegalArgumentException; a null input returns null.
 */
package ecparams;

import asn1.Asn1BitString;
import asn1.Asn1DerOctetString;
import asn1.Asn1EncodableVector;
import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1ObjectIdentifier;
import asn1.Asn1Octets;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;

import ec.BinaryCurve;
import ec.Curve;
import ec.CurvePoint;
import ec.PrimeCurve;

import field.FieldFactory;
import field.GenericPrimeField;
import field.PolynomialField;

import java.math.BigInteger;

import asn1.ASN1Encodable;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.math.ec.ECConstants;

import util.ByteArrays;

public final class X9ECParameters extends Asn1Object implements X9ObjectIdentifiers {
    /**
     * The only version number that fromSequence accepts in element 0.
     */
    public static final BigInteger ONE = BigInteger.valueOf(1L);
    public Curve curve;
    public ASN1Encodable basePoint;
    public BigInteger n;
    public BigInteger h;
    public byte[] seed;

    public X9ECParameters() {
    }

    /**
     * Expects the elements version, fieldID, curve, base point and order n, plus an optional sixth
     * element for the cofactor; the curve element holds a, b and an optional seed bit string.
     */
    public static X9ECParameters fromSequence(Asn1Sequence seq) {
        byte[] seedBytes = null;
        if (seq != null) {
            Asn1Sequence s = Asn1Sequence.getInstance(seq);
            X9ECParameters parameters = new X9ECParameters();
            // Element 0 must be an integer equal to 1; any other type or value is rejected before
            // the rest is read.
            if (!(s.getObjectAt(0) instanceof Asn1Integer) || !((Asn1Integer) s.getObjectAt(0)).hasValue(ONE)) {
                throw new IllegalArgumentException("bad version in X9ECParameters");
            }
            parameters.n = ((Asn1Integer) s.getObjectAt(4)).getValue();
            // h is set only when exactly six elements are present; with five elements it stays
            // null.
            if (s.size() == 6) {
                parameters.h = ((Asn1Integer) s.getObjectAt(5)).getValue();
            }

            ASN1Encodable fieldIdEncodable = s.getObjectAt(1);
            X9Curve curve;
            // A ready X9Curve is used directly. Otherwise the fieldID is read as a sequence whose
            // first element is the field type OID and whose second element, stored in seed, holds
            // the field parameters.
            if (fieldIdEncodable instanceof X9Curve) {
                curve = (X9Curve) fieldIdEncodable;
            } else if (fieldIdEncodable != null) {
                Asn1Sequence fieldIdSeq = Asn1Sequence.getInstance(fieldIdEncodable);
                curve = new X9Curve();
                curve.fieldId = Asn1ObjectIdentifier.getInstance(fieldIdSeq.getObjectAt(0));
                curve.seed = (Asn1Primitive) fieldIdSeq.getObjectAt(1).toASN1Primitive();
            } else {
                curve = null;
            }

            // fd is the curve element: a and b as octet strings, optionally followed by the seed.
            Asn1Sequence fd = Asn1Sequence.getInstance(s.getObjectAt(2));
            Asn1Primitive fieldType = curve.fieldId;
            // For a prime field the parameters hold q as an integer; for a binary one a sequence
            // describing the polynomial.
            boolean isPrimeField = fieldType.isEqualTo(X9ObjectIdentifiers.prime_field);
            Asn1Primitive fieldParameters = curve.seed;
            if (isPrimeField) {
                BigInteger q = ((Asn1Integer) fieldParameters).getValue();
                // a and b are read as unsigned big-endian magnitudes, so a single 0xFF byte gives
                // 255, not -1.
                BigInteger a = new BigInteger(1, Asn1Octets.getInstance(fd.getObjectAt(0)).octets);
                BigInteger b = new BigInteger(1, Asn1Octets.getInstance(fd.getObjectAt(1)).octets);
                GenericPrimeField gf2 = FieldFactory.GF_2;
                int bitLength = q.bitLength();
                // q must be positive with a bit length of at least 2, so 0, 1 and negative values
                // fail; for example, q = 1 has a bit length of 1.
                if (q.signum() <= 0 || bitLength < 2) {
                    throw new IllegalArgumentException("'characteristic' must be >= 2");
                }

                // characteristics 2 and 3 use the shared field instances
                GenericPrimeField primeField;
                selectField:
                {
                    // After the check above, only q = 2 (binary 10) and q = 3 (binary 11) have a
                    // bit length of 2, so every q from 4 up takes the new GenericPrimeField below.
                    if (bitLength < 3) {
                        int value = q.intValue();
                        if (value == 2) {
                            primeField = FieldFactory.GF_2;
                            break selectField;
                        }
                        if (value == 3) {
                            primeField = FieldFactory.GF_3;
                            break selectField;
                        }
                    }
                    primeField = new GenericPrimeField(q);
                }

                PrimeCurve primeCurve = new PrimeCurve(primeField);
                primeCurve.q = q;
                // For r, a 256-bit q gives q >> 192, its top 64 bits; if those bits are all ones
                // the long value is -1 and r becomes 2^256 - q, otherwise r is null.
                int qBitLength = q.bitLength();
                // residue is only kept for moduli of at least 96 bits whose top 64 bits are all set
                primeCurve.r = qBitLength >= 96 && q.shiftRight(qBitLength - 64).longValue() == -1L
                        ? ECConstants.ONE.shiftLeft(qBitLength).subtract(q) : null;
                primeCurve.infinity = new CurvePoint(primeCurve, null, null, 1);
                primeCurve.coefficientA = primeCurve.fieldElement(a);
                primeCurve.coefficientB = primeCurve.fieldElement(b);
                primeCurve.coordinateSystem = 4;
                parameters.curve = primeCurve;
            } else {
                // Any field type other than prime or characteristic-two is rejected.
                if (!fieldType.isEqualTo(X9ObjectIdentifiers.characteristic_two_field)) {
                    throw new IllegalArgumentException("This type of ECCurve is not implemented");
                }

                Asn1Sequence s2 = Asn1Sequence.getInstance(fieldParameters);
                // Field parameters are m, a basis OID, and basis data: one integer k1 for tpBasis,
                // or a sequence k1, k2, k3 for ppBasis.
                int m = ((Asn1Integer) s2.getObjectAt(0)).intValue();
                Asn1Primitive basis = (Asn1ObjectIdentifier) s2.getObjectAt(1);
                int k1;
                int k2;
                int k3;
                // tpBasis sets only k1 and leaves k2 and k3 at 0, so unless k1 is 0 it reaches the
                // k2 == 0 branch below; ppBasis reads all three values.
                if (basis.isEqualTo(X9ObjectIdentifiers.tpBasis)) {
                    k1 = Asn1Integer.getInstance(s2.getObjectAt(2)).intValue();
                    k3 = 0;
                    k2 = 0;
                } else {
                    if (!basis.isEqualTo(X9ObjectIdentifiers.ppBasis)) {
                        throw new IllegalArgumentException("This type of EC basis is not implemented");
                    }

                    Asn1Sequence p = Asn1Sequence.getInstance(s2.getObjectAt(2));
                    k1 = Asn1Integer.getInstance(p.getObjectAt(0)).intValue();
                    k2 = Asn1Integer.getInstance(p.getObjectAt(1)).intValue();
                    k3 = Asn1Integer.getInstance(p.getObjectAt(2)).intValue();
                }

                BigInteger a = new BigInteger(1, Asn1Octets.getInstance(fd.getObjectAt(0)).octets);
                BigInteger b = new BigInteger(1, Asn1Octets.getInstance(fd.getObjectAt(1)).octets);
                // This check applies to both bases, so a tpBasis or ppBasis with k1 = 0 is
                // rejected.
                if (k1 == 0) {
                    throw new IllegalArgumentException("k1 must be > 0");
                }

                PolynomialField binaryField;
                // A ppBasis encoded as k1, 0, 0 is accepted and treated like a trinomial, while
                // k1, 0, 5 fails the k3 check.
                if (k2 == 0) {
                    if (k3 != 0) {
                        throw new IllegalArgumentException("k3 must be 0 if k2 == 0");
                    }
                    // The array holds 0, k1 and m, the exponents of the X9.62 trinomial x^m + x^k1
                    // + 1.
                    binaryField = FieldFactory.binaryExtensionField(new int[]{0, k1, m});
                } else {
                    // ppBasis exponents must rise strictly: for example, 2, 3, 7 passes, while 2,
                    // 7, 7 fails the k3 check.
                    if (k2 <= k1) {
                        throw new IllegalArgumentException("k2 must be > k1");
                    }

                    if (k3 <= k2) {
                        throw new IllegalArgumentException("k3 must be > k2");
                    }

                    binaryField = FieldFactory.binaryExtensionField(new int[]{0, k1, k2, k3, m});
                }

                BinaryCurve binaryCurve = new BinaryCurve(binaryField);
                binaryCurve.m = m;
                binaryCurve.k1 = k1;
                binaryCurve.k2 = k2;
                binaryCurve.k3 = k3;
                binaryCurve.infinity = new CurvePoint(binaryCurve, null, null, 0);
                binaryCurve.coefficientA = binaryCurve.fieldElement(a);
                binaryCurve.coefficientB = binaryCurve.fieldElement(b);
                binaryCurve.coordinateSystem = 6;
                parameters.curve = binaryCurve;
            }

            // The seed is present only when the curve element has three entries; otherwise
            // seedBytes stays null.
            if (fd.size() == 3) {
                seedBytes = ((Asn1BitString) fd.getObjectAt(2)).getBytes();
            }

            ASN1Encodable basePoint = s.getObjectAt(3);
            parameters.basePoint = basePoint;
            // A base point already typed as ECParametersBase is kept. Any other value must be an
            // octet string, whose bytes go through ByteArrays.cloneBytes into a new DER octet
            // string.
            if (!(basePoint instanceof ECParametersBase)) {
                byte[] encoded = ByteArrays.cloneBytes(((Asn1Octets) basePoint).octets);
                parameters.basePoint = new Asn1DerOctetString(encoded);
            }
            parameters.seed = ByteArrays.cloneBytes(seedBytes);
            return parameters;
        }

        // A null sequence returns null rather than throwing.
        return null;
    }

    @Override
    public final Asn1Primitive toASN1Primitive() {
        Asn1EncodableVector vector = new Asn1EncodableVector(6);
        vector.add(new Asn1Integer(ONE));
        vector.add(null);
        throw null;
    }
}
