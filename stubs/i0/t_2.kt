// Stand-in for Compose's shrunk colour helpers i0.t_2 (Color's companion as plain ARGB numbers):
// d is black, b copies a colour with another alpha.
package i0

import androidx.compose.ui.graphics.Color

object t_2 {
    @JvmField
    val d: Long = Color.Black.value

    @JvmStatic
    fun b(color: Long, alpha: Float): Long = Color(color).copy(alpha).value
}
