/*
 * Shares the sequence's concatenation; only tag 0x31 differs from a SEQUENCE of the same elements.
 */
package asn1;

import java.io.IOException;

/**
 * SET, its elements kept in the order given.
 */
public class SetObject extends Asn1Primitive {
    public final ASN1Encodable[] elements;

    public SetObject(ASN1Encodable[] elements) {
        // A copy, so later changes to the caller's array do not alter the set.
        this.elements = elements.clone();
    }

    public static SetObject getInstance(Object obj) {
        return Asn1Objects.instance(obj, SetObject.class);
    }

    @Override
    public int tag() {
        return 0x31;
    }

    @Override
    public byte[] contents() throws IOException {
        return Asn1Sequence.concatenate(elements);
    }
}
