// Stands in for tink's Hex helper under the name the code gives it (decode: hex digits to bytes), with the
// shrunk template pair (a model and its ten packed longs) that a fresh holder copies.
package hex

import models.CopyableModel

object HexUtil {
    @JvmField
    val template: Pair<Any?, Any?> = Pair(CopyableModel(null), LongArray(10))

    /** The bytes that the hex digits of [hex] spell; an odd length or a non-hex digit throws. */
    @JvmStatic
    fun decode(hex: String): ByteArray {
        require(hex.length % 2 == 0) { "Expected a string of even length" }
        return ByteArray(hex.length / 2) { i ->
            val high = Character.digit(hex[2 * i], 16)
            val low = Character.digit(hex[2 * i + 1], 16)
            require(high != -1 && low != -1) { "input is not hexadecimal" }
            ((high shl 4) or low).toByte()
        }
    }
}
