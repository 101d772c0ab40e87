/*
 * Builds the DER parameter block nested inside a SPHINCS-256 AlgorithmId.
 */
package pqc;

import asn1.ASN1Encodable;
import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.DerSequenceObject;

import x509.AlgorithmId;

/**
 * SPHINCS-256 key parameters: SEQUENCE { version 0, treeDigest AlgorithmIdentifier }.
 */
public final class SphincsParams extends Asn1Object {
    public final AlgorithmId treeDigest;

    public SphincsParams(AlgorithmId treeDigest) {
        this.treeDigest = treeDigest;
    }

    @Override
    public Asn1Primitive toASN1Primitive() {
        // The version is always written as 0, since the constructor takes only the digest.
        return new DerSequenceObject(new ASN1Encodable[]{new Asn1Integer(0L), treeDigest});
    }
}
