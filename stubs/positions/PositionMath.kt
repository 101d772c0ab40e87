// Stand-in for Compose UI's Offset(x, y) as lowered code builds it: x and y as float bits packed in a Long.
package positions

object PositionMath {
    @JvmStatic
    fun offsetOf(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
}
