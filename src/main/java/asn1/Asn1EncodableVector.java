/*
 * Keeps elements in insertion order; toArray hands the DER sequence constructors a fresh array.
 */
package asn1;

import java.util.ArrayList;
import java.util.List;

/**
 * The elements of a sequence or set under construction.
 */
public class Asn1EncodableVector {
    public final List<ASN1Encodable> elements;

    public Asn1EncodableVector(int capacity) {
        elements = new ArrayList<>(capacity);
    }

    public Asn1EncodableVector() {
        this(10);
    }

    public void add(ASN1Encodable element) {
        // Refused here, so every stored element can later be encoded.
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        elements.add(element);
    }

    public ASN1Encodable[] toArray() {
        return elements.toArray(new ASN1Encodable[0]);
    }
}
