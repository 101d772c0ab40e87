// Stand-in for Compose foundation's shrunk shape helpers in F: d_2 is RoundedCornerShape, e.a a shape
// with every corner rounded by the same size in dp.
package F

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

typealias d_2 = RoundedCornerShape

object e {
    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
}
