// Stands in for bouncycastle's HSS and LMS key parameters under the names the code gives them; bouncycastle's own
// classes parse the encoded keys.
package levelsig

import org.bouncycastle.pqc.crypto.lms.HSSPrivateKeyParameters
import org.bouncycastle.pqc.crypto.lms.HSSPublicKeyParameters
import org.bouncycastle.pqc.crypto.lms.LMSPrivateKeyParameters

class MultiLevelPrivateKey(@JvmField val params: HSSPrivateKeyParameters) : com.twitter.sdk.android.core.models.c_2() {
    /** The public key that came with it, if any. */
    @JvmField
    var publicKey: MultiLevelPublicKey? = null

    companion object {
        @JvmStatic
        fun parse(encoded: ByteArray): MultiLevelPrivateKey = MultiLevelPrivateKey(HSSPrivateKeyParameters.getInstance(encoded))
    }
}

class MultiLevelPublicKey(@JvmField val params: HSSPublicKeyParameters) {
    companion object {
        @JvmStatic
        fun parse(encoded: ByteArray): MultiLevelPublicKey = MultiLevelPublicKey(HSSPublicKeyParameters.getInstance(encoded))
    }
}

class SingleLevelPrivateKey(@JvmField val params: LMSPrivateKeyParameters) : com.twitter.sdk.android.core.models.c_2() {
    companion object {
        @JvmStatic
        fun parse(encoded: ByteArray): SingleLevelPrivateKey = SingleLevelPrivateKey(LMSPrivateKeyParameters.getInstance(encoded))
    }
}
