/*
 * A SEQUENCE built from a vector that records its contents' length each time it is encoded.
 */
package asn1;

import java.io.IOException;

public class Asn1DerSequence extends Asn1Sequence {
    /** Length of the contents once computed; -1 until then. */
    public int encodedLength = -1;

    public Asn1DerSequence(Asn1EncodableVector vector) {
        super(vector.toArray());
    }

    @Override
    public byte[] contents() throws IOException {
        byte[] body = super.contents();
        // Overwritten on every encoding.
        encodedLength = body.length;
        return body;
    }
}
