/*
 * Maps a digest name or security category to an AlgorithmId, and throws IllegalArgumentException
 * for any value it does not know.
 */
package pqc;

import asn1.ObjectId;

import org.bouncycastle.asn1.bc.BCObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;

import x509.AlgorithmId;

/**
 * Algorithm identifiers of the post-quantum keys.
 */
public final class PqcAlgorithms {

    /** SPHINCS-256 whose tree digest is named "SHA-512/256" or "SHA3-256". */
    public static AlgorithmId sphincs(String treeDigest) {
        // Bouncy Castle identifiers are turned into this package's ObjectId through their dotted
        // string from getId().
        org.bouncycastle.asn1.ASN1ObjectIdentifier digest;
        if ("SHA-512/256".equals(treeDigest)) {
            digest = NISTObjectIdentifiers.id_sha512_256;
        } else if ("SHA3-256".equals(treeDigest)) {
            digest = NISTObjectIdentifiers.id_sha3_256;
        } else {
            throw new IllegalArgumentException("unknown tree digest: " + treeDigest);
        }
        // The tree digest goes in without parameters, nested inside SphincsParams under the
        // sphincs256 identifier.
        return new AlgorithmId(PQCObjectIdentifiers.sphincs256, new SphincsParams(new AlgorithmId(new ObjectId(digest.getId()))));
    }

    /** qTESLA of security category 5 (p-I) or 6 (p-III). */
    public static AlgorithmId qTesla(int securityCategory) {
        // Category 5 maps to qTESLA p-I and category 6 to p-III; these ids carry no parameters.
        switch (securityCategory) {
            case 5:
                return new AlgorithmId(new ObjectId(BCObjectIdentifiers.qTESLA_p_I.getId()));
            case 6:
                return new AlgorithmId(new ObjectId(BCObjectIdentifiers.qTESLA_p_III.getId()));
            default:
                throw new IllegalArgumentException("unknown security category: " + securityCategory);
        }
    }
}
