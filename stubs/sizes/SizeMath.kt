// Stand-in for Compose UI's Size(width, height) as lowered code builds it from whole pixels: the two as float bits
// packed in a Long.
package sizes

object SizeMath {
    @JvmStatic
    fun sizeOf(width: Int, height: Int): Long =
        (java.lang.Float.floatToRawIntBits(width.toFloat()).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(height.toFloat()).toLong() and 0xffffffffL)
}
