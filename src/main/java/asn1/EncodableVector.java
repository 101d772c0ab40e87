/*
 * The vector type DerSequenceObject takes; it behaves as its parent.
 */
package asn1;

public class EncodableVector extends Asn1EncodableVector {

    public EncodableVector(int capacity) {
        super(capacity);
    }
}
