// Stand-in for bouncycastle's XMSS digest lookup (pqc.crypto.xmss.DigestUtil, not public), shrunk into
// the digests package: the digest an object identifier names (SHA-256, SHA-512, SHAKE128, SHAKE256).
package digests

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.digests.SHA512Digest
import org.bouncycastle.crypto.digests.SHAKEDigest

object Digests {
    @JvmStatic
    fun getDigest(oid: ASN1ObjectIdentifier): Digest = when (oid) {
        NISTObjectIdentifiers.id_sha256 -> SHA256Digest()
        NISTObjectIdentifiers.id_sha512 -> SHA512Digest()
        NISTObjectIdentifiers.id_shake128 -> SHAKEDigest(128)
        NISTObjectIdentifiers.id_shake256 -> SHAKEDigest(256)
        else -> throw IllegalArgumentException("unrecognized digest OID: $oid")
    }
}
