/*
 * Narrows toASN1Primitive so subclasses must return a concrete Asn1Primitive.
 */
package asn1;

public abstract class Asn1Object extends EncodableObject {

    @Override
    public abstract Asn1Primitive toASN1Primitive();
}
