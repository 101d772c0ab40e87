package app.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Creates JCE engines by transformation name; CIPHER makes Cipher instances.
 */
public final class EngineFactory {
    public static final EngineFactory CIPHER = new EngineFactory();

    public Cipher getInstance(String transformation) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }
}
