package encoding;

import asn1.Asn1DerOctetString;
import asn1.AttributeSet;

import java.io.IOException;

import keyspec.PrivateKeyParams;

import pkcs.PrivateKeyStructure;

import pqc.PqcAlgorithms;

public final class KeyInfoEncoder {

    /**
     * PKCS#8 form of a SPHINCS-256 private key whose tree digest is named.
     */
    public static PrivateKeyStructure encodePrivateKey(PrivateKeyParams key, AttributeSet attributes) throws IOException {
        return new PrivateKeyStructure(PqcAlgorithms.sphincs(key.digest), new Asn1DerOctetString(key.privateKeyData.clone()), attributes, null);
    }
}
