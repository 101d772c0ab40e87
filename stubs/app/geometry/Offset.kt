// Stand-in for Compose UI's Offset as lowered code holds it (a value class over a Long): x in the high 32 bits and
// y in the low 32 bits, each as float bits; subtract takes a pointer position from a packed offset.
package app.geometry

class Offset(@JvmField val packed: Long) {
    val x: Float get() = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
    val y: Float get() = java.lang.Float.intBitsToFloat(packed.toInt())

    companion object {
        private fun pack(x: Float, y: Float): Long =
            (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)

        /** A pointer position less a packed offset, packed. */
        @JvmStatic
        fun subtract(first: androidx.compose.ui.geometry.Offset, second: Long): Long {
            val b = Offset(second)
            return pack(first.x - b.x, first.y - b.y)
        }
    }
}
