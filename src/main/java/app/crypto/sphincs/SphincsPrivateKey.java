/*
 * Holds a SPHINCS-256 private key as raw key bytes plus a tree digest identifier, and converts it
 * to and from PKCS#8. getEncoded picks one of two encoders, depending on whether algorithmId
 * carries a digest. Java serialization writes that encoding, and readObject rebuilds all three
 * transient fields from it with a null digest. As a result, a deserialized key always encodes
 * through the structure built inside getEncoded.
 */
package app.crypto.sphincs;

import encoding.KeyInfoEncoder;

import pqc.SphincsParams;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;
import org.bouncycastle.pqc.jcajce.interfaces.SPHINCSKey;

import asn1.Asn1DerOctetString;
import asn1.AttributeSet;
import asn1.ObjectId;
import asn1.SetObject;

import keyspec.PrivateKeyParams;

import pkcs.PrivateKeyStructure;

import x509.AlgorithmId;

/**
 * SPHINCS private key. Its fields are transient: Java serialization writes the key as its PKCS#8
 * encoding and reads it back from there.
 */
public final class SphincsPrivateKey implements PrivateKey, SPHINCSKey {
    /**
     * Tree digest identifier. equals compares it with matches, and hashCode uses its value.
     */
    public transient ObjectId keyParams;
    /**
     * Carries the key bytes in privateKeyData, plus an optional digest that chooses the encoding
     * path in getEncoded.
     */
    public transient PrivateKeyParams algorithmId;
    /**
     * Optional PKCS#8 attributes, passed to either encoder. Null when the decoded encoding had
     * none.
     */
    public transient AttributeSet parameters;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SphincsPrivateKey)) {
            return false;
        }
        SphincsPrivateKey sphincsPrivateKey = (SphincsPrivateKey) obj;
        // Two keys are equal only when their digest identifiers match and their key bytes are
        // equal byte for byte.
        return this.keyParams.matches(sphincsPrivateKey.keyParams)
                && Arrays.equals(org.bouncycastle.util.Arrays.clone(this.algorithmId.privateKeyData),
                        org.bouncycastle.util.Arrays.clone(sphincsPrivateKey.algorithmId.privateKeyData));
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            // A non-null digest hands the key and attributes to KeyInfoEncoder. Otherwise the
            // structure is built here: the tree digest goes into SPHINCS parameters under the
            // sphincs256 identifier, and a copy of the key bytes goes into a DER octet string.
            if (this.algorithmId.digest != null) {
                return KeyInfoEncoder.encodePrivateKey(this.algorithmId, this.parameters).getEncoded();
            }
            return new PrivateKeyStructure(
                            new AlgorithmId(
                                    PQCObjectIdentifiers.sphincs256,
                                    new SphincsParams(
                                            new AlgorithmId(
                                                    this
                                                            .keyParams))),
                            new Asn1DerOctetString(
                                    org.bouncycastle.util.Arrays.clone(this.algorithmId.privateKeyData)),
                            this.parameters,
                            null)
                    .getEncoded();
        } catch (IOException e) {
            // An encoding failure returns null instead of throwing, and writeObject would then
            // write that null.
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override // org.bouncycastle.pqc.jcajce.interfaces.SPHINCSKey
    public final byte[] getKeyData() {
        // Returns a copy, so callers cannot change the bytes this key holds.
        return org.bouncycastle.util.Arrays.clone(this.algorithmId.privateKeyData);
    }

    public final int hashCode() {
        // The hash of the key bytes is multiplied by 37, and the hash of the digest identifier's
        // value is added.
        return org.bouncycastle.util.Arrays.hashCode(org.bouncycastle.util.Arrays.clone(this.algorithmId.privateKeyData))
                        * 37
                + this.keyParams.value.hashCode();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The default read comes first to keep the stream layout of the serialization protocol,
        // even though every field is transient.
        in.defaultReadObject();
        PrivateKeyInfo info = PrivateKeyInfo.getInstance(in.readObject());
        // The tree digest identifier is recovered from the SPHINCS256KeyParams stored in the
        // algorithm parameters.
        this.keyParams = new ObjectId(SPHINCS256KeyParams.getInstance(info.getPrivateKeyAlgorithm().getParameters()).getTreeDigest().getAlgorithm().getId());
        this.algorithmId = new PrivateKeyParams(ASN1OctetString.getInstance(info.parsePrivateKey()).getOctets(), null);
        // Attributes are re-encoded and parsed into an AttributeSet. When the encoding has no
        // attributes, this gives null.
        this.parameters = info.getAttributes() == null ? null : new AttributeSet(SetObject.getInstance(info.getAttributes().getEncoded()).elements);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // The PKCS#8 bytes follow the default fields, in the same order readObject reads them
        // back.
        out.writeObject(getEncoded());
    }
}
