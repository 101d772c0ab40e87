// Stand-in for Compose's rounded shapes under these names: corners in dp (a set bit of the defaults
// mask leaves that corner at zero, as app.eventhub.model.Composable2 makes them), one size for all corners
// (as F.e makes it), and corner sizes in percent (50 by default, which makes a circle).
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object RoundedShapes {
    @JvmStatic
    fun rounded(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): Shape =
        app.eventhub.model.Composable2.roundedCornerShape(topStart, topEnd, bottomEnd, bottomStart, defaults)

    @JvmStatic
    fun roundedAll(size: Float): Shape = F.e.a(size)

    @JvmStatic
    fun rounded(size: Float): Shape = F.e.a(size)
}

/** A corner size in percent of the shorter side. */
data class CornerSizeValue(val percent: Int = 50)

fun CornerShape(topStart: CornerSizeValue, topEnd: CornerSizeValue, bottomEnd: CornerSizeValue, bottomStart: CornerSizeValue): Shape =
    RoundedCornerShape(topStart.percent, topEnd.percent, bottomEnd.percent, bottomStart.percent)
