// Stand-in for Compose UI's geometry (androidx.compose.ui.geometry): Offset, Size and Rect in pixels.
package androidx.compose.ui.geometry

/**
 * A data class of two Floats; Compose's Offset is a value class that packs both into one Long.
 */
data class Offset(val x: Float, val y: Float) {
    operator fun plus(other: Offset) = Offset(x + other.x, y + other.y)
    operator fun minus(other: Offset) = Offset(x - other.x, y - other.y)
    operator fun times(factor: Float) = Offset(x * factor, y * factor)
    fun getDistance(): Float = Math.hypot(x.toDouble(), y.toDouble()).toFloat()

    companion object {
        val Zero = Offset(0f, 0f)
        val Unspecified = Offset(Float.NaN, Float.NaN)
    }
}

/**
 * Likewise a data class, where Compose's Size packs width and height into one Long.
 */
data class Size(val width: Float, val height: Float) {
    val minDimension: Float get() = minOf(Math.abs(width), Math.abs(height))
    val maxDimension: Float get() = maxOf(Math.abs(width), Math.abs(height))
    fun isEmpty() = width <= 0f || height <= 0f

    companion object {
        val Zero = Size(0f, 0f)
        val Unspecified = Size(Float.NaN, Float.NaN)
    }
}

val Size.center: Offset get() = Offset(width / 2f, height / 2f)

fun Size.toRect(): Rect = Rect(0f, 0f, width, height)

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    constructor(offset: Offset, size: Size) : this(offset.x, offset.y, offset.x + size.width, offset.y + size.height)

    val width: Float get() = right - left
    val height: Float get() = bottom - top
    val size: Size get() = Size(width, height)
    val topLeft: Offset get() = Offset(left, top)
    val bottomRight: Offset get() = Offset(right, bottom)
    val center: Offset get() = Offset(left + width / 2f, top + height / 2f)
    val isEmpty: Boolean get() = left >= right || top >= bottom
    fun translate(offset: Offset) = Rect(left + offset.x, top + offset.y, right + offset.x, bottom + offset.y)
    fun overlaps(other: Rect) = right > other.left && other.right > left && bottom > other.top && other.bottom > top
    fun intersect(other: Rect) = Rect(maxOf(left, other.left), maxOf(top, other.top), minOf(right, other.right), minOf(bottom, other.bottom))
    fun contains(offset: Offset) = offset.x >= left && offset.x < right && offset.y >= top && offset.y < bottom
    /** The centre, as the lowered code calls it. */
    fun center(): Offset = center

    companion object {
        val Zero = Rect(0f, 0f, 0f, 0f)
    }
}
