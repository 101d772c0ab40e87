/*
 * Encodes an algorithm identifier as a DER sequence; the second constructor turns a BouncyCastle
 * OID into this package's ObjectId through its dotted id string.
 */
package x509;

import asn1.ASN1Encodable;
import asn1.Asn1EncodableVector;
import asn1.Asn1Object;
import asn1.Asn1ObjectIdentifier;
import asn1.Asn1Primitive;
import asn1.DerSequenceObject;
import asn1.ObjectId;

/**
 * AlgorithmIdentifier: SEQUENCE { algorithm OID, parameters optional }.
 */
public final class AlgorithmId extends Asn1Object {
    public final Asn1ObjectIdentifier algorithm;
    public final ASN1Encodable parameters;

    public AlgorithmId(Asn1ObjectIdentifier algorithm) {
        this.algorithm = algorithm;
        this.parameters = null;
    }

    public AlgorithmId(org.bouncycastle.asn1.ASN1ObjectIdentifier algorithm, ASN1Encodable parameters) {
        this.algorithm = new ObjectId(algorithm.getId());
        this.parameters = parameters;
    }

    @Override
    public Asn1Primitive toASN1Primitive() {
        Asn1EncodableVector vector = new Asn1EncodableVector(2);
        vector.add(algorithm);
        // When there are no parameters they are left out rather than encoded as a value, so the
        // sequence then has one element.
        if (parameters != null) {
            vector.add(parameters);
        }
        return new DerSequenceObject(vector.toArray());
    }
}
