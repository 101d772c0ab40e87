/*
 * Wraps an ASN.1 set of attribute type-and-value pairs, decodes them on request and encodes as the
 * set itself.
 */
package app.asn1.x500;

import asn1.ASN1Encodable;

import asn1.EncodableObject;
import asn1.PrimitiveObject;
import asn1.SetObject;

public final class RelativeDistinguishedName extends EncodableObject {
    public SetObject values;

    /**
     * Returns null for an empty set; otherwise only the first element is decoded.
     */
    public final AttributeTypeAndValue getFirst() {
        ASN1Encodable[] elements = this.values.elements;
        if (elements.length == 0) {
            return null;
        }
        return AttributeTypeAndValue.getInstance(elements[0]);
    }

    public final AttributeTypeAndValue[] getTypesAndValues() {
        SetObject values = this.values;
        int length = values.elements.length;
        AttributeTypeAndValue[] attributes = new AttributeTypeAndValue[length];
        // Decodes each element in set order; a null element makes getInstance throw
        // IllegalArgumentException.
        for (int i = 0; i != length; i++) {
            attributes[i] = AttributeTypeAndValue.getInstance(values.elements[i]);
        }
        return attributes;
    }

    @Override
    public final PrimitiveObject toASN1Primitive() {
        return values;
    }
}
