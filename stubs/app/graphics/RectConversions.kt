// Stand-in for Compose UI's Rect.toAndroidRect (shrunk): the Android rectangle of a Compose one, edges truncated to
// whole pixels.
package app.graphics

import androidx.compose.ui.geometry.Rect

object RectConversions {
    @JvmStatic
    fun toAndroidRect(rect: Rect): android.graphics.Rect =
        android.graphics.Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
}
