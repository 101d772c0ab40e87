// Stand-in for tink's SecretBytes (tink is not on the class path): a copy of a key's secret bytes.
package app.crypto.util

class AesCmacSecret private constructor(val bytes: ByteArray) {
    companion object {
        @JvmStatic
        fun copyFrom(bytes: ByteArray): AesCmacSecret = AesCmacSecret(bytes.copyOf())
    }
}
