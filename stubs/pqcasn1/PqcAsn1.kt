// Stands in for bouncycastle's PQC ASN.1 key structures under the names the code gives them: XMSS and XMSS^MT key
// parameters and private key data, and SPHINCS-256 parameters; bouncycastle's own classes parse them.
package pqcasn1

import keys.AlgId
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams
import org.bouncycastle.pqc.asn1.XMSSKeyParams
import org.bouncycastle.pqc.asn1.XMSSMTKeyParams
import org.bouncycastle.pqc.asn1.XMSSMTPrivateKey
import org.bouncycastle.pqc.asn1.XMSSPrivateKey

class TreeParams(@JvmField val height: Int, @JvmField val digest: AlgId) {
    companion object {
        /**
         * A null value throws a NullPointerException in this stub, unlike bouncycastle's
         * XMSSKeyParams.getInstance, which returns null; MultiTreeParams.of and DigestParams.of
         * below throw on null the same way.
         */
        @JvmStatic
        fun of(value: Any?): TreeParams = XMSSKeyParams.getInstance(value).let { TreeParams(it.height, AlgId(it.treeDigest)) }
    }
}

class MultiTreeParams(@JvmField val height: Int, @JvmField val layers: Int, @JvmField val digest: AlgId) {
    companion object {
        @JvmStatic
        fun of(value: Any?): MultiTreeParams =
            XMSSMTKeyParams.getInstance(value).let { MultiTreeParams(it.height, it.layers, AlgId(it.treeDigest)) }
    }
}

class DigestParams(@JvmField val treeDigest: AlgId) {
    companion object {
        @JvmStatic
        fun of(value: Any?): DigestParams = DigestParams(AlgId(SPHINCS256KeyParams.getInstance(value).treeDigest))
    }
}

class TreeKeyData(sequence: ASN1Sequence) {
    private val key = XMSSPrivateKey.getInstance(sequence)
    val index: Int get() = key.index
    val seed: ByteArray? get() = key.secretKeySeed
    val prf: ByteArray? get() = key.secretKeyPRF
    val publicSeed: ByteArray? get() = key.publicSeed
    val root: ByteArray? get() = key.root
    val state: ByteArray? get() = key.bdsState
    val version: Int get() = key.version
    val maxIndex: Int get() = key.maxIndex
}

class MultiTreeKeyData(sequence: ASN1Sequence) {
    private val key = XMSSMTPrivateKey.getInstance(sequence)
    val index: Long get() = key.index
    val seed: ByteArray? get() = key.secretKeySeed
    val prf: ByteArray? get() = key.secretKeyPRF
    val publicSeed: ByteArray? get() = key.publicSeed
    val root: ByteArray? get() = key.root
    val state: ByteArray? get() = key.bdsState
    val version: Int get() = key.version
    val maxIndex: Long get() = key.maxIndex
}
