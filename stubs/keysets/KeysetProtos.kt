// Stands in for tink's Keyset and EncryptedKeyset protocol buffers under the names the code gives them: each holds
// the serialized message it was parsed from (tink's key managers are not here to read its fields).
package keysets

import com.google.crypto.tink.shaded.protobuf.t_2

class KeysetProto private constructor(private val bytes: ByteArray) {
    fun toByteArray(): ByteArray = bytes.copyOf()

    companion object {
        @JvmStatic
        fun parseFrom(bytes: ByteArray, registry: t_2): KeysetProto = KeysetProto(bytes.copyOf())
    }
}

class EncryptedKeysetProto private constructor(private val bytes: ByteArray) {
    fun toByteArray(): ByteArray = bytes.copyOf()

    companion object {
        @JvmStatic
        fun parseFrom(bytes: ByteArray, registry: t_2): EncryptedKeysetProto = EncryptedKeysetProto(bytes.copyOf())
    }
}
