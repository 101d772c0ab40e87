// Stand-in for tink's AesCmacKey proto message (tink is not on the class path): read from its wire form, field 1
// the version, field 2 the key bytes, field 3 the parameters (their field 1 the tag size).
package app.crypto.proto

import com.google.crypto.tink.shaded.protobuf.G_2
import com.google.crypto.tink.shaded.protobuf.k
import com.google.crypto.tink.shaded.protobuf.t_2

class AesCmacKeyProto private constructor(private val version: Int, private val keyValue: k, private val params: Params) {
    /** The key's parameters message: the tag size in bytes. */
    class Params(val tagSize: Int)

    fun version(): Int = version
    fun keyValue(): k = keyValue
    fun params(): Params = params

    companion object {
        @JvmStatic
        @Throws(G_2::class)
        fun parseFrom(bytes: k, registry: t_2): AesCmacKeyProto {
            var version = 0
            var keyValue = ByteArray(0)
            var tagSize = 0
            WireReader(bytes.toByteArray()).forEachField { field, reader ->
                when (field) {
                    1 -> version = reader.varint().toInt()
                    2 -> keyValue = reader.bytes()
                    3 -> WireReader(reader.bytes()).forEachField { inner, innerReader ->
                        if (inner == 1) tagSize = innerReader.varint().toInt() else innerReader.skip()
                    }
                    else -> reader.skip()
                }
            }
            return AesCmacKeyProto(version, k(keyValue), Params(tagSize))
        }
    }

    /** Reads protobuf wire fields: varints and length-delimited values; other wire types are skipped by size. */
    private class WireReader(private val data: ByteArray) {
        private var pos = 0
        private var wireType = 0

        fun forEachField(action: (Int, WireReader) -> Unit) {
            while (pos < data.size) {
                val tag = varint()
                wireType = (tag and 7).toInt()
                action((tag ushr 3).toInt(), this)
            }
        }

        fun varint(): Long {
            var result = 0L
            var shift = 0
            while (true) {
                if (pos >= data.size || shift > 63) throw G_2("Truncated or malformed varint")
                val b = data[pos++].toInt()
                result = result or ((b and 0x7f).toLong() shl shift)
                if (b and 0x80 == 0) return result
                shift += 7
            }
        }

        fun bytes(): ByteArray {
            if (wireType != 2) throw G_2("Expected a length-delimited field")
            val length = varint().toInt()
            if (length < 0 || length > data.size - pos) throw G_2("Truncated field")
            return data.copyOfRange(pos, pos + length).also { pos += length }
        }

        fun skip() {
            when (wireType) {
                0 -> varint()
                1 -> pos += 8
                2 -> bytes()
                5 -> pos += 4
                else -> throw G_2("Unsupported wire type $wireType")
            }
            if (pos > data.size) throw G_2("Truncated field")
        }
    }
}
