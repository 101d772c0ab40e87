/*
 * Holds a SPHINCS-256 public key as raw key bytes plus a tree digest identifier, and converts it
 * to and from its X.509 form. getEncoded chooses between RangeUtilsKt and a locally built
 * PublicKeyInfo, depending on whether keyInfo has a digest. Serialization stores that encoding,
 * and readObject rebuilds both transient fields with a null digest, so a deserialized key always
 * takes the local path.
 */
package app.crypto.sphincs;

import app.player.RangeUtilsKt;

import pqc.SphincsParams;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;
import java.util.Arrays;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;
import org.bouncycastle.pqc.jcajce.interfaces.SPHINCSKey;

import asn1.ObjectId;

import keyspec.PublicKeyParams;

import x509.AlgorithmId;
import x509.PublicKeyInfo;

/**
 * SPHINCS public key. Its fields are transient: Java serialization writes the key as its X.509
 * encoding and reads it back from there.
 */
public final class SphincsPublicKey implements PublicKey, SPHINCSKey {

    /**
     * Tree digest identifier. equals compares it with matches, and hashCode uses its value.
     */
    public transient ObjectId keyParams;
    /**
     * Carries the key bytes in publicKeyData, plus an optional digest that picks the encoder.
     */
    public transient PublicKeyParams keyInfo;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SphincsPublicKey)) {
            return false;
        }
        SphincsPublicKey sphincsPublicKey = (SphincsPublicKey) obj;
        // Two keys are equal only when their digest identifiers match and their key bytes are
        // equal byte for byte.
        return this.keyParams.matches(sphincsPublicKey.keyParams)
                && Arrays.equals(org.bouncycastle.util.Arrays.clone(this.keyInfo.publicKeyData),
                        org.bouncycastle.util.Arrays.clone(sphincsPublicKey.keyInfo.publicKeyData));
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            // A non-null digest delegates to RangeUtilsKt. Otherwise the sphincs256 identifier,
            // with the tree digest wrapped in SPHINCS parameters, is paired with a copy of the key
            // bytes.
            if (this.keyInfo.digest != null) {
                return RangeUtilsKt.encodePublicKey(this.keyInfo).getEncoded();
            }
            return new PublicKeyInfo(
                            new AlgorithmId(
                                    PQCObjectIdentifiers.sphincs256,
                                    new SphincsParams(
                                            new AlgorithmId(
                                                    this
                                                            .keyParams))),
                            org.bouncycastle.util.Arrays.clone(this.keyInfo.publicKeyData))
                    .getEncoded();
        } catch (IOException e) {
            // On an encoding failure this returns null, and writeObject then writes that null.
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "X.509";
    }

    @Override // org.bouncycastle.pqc.jcajce.interfaces.SPHINCSKey
    public final byte[] getKeyData() {
        // Returns a copy, so callers cannot alter the stored bytes.
        return org.bouncycastle.util.Arrays.clone(this.keyInfo.publicKeyData);
    }

    public final int hashCode() {
        // The hash of the key bytes is multiplied by 37, and the hash of the digest identifier's
        // value is added.
        return org.bouncycastle.util.Arrays.hashCode(org.bouncycastle.util.Arrays.clone(this.keyInfo.publicKeyData)) * 37
                + this.keyParams.value.hashCode();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(in.readObject());
        // The tree digest identifier comes back out of the SPHINCS256KeyParams in the algorithm
        // parameters.
        this.keyParams = new ObjectId(SPHINCS256KeyParams.getInstance(info.getAlgorithm().getParameters()).getTreeDigest().getAlgorithm().getId());
        // The subject public key bytes become the key data, and the digest is left null.
        this.keyInfo = new PublicKeyParams(info.getPublicKeyData().getBytes(), null);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // The X.509 bytes are written after the default fields, in the order readObject expects.
        out.writeObject(getEncoded());
    }
}
