package app.keys;

import asn1.Asn1Sequence;

/**
 * A parsed structure, which must be an ASN.1 sequence; equal when the sequences are.
 */
public final class AsnObject {
    public final Asn1Sequence sequence;

    public AsnObject(Asn1Sequence sequence) {
        this.sequence = sequence;
    }

    /**
     * Anything that is not a sequence throws IllegalArgumentException.
     */
    public static AsnObject from(Object obj) {
        Asn1Sequence sequence = Asn1Sequence.getInstance(obj);
        if (sequence == null) {
            throw new IllegalArgumentException("null structure");
        }
        return new AsnObject(sequence);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AsnObject && sequence.equals(((AsnObject) other).sequence);
    }

    @Override
    public int hashCode() {
        return sequence.hashCode();
    }
}
