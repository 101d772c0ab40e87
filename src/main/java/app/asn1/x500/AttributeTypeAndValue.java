package app.asn1.x500;

import asn1.ASN1Encodable;

import asn1.DerSequenceObject;
import asn1.EncodableObject;
import asn1.EncodableVector;
import asn1.ObjectIdentifier;
import asn1.PrimitiveObject;
import asn1.SequenceObject;

/**
 * Pairs an ASN.1 object identifier with its value, reads them from a two-element sequence and
 * writes them back as a DER sequence of the same two items.
 */
public final class AttributeTypeAndValue extends EncodableObject {
    public ObjectIdentifier type;
    public ASN1Encodable value;

    /**
     * Returns an existing instance as it is and rejects null. Otherwise element 0 must be an
     * ObjectIdentifier or the cast throws ClassCastException, and elements after index 1 are
     * ignored.
     */
    public static AttributeTypeAndValue getInstance(ASN1Encodable encodable) {
        if (encodable instanceof AttributeTypeAndValue) {
            return (AttributeTypeAndValue) encodable;
        }
        if (encodable == null) {
            throw new IllegalArgumentException("null value in getInstance()");
        }
        SequenceObject sequence = SequenceObject.getInstance(encodable);
        AttributeTypeAndValue attribute = new AttributeTypeAndValue();
        attribute.type = (ObjectIdentifier) sequence.getObjectAt(0);
        attribute.value = sequence.getObjectAt(1);
        return attribute;
    }

    @Override
    public final PrimitiveObject toASN1Primitive() {
        EncodableVector vector = new EncodableVector(2);
        vector.add(type);
        vector.add(value);
        DerSequenceObject sequence = new DerSequenceObject(vector);
        sequence.bodyLength = -1;
        return sequence;
    }
}
