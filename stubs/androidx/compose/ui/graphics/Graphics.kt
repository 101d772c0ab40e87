// Stand-in for Compose UI's drawing types (androidx.compose.ui.graphics): an image bitmap over an
// Android Bitmap, a canvas over an Android Canvas, paint, blend mode, filter quality and the graphics
// layer's settable values. Conversions hand on to the Android classes.
package androidx.compose.ui.graphics

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.ui.geometry.Rect

class ImageBitmap(val bitmap: Bitmap) {
    val width: Int get() = bitmap.width
    val height: Int get() = bitmap.height
}

fun Bitmap.asImageBitmap(): ImageBitmap = ImageBitmap(this)

fun ImageBitmap.asAndroidBitmap(): Bitmap = bitmap

/** A canvas that hands on to an Android canvas. */
class Canvas(val nativeCanvas: android.graphics.Canvas) {
    fun save() = nativeCanvas.save()
    fun restore() = nativeCanvas.restore()
    fun translate(dx: Float, dy: Float) = nativeCanvas.translate(dx, dy)

    // The lowered names: draw a path (m), save (g), clip to a rectangle (l; op 1 intersects) and restore (r).
    fun m(path: android.graphics.Path, paint: graphics.Paint) = nativeCanvas.drawPath(path, paint.nativePaint)
    fun g() { nativeCanvas.save() }
    fun l(rect: Rect, op: Int) {
        if (op == 1) nativeCanvas.clipRect(rect.left, rect.top, rect.right, rect.bottom)
        else nativeCanvas.clipOutRect(rect.left, rect.top, rect.right, rect.bottom)
    }
    fun r() = nativeCanvas.restore()
}

val Canvas.nativeCanvas: android.graphics.Canvas get() = nativeCanvas

class Paint {
    var color: Color = Color.Black
    var alpha: Float = 1f
    var colorFilter: ColorFilter? = null
    var blendMode: BlendMode = BlendMode.SrcOver
    val asFrameworkPaint: android.graphics.Paint = android.graphics.Paint()
    fun asFrameworkPaint(): android.graphics.Paint = asFrameworkPaint

    // The lowered code's names: the painting style (0 fill, 1 stroke), the stroke width and the Android paint (f).
    fun setStyle(style: Int) {
        asFrameworkPaint.style = if (style == 1) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL
    }

    fun setStrokeWidth(width: Float) {
        asFrameworkPaint.strokeWidth = width
    }

    fun f(): android.graphics.Paint = asFrameworkPaint

    /** The same under the names graphics.Paint's callers use: the Android paint, and a colour set as ARGB. */
    val nativePaint: android.graphics.Paint get() = asFrameworkPaint

    fun setColor(color: Long) {
        this.color = Color(color)
        asFrameworkPaint.color = color.toInt()
    }
}

@JvmInline
value class BlendMode(val value: Int) {
    companion object {
        val Clear = BlendMode(0)
        val Src = BlendMode(1)
        val Dst = BlendMode(2)
        val SrcOver = BlendMode(3)
        val SrcIn = BlendMode(5)
        val Modulate = BlendMode(26)
        val Multiply = BlendMode(24)
    }
}

@JvmInline
value class FilterQuality(val value: Int) {
    companion object {
        val None = FilterQuality(0)
        val Low = FilterQuality(1)
        val Medium = FilterQuality(2)
        val High = FilterQuality(3)
    }
}

/** A tint filter as an Android colour filter; a matrix filter as an Android matrix filter. */
fun ColorFilter.asAndroidColorFilter(): android.graphics.ColorFilter =
    if (matrix != null) android.graphics.ColorMatrixColorFilter(matrix.values)
    else PorterDuffColorFilter(color!!.toArgb(), PorterDuff.Mode.SRC_IN)

fun android.graphics.Rect.toComposeRect(): Rect = Rect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

fun android.graphics.RectF.toComposeRect(): Rect = Rect(left, top, right, bottom)

/** The values a graphics layer block sets. */
interface GraphicsLayerScope {
    var alpha: Float
    var scaleX: Float
    var scaleY: Float
    var translationX: Float
    var translationY: Float
    var rotationZ: Float
    var shadowElevation: Float
    var shape: Shape
    var clip: Boolean

    // The lowered code's setters: alpha (d), scaleX (j), scaleY (i) and the transform origin (W0, packed pivot).
    fun d(value: Float) { alpha = value }
    fun j(value: Float) { scaleX = value }
    fun i(value: Float) { scaleY = value }
    fun W0(origin: Long) {} // nothing reads the origin: the stand-in draws no layers
}
