package app.security;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

/**
 * Base of the ChaCha20-Poly1305 ciphers: holds the 32-byte key from which the subclass builds
 * its ChaCha20 instances, one starting at block 1 to encrypt and one at block 0 to derive the
 * Poly1305 key (RFC 8439, 2.6 and 2.8).
 */
public abstract class ChaCha20AeadBase {
    public final byte[] key;

    public ChaCha20AeadBase(byte[] key) throws GeneralSecurityException {
        if (key.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        this.key = key.clone();
    }

    public abstract ChaCha20Base createCipher(int initialCounter, byte[] key) throws InvalidKeyException;
}
