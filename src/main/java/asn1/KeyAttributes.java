/*
 * AttributeSet under another name; encodes as the same SET.
 */
package asn1;

public class KeyAttributes extends AttributeSet {

    public KeyAttributes(ASN1Encodable[] elements) {
        super(elements);
    }
}
