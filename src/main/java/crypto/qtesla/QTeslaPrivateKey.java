/*
 * Wraps qTESLA private key parameters as a JCA PrivateKey. Equality and hashing both use the
 * security category and the secret bytes. The algorithm name and the parameter spec come from the
 * category, and encoding builds PKCS#8 bytes from the parameters together with the stored
 * attributes.
 */
package crypto.qtesla;

import lazygrid.LazyGridContentImpl;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.pqc.jcajce.interfaces.QTESLAKey;

import asn1.KeyAttributes;
import params.QTeslaPrivateKeyParams;

public final class QTeslaPrivateKey implements PrivateKey, QTESLAKey {
    /**
     * Transient, so default Java serialization skips it, while every method here reads it and
     * needs it set.
     */
    public transient QTeslaPrivateKeyParams keyParams;
    public transient KeyAttributes encodingInfo;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof QTeslaPrivateKey) {
            QTeslaPrivateKey qTeslaPrivateKey = (QTeslaPrivateKey) obj;
            // The secrets are compared by content, so two distinct instances with the same
            // category and equal secret bytes are equal.
            return this.keyParams.securityCategory == qTeslaPrivateKey.keyParams.securityCategory && Arrays.equals(org.bouncycastle.util.Arrays.clone(this.keyParams.secret), org.bouncycastle.util.Arrays.clone(qTeslaPrivateKey.keyParams.secret));
        }
        return false;
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return org.bouncycastle.pqc.legacy.crypto.qtesla.QTESLASecurityCategory.getName(this.keyParams.securityCategory);
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            // Builds the key info from both fields; if that fails with an IOException, null is
            // returned instead of throwing.
            return LazyGridContentImpl.createPrivateKeyInfo(this.keyParams, this.encodingInfo).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override // org.bouncycastle.pqc.jcajce.interfaces.QTESLAKey
    public final org.bouncycastle.pqc.jcajce.spec.QTESLAParameterSpec getParams() {
        return new org.bouncycastle.pqc.jcajce.spec.QTESLAParameterSpec(getAlgorithm());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Consistent with equals: for a secret hash h and category 3 the result is 37*h + 3.
        return (org.bouncycastle.util.Arrays.hashCode(org.bouncycastle.util.Arrays.clone(this.keyParams.secret)) * 37) + this.keyParams.securityCategory;
    }
}
