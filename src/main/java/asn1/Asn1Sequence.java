/*
 * Holds a copied element array and encodes it under tag 0x30. concatenate is shared with
 * SetObject.
 */
package asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * SEQUENCE: its elements' encodings one after another, in order.
 */
public class Asn1Sequence extends Asn1Primitive {
    public final ASN1Encodable[] elements;

    public Asn1Sequence(ASN1Encodable[] elements) {
        // Later changes to the caller's array do not alter the sequence.
        this.elements = elements.clone();
    }

    public static Asn1Sequence getInstance(Object obj) {
        return Asn1Objects.instance(obj, Asn1Sequence.class);
    }

    public int size() {
        return elements.length;
    }

    public ASN1Encodable getObjectAt(int index) {
        return elements[index];
    }

    public Enumeration getObjects() {
        return Collections.enumeration(java.util.Arrays.asList(elements));
    }

    @Override
    public int tag() {
        return 0x30;
    }

    @Override
    public byte[] contents() throws IOException {
        return concatenate(elements);
    }

    /**
     * Each element is encoded through its primitive form. An IOException from any element aborts
     * the whole encoding.
     */
    static byte[] concatenate(ASN1Encodable[] elements) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (ASN1Encodable element : elements) {
            out.write(element.toASN1Primitive().getEncoded());
        }
        return out.toByteArray();
    }
}
