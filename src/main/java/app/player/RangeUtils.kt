package app.player

import keyspec.PublicKeyParams
import params.QTeslaPublicKeyParams
import pqc.PqcAlgorithms
import x509.PublicKeyInfo

/**
 * X.509 form of a SPHINCS-256 public key whose tree digest is named.
 */
fun encodePublicKey(key: PublicKeyParams): PublicKeyInfo =
    PublicKeyInfo(PqcAlgorithms.sphincs(key.digest), key.publicKeyData.clone())

/**
 * X.509 form of a qTESLA public key.
 */
fun createPublicKeyInfo(key: QTeslaPublicKeyParams): PublicKeyInfo =
    PublicKeyInfo(PqcAlgorithms.qTesla(key.securityCategory), key.publicData.clone())
