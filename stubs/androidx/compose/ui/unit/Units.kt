// Stand-in for Compose UI's units (androidx.compose.ui.unit): Dp and TextUnit carry their number
// only; Density turns them into pixels with the screen's density.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    override fun compareTo(other: Dp) = value.compareTo(other.value)
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)

    companion object {
        val Hairline = Dp(0f)
        val Unspecified = Dp(Float.NaN)
    }
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())

/** A size already in dp, as some callers write it. */
val Dp.dp: Dp get() = this

/** A text size or spacing in sp; the lowered code passes it packed as the float's bits in a Long. */
data class TextUnit(val value: Float) {
    val packedValue: Long get() = java.lang.Float.floatToRawIntBits(value).toLong() and 0xffffffffL

    companion object {
        val Unspecified = TextUnit(Float.NaN)

        /** The unit packed in [packed] (0 is unspecified). */
        fun unpack(packed: Long): TextUnit = if (packed == 0L) Unspecified else TextUnit(java.lang.Float.intBitsToFloat(packed.toInt()))
    }
}

val Int.sp: TextUnit get() = TextUnit(toFloat())
val Float.sp: TextUnit get() = TextUnit(this)
val Double.sp: TextUnit get() = TextUnit(toFloat())

interface Density : FontScaling {
    val density: Float
    fun Dp.toPx(): Float = value * density
    fun Dp.roundToPx(): Int = Math.round(value * density)
    /** A dp value the lowered code holds as a plain Float, in whole pixels. */
    fun Float.roundToPx(): Int = Math.round(this * density)
    /** The same, as lowered code calls it (V0). */
    fun V0(dp: Float): Int = Math.round(dp * density)
    fun Int.toDp(): Dp = Dp(this / density)
    fun Float.toDp(): Dp = Dp(this / density)
    fun TextUnit.toPx(): Float = value * density * fontScale
}

fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density = density
    override val fontScale = fontScale
}

enum class LayoutDirection { Ltr, Rtl }

@JvmInline
value class IntSize(val packedValue: Long) {
    val width: Int get() = (packedValue shr 32).toInt()
    val height: Int get() = packedValue.toInt()

    companion object {
        val Zero = IntSize(0L)
    }
}

fun IntSize(width: Int, height: Int) = IntSize((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))

data class IntOffset(val x: Int, val y: Int) {
    companion object {
        val Zero = IntOffset(0, 0)
    }
}

fun IntSize.toSize(): androidx.compose.ui.geometry.Size = androidx.compose.ui.geometry.Size(width.toFloat(), height.toFloat())

data class DpSize(val width: Dp, val height: Dp) {
    companion object {
        val Unspecified = DpSize(Dp.Unspecified, Dp.Unspecified)
    }
}

data class Velocity(val x: Float, val y: Float) {
    operator fun minus(other: Velocity) = Velocity(x - other.x, y - other.y)
    companion object {
        val Zero = Velocity(0f, 0f)
    }
}

/** Turns sp into dp and back with the font scale. */
interface FontScaling {
    val fontScale: Float
    fun TextUnit.toDp(): Dp = Dp(value * fontScale)
    fun Dp.toSp(): TextUnit = TextUnit(value / fontScale)
    fun Int.toSp(): TextUnit = TextUnit(this / fontScale)
    /** A size in dp as sp (the lowered code calls toSp c). */
    fun c(dp: Float): TextUnit = TextUnit(dp / fontScale)
}

/** The size limits a layout is given, packed in a Long (the lowered code passes the Long). */
@JvmInline
value class Constraints(val value: Long) {
    val maxWidth: Int get() = (value shr 32).toInt()
    val maxHeight: Int get() = value.toInt()
    val minWidth: Int get() = 0
    val minHeight: Int get() = 0

    companion object {
        /** The max width of constraints packed in [value]. */
        @JvmStatic
        fun maxWidth(value: Long): Int = (value shr 32).toInt()

        /** Whether two packed constraints are the same. */
        @JvmStatic
        fun isSame(first: Long, second: Long): Boolean = first == second
    }
}
