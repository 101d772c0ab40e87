/*
 * Draws a rectangular region of an ImageBitmap, scaled to whatever size the enclosing Painter.draw
 * hands to onDraw. The constructor fixes the source offset and size and checks them once. The
 * alpha and color filter that Painter pushes through its apply callbacks are stored here and read
 * on every draw. Equality and hashing cover only the image, source region and filter quality.
 */
package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

/**
 * A [Painter] that draws a [ImageBitmap].
 *
 * @param image The [ImageBitmap] to draw
 */
class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height),
) : Painter() {
    /**
     * Only this initializer assigns it, so every draw uses low filter quality.
     */
    private var filterQuality = FilterQuality.Low

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null

    /**
     * For example, a source size of IntSize(40, 30) reports Size(40f, 30f).
     */
    override val intrinsicSize: Size
        get() = srcSize.toSize()

    init {
        // Throws IllegalArgumentException for a negative offset, a negative size, or a size larger
        // than the bitmap.
        require(
            srcOffset.x >= 0 &&
                    srcOffset.y >= 0 &&
                    srcSize.width >= 0 &&
                    srcSize.height >= 0 &&
                    srcSize.width <= image.width &&
                    srcSize.height <= image.height
        )
    }

    /**
     * Painter.draw calls this only when the alpha differs from the previous draw; the stored value
     * is read in onDraw.
     */
    override fun applyAlpha(alpha: Float) {
        this.alpha = alpha
    }

    override fun applyColorFilter(colorFilter: ColorFilter?) {
        this.colorFilter = colorFilter
    }

    /**
     * The source rectangle is stretched to the current size, rounded to whole pixels; a size of
     * 99.6 by 50.4 draws into 100 by 50.
     */
    override fun DrawScope.onDraw() {
        drawImage(
            image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Alpha and color filter are left out, so two painters over the same region compare equal even
     * if their draw state differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so equal painters produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, " +
                "srcOffset=$srcOffset, " +
                "srcSize=$srcSize, " +
                "filterQuality=$filterQuality)"
    }
}
