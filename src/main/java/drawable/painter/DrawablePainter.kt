/*
 * Adapts an Android Drawable into a Compose Painter. The drawable's bounds follow the draw area on
 * every draw. Its invalidations bump a state counter that onDraw reads, so Compose redraws it.
 * Remembering the painter attaches the callback, makes the drawable visible and starts it if it is
 * animatable; forgetting or abandoning it reverses those steps. Scheduled frames go through the
 * shared main-thread handler.
 */
package drawable.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * Lazy and held here so the same instance is attached and later cleared; Drawable keeps only a
     * weak reference to its callback, so this field keeps it alive.
     */
    private val callback: Drawable.Callback by lazy {
        object : Drawable.Callback {
            override fun invalidateDrawable(d: Drawable) {
                counter++
            }

            override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
                MainHandlerProvider.postAtTime(what, time)
            }

            override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                MainHandlerProvider.removeCallbacks(what)
            }
        }
    }

    /**
     * A negative intrinsic dimension means the drawable has none, which gives Size.Unspecified so
     * layout does not rely on it.
     */
    private var size: Size by mutableStateOf(
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
    )

    private var counter: Int by mutableStateOf(0)

    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onRemembered() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun onForgotten() {
        onAbandoned()
    }

    override fun onAbandoned() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun applyAlpha(alpha: Float) {
        // Example: alpha 0.5 gives 127.5, which rounds to 128; the clamp keeps any out-of-range
        // alpha within 0..255.
        drawable.alpha = (alpha * 255f).roundToInt().coerceIn(0, 255)
    }

    override fun applyColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    }

    override val intrinsicSize: Size get() = size

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // read so that invalidations of the drawable trigger a redraw
            counter
            val left = 0
            val top = 0
            val right = this.size.width.roundToInt()
            val bottom = this.size.height.roundToInt()
            // Example: a draw area of 100.4 by 50.6 gives bounds 0, 0, 100, 51.
            drawable.setBounds(left, top, right, bottom)
            try {
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                // Kept in finally so a draw that throws still leaves the canvas save stack
                // balanced.
                canvas.restore()
            }
        }
    }
}
