/*
 * Builds XMSS, qTESLA and SPHINCS-256 keys and a small ASN.1 key-pair structure, encodes them, and
 * reads the bytes back through the BouncyCastle parsers or the classes' own parse methods. It
 * checks algorithm identifiers, formats and payloads. Java serialization and malformed input are
 * covered too. Key material comes from the bytes helper, so every payload is a predictable run of
 * bytes that can be compared after the round trip.
 */
package crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.crypto.ParsedKeyWrapper;
import app.crypto.keys.KeyPairCodec;
import app.crypto.keys.KeyPairEncoder;
import app.crypto.sphincs.SphincsPrivateKey;
import app.crypto.sphincs.SphincsPublicKey;
import app.errors.CryptoParseException;
import asn1.Asn1Sequence;
import asn1.ObjectId;
import crypto.qtesla.QTeslaPrivateKey;
import crypto.qtesla.QTeslaPublicKey;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import keyspec.PrivateKeyParams;
import keyspec.PublicKeyParams;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.bc.BCObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;
import org.junit.Test;
import params.QTeslaPrivateKeyParams;
import params.QTeslaPublicKeyParams;
import xmss.IndexedKey;
import xmss.XmssKey;
import xmss.XmssParameters;

/** Encodings of the bundled post-quantum keys, checked by parsing them back. */
public class KeyEncodingTest {

    @Test
    public void xmssKeysEncodeAndParseBack() throws Exception {
        XmssParameters set = XmssParameters.parameterSets.get(4);
        byte[] state = new byte[set.chainCount * 32];
        Arrays.fill(state, (byte) 7);
        XmssKey key = new XmssKey(set, bytes(32, 1), state);
        byte[] encoded = key.getEncoded();
        // The state is chainCount × 32 bytes, so the expected 4 + 32 + 34·32 = 1124 bytes holds
        // only while parameter set 4 has 34 chains.
        assertEquals(4 + 32 + 34 * 32, encoded.length);
        assertEquals(key, XmssKey.parse(encoded));

        IndexedKey indexed = new IndexedKey(258, key);
        byte[] indexedBytes = indexed.getEncoded();
        // The index 258 = 0x0102 leads the encoding as a big-endian four-byte integer. Parsing the
        // bytes from a stream must rebuild an equal key.
        assertArrayEquals(new byte[]{0, 0, 1, 2, 0, 0, 0, 4}, Arrays.copyOf(indexedBytes, 8));
        assertEquals(indexed, IndexedKey.parse(new ByteArrayInputStream(indexedBytes)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void xmssParseRejectsOtherObjects() throws Exception {
        // parse takes an Object, and a String is rejected with IllegalArgumentException.
        XmssKey.parse("not a key");
    }

    @Test
    public void qTeslaKeysEncodeAlgorithmAndFormat() throws Exception {
        QTeslaPrivateKey privateKey = new QTeslaPrivateKey();
        // The integer in the parameters picks the algorithm name: 6 gives qTESLA-p-III, and 5
        // (below) gives qTESLA-p-I. The private payload comes back as the octet string inside
        // PKCS#8, and the public payload as the raw bit string of the X.509 structure.
        privateKey.keyParams = new QTeslaPrivateKeyParams(6, bytes(40, 3));
        assertEquals("qTESLA-p-III", privateKey.getAlgorithm());
        assertEquals("PKCS#8", privateKey.getFormat());
        PrivateKeyInfo info = PrivateKeyInfo.getInstance(privateKey.getEncoded());
        assertEquals(BCObjectIdentifiers.qTESLA_p_III, info.getPrivateKeyAlgorithm().getAlgorithm());
        assertArrayEquals(bytes(40, 3), ASN1OctetString.getInstance(info.parsePrivateKey()).getOctets());

        QTeslaPublicKey publicKey = new QTeslaPublicKey();
        publicKey.keyParams = new QTeslaPublicKeyParams(5, bytes(20, 9));
        assertEquals("qTESLA-p-I", publicKey.getAlgorithm());
        assertEquals("X.509", publicKey.getFormat());
        SubjectPublicKeyInfo spki = SubjectPublicKeyInfo.getInstance(publicKey.getEncoded());
        assertEquals(BCObjectIdentifiers.qTESLA_p_I, spki.getAlgorithm().getAlgorithm());
        assertArrayEquals(bytes(20, 9), spki.getPublicKeyData().getBytes());
    }

    @Test
    public void sphincsKeysEncodeTheirTreeDigestEitherWay() throws Exception {
        // The tree digest is given once as an object identifier with no name, and once with the
        // name SHA3-256 as well. Both must yield identical bytes, and the identifier must reappear
        // as the tree digest inside the SPHINCS256KeyParams.
        SphincsPublicKey byId = new SphincsPublicKey();
        byId.keyParams = new ObjectId(NISTObjectIdentifiers.id_sha3_256.getId());
        byId.keyInfo = new PublicKeyParams(bytes(16, 5), null);
        SphincsPublicKey byName = new SphincsPublicKey();
        byName.keyParams = byId.keyParams;
        byName.keyInfo = new PublicKeyParams(bytes(16, 5), "SHA3-256");
        assertEquals("SPHINCS-256", byId.getAlgorithm());
        assertEquals("X.509", byId.getFormat());
        assertArrayEquals(byId.getEncoded(), byName.getEncoded());
        SubjectPublicKeyInfo spki = SubjectPublicKeyInfo.getInstance(byId.getEncoded());
        assertEquals(PQCObjectIdentifiers.sphincs256, spki.getAlgorithm().getAlgorithm());
        assertEquals(NISTObjectIdentifiers.id_sha3_256, SPHINCS256KeyParams.getInstance(
                spki.getAlgorithm().getParameters()).getTreeDigest().getAlgorithm());

        SphincsPrivateKey privateKey = new SphincsPrivateKey();
        privateKey.keyParams = new ObjectId(NISTObjectIdentifiers.id_sha512_256.getId());
        // For the private key the digest sits in keyParams and the payload in algorithmId. After
        // parsing, the algorithm identifier and the payload octets are compared.
        privateKey.algorithmId = new PrivateKeyParams(bytes(24, 2), "SHA-512/256");
        assertEquals("PKCS#8", privateKey.getFormat());
        PrivateKeyInfo info = PrivateKeyInfo.getInstance(privateKey.getEncoded());
        assertEquals(PQCObjectIdentifiers.sphincs256, info.getPrivateKeyAlgorithm().getAlgorithm());
        assertArrayEquals(bytes(24, 2), ASN1OctetString.getInstance(info.parsePrivateKey()).getOctets());
    }

    @Test
    public void sphincsKeysComeBackWholeFromJavaSerialization() throws Exception {
        // One key with a digest name and one without go through ObjectOutputStream and back.
        // Equality, hash code and encoding must all survive, so every field they depend on has to
        // come back after deserialization.
        SphincsPublicKey publicKey = new SphincsPublicKey();
        publicKey.keyParams = new ObjectId(NISTObjectIdentifiers.id_sha3_256.getId());
        publicKey.keyInfo = new PublicKeyParams(bytes(16, 5), "SHA3-256");
        SphincsPrivateKey privateKey = new SphincsPrivateKey();
        privateKey.keyParams = new ObjectId(NISTObjectIdentifiers.id_sha512_256.getId());
        privateKey.algorithmId = new PrivateKeyParams(bytes(24, 2), null);
        for (java.security.Key key : new java.security.Key[]{publicKey, privateKey}) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try (java.io.ObjectOutputStream objects = new java.io.ObjectOutputStream(out)) {
                objects.writeObject(key);
            }
            Object copy = new java.io.ObjectInputStream(new ByteArrayInputStream(out.toByteArray())).readObject();
            assertEquals(key, copy);
            assertEquals(key.hashCode(), copy.hashCode());
            assertArrayEquals(key.getEncoded(), ((java.security.Key) copy).getEncoded());
        }
    }

    @Test
    public void keyPairCodecRoundTrip() throws Exception {
        // KeyPairCodec and KeyPairEncoder must write the same bytes for the same pair. Decoding
        // the sequence returns both arrays in their original order.
        byte[] encoded = new KeyPairCodec(bytes(8, 1), bytes(12, 2)).getEncoded();
        assertArrayEquals(encoded, new KeyPairEncoder(bytes(8, 1), bytes(12, 2)).getEncoded());
        KeyPairCodec decoded = new KeyPairCodec(Asn1Sequence.getInstance(encoded));
        assertArrayEquals(bytes(8, 1), decoded.first);
        assertArrayEquals(bytes(12, 2), decoded.second);

        // With one-byte lengths, byte 0 is the SEQUENCE tag, byte 1 its length, and bytes 2 and 3
        // the INTEGER tag and length, so byte 4 is the version value.
        encoded[4] = 1; // version 0 becomes 1
        try {
            new KeyPairCodec(Asn1Sequence.getInstance(encoded));
            throw new AssertionError("version 1 accepted");
        } catch (IllegalArgumentException expected) {
            assertEquals("unknown version of sequence", expected.getMessage());
        }
    }

    @Test
    public void parsedKeyWrapperTellsMalformedDataApart() throws Exception {
        byte[] encoded = new KeyPairCodec(bytes(8, 1), bytes(12, 2)).getEncoded();
        // Two wrappers over equal bytes held in separate arrays compare equal, so equality follows
        // content rather than the array instance.
        assertEquals(new ParsedKeyWrapper(encoded), new ParsedKeyWrapper(encoded.clone()));
        try {
            // {4, 1, 0} is a complete one-byte OCTET STRING: well formed, but not a sequence. It
            // is reported as a CryptoParseException of kind 1.
            new ParsedKeyWrapper(new byte[]{4, 1, 0});
            throw new AssertionError("an octet string accepted as a structure");
        } catch (CryptoParseException expected) {
            assertEquals(1, expected.kind);
        }
        try {
            // {0x30, 5, 4} announces five content bytes but carries only one. It must fail as a
            // plain IOException, not as a CryptoParseException.
            new ParsedKeyWrapper(new byte[]{0x30, 5, 4});
            throw new AssertionError("truncated data accepted");
        } catch (IOException expected) {
            assertFalse(expected instanceof CryptoParseException);
        }
    }

    /**
     * Each byte is seed·31 + i truncated to 8 bits, so bytes(8, 1) is 31 to 38. The seeds used
     * here give distinct runs.
     */
    private static byte[] bytes(int length, int seed) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (seed * 31 + i);
        }
        return bytes;
    }
}
