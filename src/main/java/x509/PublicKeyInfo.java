/*
 * Encodes a public key with its algorithm identifier as a DER sequence, building the encoding anew
 * on each toASN1Primitive call.
 */
package x509;

import asn1.ASN1Encodable;
import asn1.Asn1BitString;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.DerSequenceObject;

/**
 * SubjectPublicKeyInfo (X.509): SEQUENCE { algorithm, subjectPublicKey BIT STRING }.
 */
public final class PublicKeyInfo extends Asn1Object {
    public final AlgorithmId algorithm;
    public final byte[] keyData;

    public PublicKeyInfo(AlgorithmId algorithm, byte[] keyData) {
        this.algorithm = algorithm;
        this.keyData = keyData;
    }

    @Override
    public Asn1Primitive toASN1Primitive() {
        // The algorithm comes before the key bits, the order the SEQUENCE defines.
        return new DerSequenceObject(new ASN1Encodable[]{algorithm, new Asn1BitString(keyData, 0)});
    }
}
