package crypto.qtesla;

import app.player.RangeUtilsKt;

import app.support.CompatUtils;
import app.solsato.util.ByteUtils;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

import org.bouncycastle.pqc.jcajce.interfaces.QTESLAKey;

import params.QTeslaPublicKeyParams;

public final class QTeslaPublicKey implements PublicKey, QTESLAKey {
    /**
     * The field is transient, so default Java serialization leaves it out.
     */
    public transient QTeslaPublicKeyParams keyParams;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof QTeslaPublicKey) {
            QTeslaPublicKey qTeslaPublicKey = (QTeslaPublicKey) obj;
            // Keys are equal only when the security category and the public bytes match.
            return this.keyParams.securityCategory == qTeslaPublicKey.keyParams.securityCategory && Arrays.equals(ByteUtils.cloneBytes(this.keyParams.publicData), ByteUtils.cloneBytes(qTeslaPublicKey.keyParams.publicData));
        }
        return false;
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return CompatUtils.getQteslaParamName(this.keyParams.securityCategory);
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        // Callers must handle null, since an IOException while encoding returns null instead of
        // throwing.
        try {
            return RangeUtilsKt.createPublicKeyInfo(this.keyParams).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "X.509";
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the same inputs as equals. For example, a byte hash of 4 and category 3 give 4 * 37
        // + 3 = 151.
        return (ByteUtils.hashBytes(ByteUtils.cloneBytes(this.keyParams.publicData)) * 37) + this.keyParams.securityCategory;
    }
}
