/*
 * All three delegate to toASN1Primitive, so subclasses only build that form, afresh on every call.
 */
package asn1;

import java.io.IOException;

/**
 * A structure with an ASN.1 form; equal when the forms are.
 */
public abstract class EncodableObject implements ASN1Encodable {

    @Override
    public abstract PrimitiveObject toASN1Primitive();

    public byte[] getEncoded() throws IOException {
        return toASN1Primitive().getEncoded();
    }

    @Override
    public boolean equals(Object other) {
        // Compares encodings through the primitive's isEqual.
        return other == this || (other instanceof ASN1Encodable && toASN1Primitive().isEqual(other));
    }

    @Override
    public int hashCode() {
        return toASN1Primitive().hashCode();
    }
}
