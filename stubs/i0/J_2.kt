// Stand-in for Compose's shrunk graphics helpers i0.J_2: d and c make a colour from its ARGB value
// (as a Long or an Int), a is the rectangle shape.
package i0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object J_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value

    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value
}
