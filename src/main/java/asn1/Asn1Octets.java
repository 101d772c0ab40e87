/*
 * Wraps a non-null byte array under tag 0x04. getInstance accepts instances, encodables or DER
 * bytes.
 */
package asn1;

/**
 * OCTET STRING.
 */
public class Asn1Octets extends Asn1Primitive {
    public final byte[] octets;

    public Asn1Octets(byte[] octets) {
        if (octets == null) {
            throw new NullPointerException("'string' cannot be null");
        }
        this.octets = octets;
    }

    public static Asn1Octets getInstance(Object obj) {
        return Asn1Objects.instance(obj, Asn1Octets.class);
    }

    @Override
    public int tag() {
        return 0x04;
    }

    @Override
    public byte[] contents() {
        // A copy, so changes to the returned array do not reach octets.
        return octets.clone();
    }
}
