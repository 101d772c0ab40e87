// Stand-in for Compose UI's Alignment (androidx.compose.ui.Alignment) as bias values, and the shrunk
// b_2 that holds the same constants (a TopStart, e Center, l CenterVertically, n CenterHorizontally ...),
// with c_2 and d_2 the horizontal and vertical alignment types.
package androidx.compose.ui

interface Alignment {
    /** Where a box of [size] goes inside [space]. */
    fun align(size: androidx.compose.ui.unit.IntSize, space: androidx.compose.ui.unit.IntSize, layoutDirection: androidx.compose.ui.unit.LayoutDirection): androidx.compose.ui.unit.IntOffset

    interface Horizontal
    interface Vertical

    companion object {
        val TopStart: Alignment = BiasAlignment(-1f, -1f)
        val TopCenter: Alignment = BiasAlignment(0f, -1f)
        val TopEnd: Alignment = BiasAlignment(1f, -1f)
        val CenterStart: Alignment = BiasAlignment(-1f, 0f)
        val Center: Alignment = BiasAlignment(0f, 0f)
        val CenterEnd: Alignment = BiasAlignment(1f, 0f)
        val BottomStart: Alignment = BiasAlignment(-1f, 1f)
        val BottomCenter: Alignment = BiasAlignment(0f, 1f)
        val BottomEnd: Alignment = BiasAlignment(1f, 1f)
        val Top: Vertical = BiasAlignment.Vertical(-1f)
        val CenterVertically: Vertical = BiasAlignment.Vertical(0f)
        val Bottom: Vertical = BiasAlignment.Vertical(1f)
        val Start: Horizontal = BiasAlignment.Horizontal(-1f)
        val CenterHorizontally: Horizontal = BiasAlignment.Horizontal(0f)
        val End: Horizontal = BiasAlignment.Horizontal(1f)
    }
}

data class BiasAlignment(val horizontalBias: Float, val verticalBias: Float) : Alignment {
    // A bias of -1 puts the box at the start (top), 0 in the middle, 1 at the end (bottom); Rtl mirrors it.
    override fun align(size: androidx.compose.ui.unit.IntSize, space: androidx.compose.ui.unit.IntSize, layoutDirection: androidx.compose.ui.unit.LayoutDirection): androidx.compose.ui.unit.IntOffset {
        val centerX = (space.width - size.width) / 2f
        val centerY = (space.height - size.height) / 2f
        val bias = if (layoutDirection == androidx.compose.ui.unit.LayoutDirection.Ltr) horizontalBias else -horizontalBias
        return androidx.compose.ui.unit.IntOffset(Math.round(centerX * (1 + bias)), Math.round(centerY * (1 + verticalBias)))
    }

    data class Horizontal(val bias: Float) : Alignment.Horizontal
    data class Vertical(val bias: Float) : Alignment.Vertical
}

typealias c_2 = BiasAlignment.Horizontal
typealias d_2 = BiasAlignment.Vertical

object b_2 {
    @JvmField val a = Alignment.TopStart as BiasAlignment
    @JvmField val b = Alignment.TopCenter as BiasAlignment
    @JvmField val c = Alignment.TopEnd as BiasAlignment
    @JvmField val d = Alignment.CenterStart as BiasAlignment
    @JvmField val e = Alignment.Center as BiasAlignment
    @JvmField val f = Alignment.CenterEnd as BiasAlignment
    @JvmField val g = Alignment.BottomStart as BiasAlignment
    @JvmField val h = Alignment.BottomCenter as BiasAlignment
    @JvmField val i = Alignment.BottomEnd as BiasAlignment
    @JvmField val j = Alignment.Top as BiasAlignment.Vertical
    @JvmField val l = Alignment.CenterVertically as BiasAlignment.Vertical
    @JvmField val k = Alignment.Bottom as BiasAlignment.Vertical
    @JvmField val m = Alignment.Start as BiasAlignment.Horizontal
    @JvmField val n = Alignment.CenterHorizontally as BiasAlignment.Horizontal
}
