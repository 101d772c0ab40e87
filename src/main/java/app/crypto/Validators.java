/*
 * Rejects AES key lengths other than 16 or 32 bytes.
 */
package app.crypto;

import java.security.InvalidAlgorithmParameterException;

public final class Validators {

    /**
     * Only 16- and 32-byte (128- and 256-bit) AES keys are accepted.
     */
    public static void validateAesKeySize(int sizeInBytes) throws InvalidAlgorithmParameterException {
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            // The message states bits, not bytes: a 24-byte key reports 192.
            throw new InvalidAlgorithmParameterException(String.format(
                    "invalid key size %d; only 128-bit and 256-bit AES keys are supported", sizeInBytes * 8));
        }
    }
}
