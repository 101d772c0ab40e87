// Stand-in for the shrunk class holding Compose foundation's RoundedCornerShape(size) factory, under the
// project's names for it (create, rounded): every corner rounded by the same size in dp, as F.e makes it.
package app.shape

import androidx.compose.ui.graphics.Shape

object RoundedShapes {
    @JvmStatic
    fun create(size: Float): Shape = F.e.a(size)

    @JvmStatic
    fun rounded(size: Float): Shape = create(size)
}
