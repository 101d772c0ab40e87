// Stand-in for Compose helpers lowered code calls under this name: whether two text overflow values are the same,
// and the rectangle of a packed offset and a packed size (each two floats).
package util

import androidx.compose.ui.geometry.Rect

object LayoutMath {
    @JvmStatic
    fun sameOverflow(first: Int, second: Int): Boolean = first == second

    @JvmStatic
    fun rectOf(offset: Long, size: Long): Rect {
        val left = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
        val top = java.lang.Float.intBitsToFloat(offset.toInt())
        return Rect(left, top, left + java.lang.Float.intBitsToFloat((size shr 32).toInt()), top + java.lang.Float.intBitsToFloat(size.toInt()))
    }
}
