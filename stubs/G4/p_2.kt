// Stand-in for Compose's shrunk offset helper G4.p_2.b: an Offset packed as two floats in a Long.
package G4

object p_2 {
    @JvmStatic
    fun b(x: Float, y: Float): Long = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
}
