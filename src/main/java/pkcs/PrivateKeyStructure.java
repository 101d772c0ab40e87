/*
 * Builds the DER form of a PKCS#8 private key record. The constructor encodes the inner key to
 * octets once, and toASN1Primitive assembles the sequence each time it is called. Optional parts
 * appear only when their fields are non-null: null attributes leave out [0], and a null public key
 * leaves out [1] and keeps the version at 0.
 */
package pkcs;

import asn1.ASN1Encodable;
import asn1.Asn1BitString;
import asn1.Asn1DerOctetString;
import asn1.Asn1EncodableVector;
import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.AttributeSet;
import asn1.DerSequenceObject;
import asn1.RawPrimitive;

import java.io.IOException;

import x509.AlgorithmId;

/**
 * PrivateKeyInfo (PKCS#8, RFC 5958): SEQUENCE { version, algorithm, privateKey OCTET STRING,
 * [0] attributes optional, [1] publicKey optional }; version is 1 when a public key is present.
 */
public final class PrivateKeyStructure extends Asn1Object {
    public final AlgorithmId algorithm;
    public final Asn1DerOctetString privateKey;
    public final AttributeSet attributes;
    public final byte[] publicKey;

    /**
     * The private key goes in as the octets of its DER encoding.
     */
    public PrivateKeyStructure(AlgorithmId algorithm, ASN1Encodable privateKey, AttributeSet attributes, byte[] publicKey) throws IOException {
        this.algorithm = algorithm;
        // Encoding here means a key that cannot be encoded fails with IOException at construction,
        // not later while the sequence is built.
        this.privateKey = new Asn1DerOctetString(privateKey.toASN1Primitive().getEncoded());
        this.attributes = attributes;
        this.publicKey = publicKey;
    }

    @Override
    public Asn1Primitive toASN1Primitive() {
        Asn1EncodableVector vector = new Asn1EncodableVector(5);
        vector.add(new Asn1Integer(publicKey != null ? 1L : 0L));
        vector.add(algorithm);
        vector.add(privateKey);
        try {
            if (attributes != null) {
                // 0xa0 is the context-specific constructed tag [0], and it takes the place of the
                // attribute set's own SET tag (implicit tagging).
                vector.add(new RawPrimitive(0xa0, attributes.contents()));
            }
            if (publicKey != null) {
                // 0x81 is the context-specific primitive tag [1], put over the bit string's
                // contents, so the public key is implicitly tagged.
                vector.add(new RawPrimitive(0x81, new Asn1BitString(publicKey, 0).contents()));
            }
        } catch (IOException e) {
            // The method cannot throw the checked IOException, so it is rethrown unchecked.
            throw new IllegalStateException("attributes have no encoding", e);
        }
        return new DerSequenceObject(vector.toArray());
    }
}
