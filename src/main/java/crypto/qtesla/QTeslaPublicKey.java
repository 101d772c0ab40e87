/*
 * Wraps qTESLA public key parameters as a JCA PublicKey. Equality and hashing both use the
 * security category and the public data bytes. The algorithm name and the parameter spec come from
 * the category, and encoding builds X.509 key info bytes from the parameters.
 */
package crypto.qtesla;

import app.player.RangeUtilsKt;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

import org.bouncycastle.pqc.jcajce.interfaces.QTESLAKey;

import params.QTeslaPublicKeyParams;

public final class QTeslaPublicKey implements PublicKey, QTESLAKey {
    /**
     * Transient, so default Java serialization skips it, while every method here reads it and
     * needs it set.
     */
    public transient QTeslaPublicKeyParams keyParams;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof QTeslaPublicKey) {
            QTeslaPublicKey qTeslaPublicKey = (QTeslaPublicKey) obj;
            // The public data is compared by content, so separate instances with the same category
            // and equal bytes are equal.
            return this.keyParams.securityCategory == qTeslaPublicKey.keyParams.securityCategory && Arrays.equals(org.bouncycastle.util.Arrays.clone(this.keyParams.publicData), org.bouncycastle.util.Arrays.clone(qTeslaPublicKey.keyParams.publicData));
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
            // If building the key info fails with an IOException, null is returned rather than an
            // exception.
            return RangeUtilsKt.createPublicKeyInfo(this.keyParams).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "X.509";
    }

    @Override // org.bouncycastle.pqc.jcajce.interfaces.QTESLAKey
    public final org.bouncycastle.pqc.jcajce.spec.QTESLAParameterSpec getParams() {
        return new org.bouncycastle.pqc.jcajce.spec.QTESLAParameterSpec(getAlgorithm());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Consistent with equals: for a data hash h and category 5 the result is 37*h + 5.
        return (org.bouncycastle.util.Arrays.hashCode(org.bouncycastle.util.Arrays.clone(this.keyParams.publicData)) * 37) + this.keyParams.securityCategory;
    }
}
