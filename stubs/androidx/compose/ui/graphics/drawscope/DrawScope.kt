// Stand-in for Compose UI's draw scopes (androidx.compose.ui.graphics.drawscope): the size, density
// and layout direction a drawing block reads, a transform it can inset, and draw calls that hand on
// to an Android canvas when there is one.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

interface DrawTransform {
    fun inset(left: Float, top: Float, right: Float, bottom: Float)
    fun translate(left: Float = 0f, top: Float = 0f)
}

interface DrawContext {
    val canvas: Canvas
    val transform: DrawTransform
    var size: Size

    /** The lowered name of [canvas]. */
    fun q(): Canvas = canvas
}

interface DrawScope : Density {
    val drawContext: DrawContext
    val layoutDirection: LayoutDirection
    val size: Size get() = drawContext.size
    val center: Offset get() = Offset(size.width / 2f, size.height / 2f)

    /** The lowered name of [drawContext]. */
    fun K0(): DrawContext = drawContext

    /**
     * The filterQuality argument is ignored in this stub and the paint is not set from it, unlike
     * Compose, which applies the given quality when it draws the bitmap.
     */
    fun drawImage(image: ImageBitmap, srcOffset: IntOffset = IntOffset.Zero, srcSize: IntSize = IntSize(image.width, image.height),
                  dstOffset: IntOffset = IntOffset.Zero, dstSize: IntSize = srcSize, alpha: Float = 1f, colorFilter: ColorFilter? = null,
                  filterQuality: FilterQuality = FilterQuality.Low) {
        val paint = android.graphics.Paint().apply { this.alpha = (alpha * 255).toInt(); this.colorFilter = colorFilter?.asAndroidColorFilter() }
        drawContext.canvas.nativeCanvas.drawBitmap(image.bitmap,
            android.graphics.Rect(srcOffset.x, srcOffset.y, srcOffset.x + srcSize.width, srcOffset.y + srcSize.height),
            android.graphics.Rect(dstOffset.x, dstOffset.y, dstOffset.x + dstSize.width, dstOffset.y + dstSize.height), paint)
    }

    /**
     * Left out, size defaults to the whole draw size in this stub, unlike Compose, whose default
     * subtracts topLeft so the rect stops at the bottom-right corner: with topLeft (10, 10) on a
     * 100x100 scope this draws to (110, 110), not (100, 100).
     */
    fun drawRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f) {
        val paint = android.graphics.Paint().apply { this.color = color.toArgb(); this.alpha = (alpha * color.alpha * 255).toInt() }
        drawContext.canvas.nativeCanvas.drawRect(topLeft.x, topLeft.y, topLeft.x + size.width, topLeft.y + size.height, paint)
    }

    fun drawCircle(color: Color, radius: Float = size.minDimension / 2f, center: Offset = this.center, alpha: Float = 1f) {
        val paint = android.graphics.Paint().apply { this.color = color.toArgb(); this.alpha = (alpha * color.alpha * 255).toInt() }
        drawContext.canvas.nativeCanvas.drawCircle(center.x, center.y, radius, paint)
    }
}

interface ContentDrawScope : DrawScope {
    fun drawContent()
}

inline fun DrawScope.drawIntoCanvas(block: (Canvas) -> Unit) = block(drawContext.canvas)
