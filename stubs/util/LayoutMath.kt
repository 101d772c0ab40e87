// Stand-in for Compose helpers lowered code calls under this name: whether two text overflow values are the same,
// and the rectangle of a packed offset and a packed size (each two floats), as Ma.g_2.f makes it.
package util

import androidx.compose.ui.geometry.Rect

object LayoutMath {
    @JvmStatic
    fun sameOverflow(first: Int, second: Int): Boolean = first == second

    @JvmStatic
    fun rectOf(offset: Long, size: Long): Rect = Ma.g_2.f(offset, size)
}
