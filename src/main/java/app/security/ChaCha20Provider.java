/*
 * Supplies ChaCha20Base engines to ChaCha20AeadBase through createCipher. Variant 0 gives plain
 * ChaCha20 and any other value gives XChaCha20.
 */
package app.security;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class ChaCha20Provider extends ChaCha20AeadBase {

    public final int variant;

    public ChaCha20Provider(byte[] key, int variant) throws GeneralSecurityException {
        super(key);
        this.variant = variant;
    }

    @Override
    public final ChaCha20Base createCipher(int initialCounter, byte[] key) throws InvalidKeyException {
        switch (this.variant) {
            case 0:
                return new ChaCha20Engine(key, initialCounter, 0);
            default:
                return new ChaCha20Engine(key, initialCounter, 1);
        }
    }
}
