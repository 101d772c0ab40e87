package asn1;

/**
 * The attributes of a key, a SET of attribute sequences.
 */
public class AttributeSet extends SetObject {

    public AttributeSet(ASN1Encodable[] elements) {
        super(elements);
    }
}
