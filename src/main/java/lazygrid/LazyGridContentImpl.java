/*
 * Builds the PKCS#8 structure for a qTESLA private key: an algorithm identifier picked by the
 * key's security category, plus the secret as a DER octet string.
 */
package lazygrid;

import asn1.Asn1DerOctetString;
import asn1.KeyAttributes;

import java.io.IOException;

import params.QTeslaPrivateKeyParams;

import pkcs.PrivateKeyStructure;

import pqc.PqcAlgorithms;

public final class LazyGridContentImpl {

    /**
     * PKCS#8 form of a qTESLA private key.
     */
    public static PrivateKeyStructure createPrivateKeyInfo(QTeslaPrivateKeyParams key, KeyAttributes attributes) throws IOException {
        // The secret array is cloned, so the structure never shares the key's own bytes.
        return new PrivateKeyStructure(PqcAlgorithms.qTesla(key.securityCategory), new Asn1DerOctetString(key.secret.clone()), attributes, null);
    }
}
