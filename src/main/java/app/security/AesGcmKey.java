/*
 * Wraps a raw AES key for GCM use after checking its size, and shares one GCM cipher per thread
 * through LOCAL_CIPHER.
 */
package app.security;

import app.crypto.Validators;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

public final class AesGcmKey {

    /**
     * This is kind 0 of ScratchThreadLocal, so each thread gets its own AES/GCM/NoPadding cipher
     * on its first get.
     */
    public static final ScratchThreadLocal LOCAL_CIPHER = new ScratchThreadLocal(0);

    public final SecretKeySpec keySpec;

    public final boolean initialized;

    public AesGcmKey(byte[] key) throws GeneralSecurityException {
        // If this check fails, the constructor throws the FIPS-mode exception and builds no key.
        if (androidx.privacysandbox.ads.adservices.java.internal.a_2.b(2)) {
            Validators.validateAesKeySize(key.length);
            this.keySpec = new SecretKeySpec(key, "AES");
            this.initialized = true;
            return;
        }
        throw new GeneralSecurityException("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
    }
}
