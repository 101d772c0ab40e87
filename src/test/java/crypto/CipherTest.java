/*
 * Checks the app's ChaCha20 and XChaCha20 stream ciphers, an AES-GCM key and a parsed AES-CMAC key
 * against fixed expected bytes. The ChaCha20 provider is built from a key and a variant number, 0
 * or 1; with 1 it takes 24-byte nonces. createCipher then takes the starting block counter and the
 * key. process writes the keystream XOR of the input into the output buffer for the given nonce.
 */
package crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.security.AesGcmKey;
import app.security.ChaCha20Base;
import app.security.ChaCha20Provider;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

/** ChaCha20 stream encryption, the AES-GCM key and the AES-CMAC key parser. */
public class CipherTest {

    @Test
    public void chaCha20MatchesRfc8439Vector() throws Exception {
        // RFC 8439, 2.4.2: key 00..1f, block counter 1.
        byte[] key = new byte[32];
        for (int i = 0; i < 32; i++) {
            key[i] = (byte) i;
        }
        byte[] nonce = Hex.decode("000000000000004a00000000");
        // 114 ASCII bytes fill one full 64-byte keystream block and 50 bytes of the next, matching
        // the 228 hex digits expected.
        byte[] plain = ("Ladies and Gentlemen of the class of '99: If I could offer you only one tip for "
                + "the future, sunscreen would be it.").getBytes(StandardCharsets.US_ASCII);
        ChaCha20Base cipher = new ChaCha20Provider(key, 0).createCipher(1, key);

        ByteBuffer encrypted = ByteBuffer.allocate(plain.length);
        cipher.process(nonce, encrypted, ByteBuffer.wrap(plain));
        assertEquals("6e2e359a2568f98041ba0728dd0d6981e97e7aec1d4360c20a27afccfd9fae0b"
                + "f91b65c5524733ab8f593dabcd62b3571639d624e65152ab8f530c359f0861d8"
                + "07ca0dbf500d6a6156a38e088a22b65e52bc514d16ccf806818ce91ab7793736"
                + "5af90bbf74a35be6b40b8eedf2785e42874d", Hex.toHexString(encrypted.array()));

        ByteBuffer decrypted = ByteBuffer.allocate(plain.length);
        // Running the same nonce and counter over the ciphertext applies the same keystream again,
        // which gives back the plaintext.
        cipher.process(nonce, decrypted, ByteBuffer.wrap(encrypted.array()));
        assertArrayEquals(plain, decrypted.array());
    }

    @Test
    public void xChaCha20RunsChaCha20UnderTheHChaCha20Subkey() throws Exception {
        byte[] key = new byte[32];
        for (int i = 0; i < 32; i++) {
            key[i] = (byte) i;
        }
        // draft-irtf-cfrg-xchacha, 2.2.1: HChaCha20 of this key and 16-byte nonce.
        byte[] subkey = Hex.decode("82413b4227b27bfed30e42508a877d73a0f9e4d58a74a853c12ec41326d3ecdc");
        byte[] tail = Hex.decode("0102030405060708");
        byte[] plain = new byte[100];

        ByteBuffer x = ByteBuffer.allocate(100);
        new ChaCha20Provider(key, 1).createCipher(0, key)
                .process(Hex.decode("000000090000004a00000000314159270102030405060708"), x, ByteBuffer.wrap(plain));
        ByteBuffer expected = ByteBuffer.allocate(100);
        new ChaCha20Provider(subkey, 0).createCipher(0, subkey)
                .process(Hex.decode("000000000102030405060708"), expected, ByteBuffer.wrap(plain));
        assertArrayEquals(expected.array(), x.array());
    }

    @Test(expected = GeneralSecurityException.class)
    public void nonceOfTheOtherVariantIsRejected() throws Exception {
        byte[] key = new byte[32];
        // A provider built with 1 wants 24-byte nonces, so a 12-byte one throws
        // GeneralSecurityException.
        new ChaCha20Provider(key, 1).createCipher(0, key)
                .process(new byte[12], ByteBuffer.allocate(4), ByteBuffer.allocate(4));
    }

    @Test
    public void aesGcmKeyEncryptsWithTheThreadsCipherAndRejectsOddSizes() throws Exception {
        // NIST GCM test case 2: zero key, zero IV, one zero block.
        AesGcmKey key = new AesGcmKey(new byte[16]);
        Cipher cipher = (Cipher) AesGcmKey.LOCAL_CIPHER.get();
        cipher.init(Cipher.ENCRYPT_MODE, key.keySpec, new GCMParameterSpec(128, new byte[12]));
        // The 16 bytes of ciphertext followed by the 16-byte tag make the 64 hex digits.
        assertEquals("0388dace60b6a392f328c2b971b2fe78ab6e47d42cec13bdf53a67b21257bddf",
                Hex.toHexString(cipher.doFinal(new byte[16])));
        try {
            new AesGcmKey(new byte[17]);
            throw new AssertionError("a 17-byte AES key was accepted");
        } catch (GeneralSecurityException expected) {
            // only 16- and 32-byte keys are AES-GCM keys
        }
    }

    @Test
    public void aParsedCmacKeyKeepsItsSecretBytes() throws Exception {
        byte[] secret = new byte[32];
        java.util.Arrays.fill(secret, (byte) 9);
        // version 0, the key bytes, parameters with a 16-byte tag
        ByteBuffer message = ByteBuffer.allocate(40).put(new byte[]{0x08, 0x00, 0x12, 0x20}).put(secret).put(new byte[]{0x1a, 0x02, 0x08, 0x10});
        // The serialized record names the CMAC key type, carries the message bytes and uses the
        // RAW prefix type; its last argument is null.
        app.crypto.mac.AesCmacKeyHolder key = new app.ui.tracking.KindDispatcher(0).e(new app.crypto.serialization.SerializedKeyRecord(
                "type.googleapis.com/google.crypto.tink.AesCmacKey", new com.google.crypto.tink.shaded.protobuf.k(message.array()),
                app.crypto.proto.PrefixType.RAW, null));
        // getSecret().getBytes() must give back exactly the 32 bytes of value 9 placed in the
        // message.
        assertArrayEquals(secret, key.getSecret().getBytes());
    }
}
