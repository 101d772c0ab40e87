// Stand-in for Compose's rounded shapes under these names: corners in dp (a set bit of the defaults
// mask leaves that corner at zero), one size for all corners, and corner sizes in percent (50 by
// default, which makes a circle).
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object RoundedShapes {
    @JvmStatic
    fun rounded(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): Shape =
        RoundedCornerShape(
            Dp(if (defaults and 1 != 0) 0f else topStart), Dp(if (defaults and 2 != 0) 0f else topEnd),
            Dp(if (defaults and 4 != 0) 0f else bottomEnd), Dp(if (defaults and 8 != 0) 0f else bottomStart),
        )

    @JvmStatic
    fun roundedAll(size: Float): Shape = RoundedCornerShape(Dp(size))

    @JvmStatic
    fun rounded(size: Float): Shape = RoundedCornerShape(Dp(size))
}

/** A corner size in percent of the shorter side. */
data class CornerSizeValue(val percent: Int = 50)

fun CornerShape(topStart: CornerSizeValue, topEnd: CornerSizeValue, bottomEnd: CornerSizeValue, bottomStart: CornerSizeValue): Shape =
    RoundedCornerShape(topStart.percent, topEnd.percent, bottomEnd.percent, bottomStart.percent)
