package asn1;

/**
 * Anything that has an ASN.1 primitive form.
 */
public interface ASN1Encodable {
    PrimitiveObject toASN1Primitive();
}
