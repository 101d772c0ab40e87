package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import i0.h_2

abstract class Painter {

    private var paint: h_2? = null

    /**
     * Last values handed to the apply callbacks. They start at the defaults, so a first draw with
     * alpha 1, no filter and Ltr triggers no callback.
     */
    private var alpha: Float = 1f
    private var colorFilter: ColorFilter? = null
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    /**
     * Current intrinsic size of the painter object.
     *
     * Notice: This is an optional hint to the parent composable. The [Painter] will be drawn
     * in [onDraw] with an arbitrary size request.
     */
    abstract val intrinsicSize: Size

    /**
     * Callback invoked to modify the alpha used when drawing the content of the [Painter]
     */
    protected abstract fun applyAlpha(alpha: Float)

    /**
     * Callback invoked to modify the [ColorFilter] used when drawing the content of the [Painter]
     */
    protected abstract fun applyColorFilter(colorFilter: ColorFilter?)

    /**
     * Callback invoked to modify the [LayoutDirection] used when drawing the content of the
     * [Painter]. This is invoked whenever the layout direction has changed between draw passes.
     */
    protected open fun applyLayoutDirection(layoutDirection: LayoutDirection) {}

    /**
     * Paint the content using the [DrawScope] as the scope for the drawing operations performed
     *
     * @param size Current size requested to paint this [Painter]
     * @param alpha Alpha to be applied to the [Painter] when drawing it
     * @param colorFilter [ColorFilter] to apply to the content of the [Painter]
     */
    @Suppress("PrimitiveInLambda")
    fun DrawScope.draw(size: Size, alpha: Float, colorFilter: ColorFilter?) {
        // Callbacks fire only when a value differs from the previous draw.
        if (this@Painter.alpha != alpha) {
            applyAlpha(alpha)
            this@Painter.alpha = alpha
        }

        if (this@Painter.colorFilter != colorFilter) {
            applyColorFilter(colorFilter)
            this@Painter.colorFilter = colorFilter
        }

        if (this@Painter.layoutDirection != layoutDirection) {
            applyLayoutDirection(layoutDirection)
            this@Painter.layoutDirection = layoutDirection
        }

        // Shrinks the drawing area to the requested size, anchored top-left. A 100x80 scope with a
        // 60x50 request insets right by 40 and bottom by 30.
        val dx = this.size.width - size.width
        val dy = this.size.height - size.height
        this.drawContext.transform.inset(
            left = 0f,
            top = 0f,
            right = dx,
            bottom = dy
        )

        // The finally block undoes the inset even if onDraw throws, leaving the caller's transform
        // as it was.
        try {
            // Zero alpha or an empty size skips onDraw, but the cached state above is still
            // updated.
            if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) onDraw()
        } finally {
            this.drawContext.transform.inset(
                left = -0f,
                top = -0f,
                right = -dx,
                bottom = -dy
            )
        }
    }

    /**
     * Draw onto the provided [DrawScope]
     */
    protected abstract fun DrawScope.onDraw()
}
