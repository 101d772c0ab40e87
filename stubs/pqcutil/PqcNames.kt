// Stands in for bouncycastle's PQC key factory lookups under the name the code gives them: the security category of
// each qTESLA parameter set, and the names of the tree digests.
package pqcutil

import keys.Oid
import org.bouncycastle.asn1.bc.BCObjectIdentifiers
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers
import pqcasn1.DigestParams

object PqcNames {
    @JvmField
    val securityCategories: Map<Any?, Int> = mapOf(
        Oid(BCObjectIdentifiers.qTESLA_p_I) to 5,
        Oid(BCObjectIdentifiers.qTESLA_p_III) to 6
    )

    /** The SPHINCS-256 tree digest's name. */
    @JvmStatic
    fun sphincsDigestName(params: DigestParams): String = when (params.treeDigest.oid.value) {
        NISTObjectIdentifiers.id_sha3_256 -> "SHA3-256"
        NISTObjectIdentifiers.id_sha512_256 -> "SHA512-256"
        else -> throw IllegalArgumentException("unknown tree digest: ${params.treeDigest.oid.id}")
    }

    /** The XMSS tree digest's name. */
    @JvmStatic
    fun digestName(oid: Oid): String = when (oid.value) {
        NISTObjectIdentifiers.id_sha256 -> "SHA-256"
        NISTObjectIdentifiers.id_sha512 -> "SHA-512"
        NISTObjectIdentifiers.id_shake128 -> "SHAKE128"
        NISTObjectIdentifiers.id_shake256 -> "SHAKE256"
        else -> throw IllegalArgumentException("unrecognized digest OID: ${oid.id}")
    }

}
