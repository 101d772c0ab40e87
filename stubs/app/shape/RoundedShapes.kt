// Stand-in for the shrunk class holding Compose foundation's RoundedCornerShape(size) factory, under the
// project's names for it (create, rounded): every corner rounded by the same size in dp.
package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object RoundedShapes {
    @JvmStatic
    fun create(size: Float): Shape = RoundedCornerShape(Dp(size))

    @JvmStatic
    fun rounded(size: Float): Shape = create(size)
}
