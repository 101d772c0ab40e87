package asn1;

public class SequenceObject extends Asn1Sequence {

    public SequenceObject(ASN1Encodable[] elements) {
        super(elements);
    }

    /** Any sequence is accepted; one of another class is carried over into a DER sequence. */
    public static SequenceObject getInstance(Object obj) {
        Asn1Sequence sequence = Asn1Sequence.getInstance(obj);
        if (sequence == null || sequence instanceof SequenceObject) {
            return (SequenceObject) sequence;
        }
        return new DerSequenceObject(sequence.elements);
    }

    /** The same elements as a DER sequence. */
    public SequenceObject toDerObject() {
        return new DerSequenceObject(elements);
    }
}
