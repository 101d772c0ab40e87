// Stands in for bouncycastle's PrivateKeyInfo as the shrunk key factory reads it (keys.KeyInfo): its algorithm
// (identifier and parameters), its private key and its public key bits; bouncycastle's classes parse it.
package keys

import org.bouncycastle.asn1.ASN1BitString
import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo
import org.bouncycastle.asn1.x509.AlgorithmIdentifier

class KeyInfo(private val info: PrivateKeyInfo) {
    val algorithm: AlgId get() = AlgId(info.privateKeyAlgorithm)

    /** The public key bits, when the key info carries them. */
    val publicKey: PublicBits? get() = info.publicKeyData?.let { PublicBits(it) }

    fun parsePrivateKey(): ASN1Encodable? = info.parsePrivateKey()

    companion object {
        @JvmStatic
        fun from(encoded: ByteArray): KeyInfo = KeyInfo(PrivateKeyInfo.getInstance(encoded))
    }
}

/** An algorithm identifier: its object identifier and parameters. */
class AlgId(private val id: AlgorithmIdentifier) {
    val oid: Oid get() = Oid(id.algorithm)
    val parameters: ASN1Encodable? get() = id.parameters
}

/** An object identifier: its dotted form, and whether it is a given one. */
data class Oid(val value: ASN1ObjectIdentifier) {
    val id: String get() = value.id

    fun sameAs(other: ASN1ObjectIdentifier): Boolean = value == other
}

class PublicBits(private val bits: ASN1BitString) {
    fun octets(): ByteArray = bits.octets
}
