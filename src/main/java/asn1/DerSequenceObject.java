/*
 * The DER SEQUENCE the reader builds for tag 0x30. It records its contents' length when encoded.
 */
package asn1;

import java.io.IOException;

public class DerSequenceObject extends SequenceObject {
    /** Length of the contents once computed; -1 until then. */
    public int bodyLength = -1;

    public DerSequenceObject(ASN1Encodable[] elements) {
        super(elements);
    }

    public DerSequenceObject(EncodableVector vector) {
        super(vector.toArray());
    }

    @Override
    public SequenceObject toDerObject() {
        return this;
    }

    @Override
    public byte[] contents() throws IOException {
        byte[] body = super.contents();
        bodyLength = body.length;
        return body;
    }
}
