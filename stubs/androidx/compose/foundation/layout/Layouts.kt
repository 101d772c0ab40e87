// Stand-in for Compose's foundation layouts (androidx.compose.foundation.layout): Box, Column, Row,
// Spacer, arrangements, layout scopes and the size and padding modifiers, each emitting a layout node
// or adding a modifier element that keeps its values; the shrunk names of the same (J_2, m_2, r_2,
// G_2, g_2, h_2, p_2 ...) are in Shrunk.kt.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.semantics.PlainElement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

object Arrangement {
    interface Horizontal {
        /** The space between two neighbours. */
        val spacing: Dp get() = Dp(0f)

        /** arrange: the positions of children of [sizes] along [totalSize] pixels, written to [outPositions]. */
        fun b(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray)
    }
    /**
     * Vertical declares no arrange method or spacing here, unlike Compose's Arrangement.Vertical,
     * so a column's children cannot be positioned through it.
     */
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    data class Named(val name: String, val space: Dp = Dp(0f)) : HorizontalOrVertical {
        override val spacing: Dp get() = space

        override fun b(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) {
            val gapPx = with(density) { space.roundToPx() }
            val count = sizes.size
            val used = sizes.sum() + if (name == "SpacedBy") gapPx * maxOf(count - 1, 0) else 0
            val free = (totalSize - used).toFloat()
            val rtl = layoutDirection == LayoutDirection.Rtl
            // Start and End follow the layout direction; the spread arrangements are symmetric.
            var position = when (name) {
                "End" -> if (rtl) 0f else free
                "Start", "SpacedBy" -> if (rtl) free else 0f
                "Center" -> free / 2
                "SpaceEvenly" -> free / (count + 1)
                "SpaceAround" -> if (count == 0) 0f else free / count / 2
                else -> 0f
            }
            val gap = when (name) {
                "SpaceBetween" -> if (count > 1) free / (count - 1) else 0f
                "SpaceEvenly" -> free / (count + 1)
                "SpaceAround" -> if (count == 0) 0f else free / count
                "SpacedBy" -> gapPx.toFloat()
                else -> 0f
            }
            val order = if (rtl) sizes.indices.reversed() else sizes.indices
            for (index in order) {
                outPositions[index] = Math.round(position)
                position += sizes[index] + gap
            }
        }
    }

    val Start: Horizontal = Named("Start")
    val End: Horizontal = Named("End")
    val Top: Vertical = Named("Top")
    /**
     * Bottom is a Named arrangement, and b has no Bottom case, so it places children from position
     * 0 just as Top does; Compose's Bottom packs them against the end.
     */
    val Bottom: Vertical = Named("Bottom")
    val Center: HorizontalOrVertical = Named("Center")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
    val SpaceEvenly: HorizontalOrVertical = Named("SpaceEvenly")
    val SpaceAround: HorizontalOrVertical = Named("SpaceAround")
    fun spacedBy(space: Dp): HorizontalOrVertical = Named("SpacedBy", space)
}

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = then(PlainElement("align", alignment))
    fun Modifier.matchParentSize(): Modifier = then(PlainElement("matchParentSize"))

    /** align and matchParentSize as the lowered code calls them. */
    fun g(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)
    fun h(modifier: Modifier): Modifier = modifier.matchParentSize()
}

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = then(PlainElement("weight", weight, fill))
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = then(PlainElement("align", alignment))
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = then(PlainElement("weight", weight, fill))
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = then(PlainElement("align", alignment))

    companion object {
        /** weight(1f) as the lowered code calls it on the row scope. */
        @JvmStatic
        fun a(modifier: Modifier): Modifier = with(RowScopeInstance) { modifier.weight(1f) }
    }
}

internal object BoxScopeInstance : BoxScope
internal object ColumnScopeInstance : ColumnScope
internal object RowScopeInstance : RowScope

@Composable
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, propagateMinConstraints: Boolean = false, content: @Composable BoxScope.() -> Unit = {}) =
    emitLayout(currentComposer, modifier, NamedPolicy("Box", listOf(contentAlignment, propagateMinConstraints))) { BoxScopeInstance.content() }

@Composable
fun Column(modifier: Modifier = Modifier, verticalArrangement: Arrangement.Vertical = Arrangement.Top, horizontalAlignment: Alignment.Horizontal = Alignment.Start, content: @Composable ColumnScope.() -> Unit) =
    emitLayout(currentComposer, modifier, NamedPolicy("Column", listOf(verticalArrangement, horizontalAlignment))) { ColumnScopeInstance.content() }

@Composable
fun Row(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start, verticalAlignment: Alignment.Vertical = Alignment.Top, content: @Composable RowScope.() -> Unit) =
    emitLayout(currentComposer, modifier, NamedPolicy("Row", listOf(horizontalArrangement, verticalAlignment))) { RowScopeInstance.content() }

@Composable
fun Spacer(modifier: Modifier) = emitLayout(currentComposer, modifier, NamedPolicy("Spacer", emptyList())) {}

/**
 * Negative values are kept as given here, while Compose's PaddingValues rejects them with an
 * exception.
 */
class PaddingValues(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp) {
    constructor(all: Dp) : this(all, all, all, all)
    constructor(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)) : this(horizontal, vertical, horizontal, vertical)

    /** The padding before the content in [direction] (start, or end when right to left), in dp. */
    fun b(direction: LayoutDirection): Float = (if (direction == LayoutDirection.Ltr) start else end).value

    /** The top padding, in dp. */
    fun c(): Float = top.value
}

/** Fills the incoming size (the lowered code reads fillMaxSize as J_2.c). */
class FillElement(val direction: String, val fraction: Float) : Modifier.Element {
    override fun toString() = "Fill$direction($fraction)"
}

fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = then(FillElement("Both", fraction))
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = then(FillElement("Width", fraction))
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = then(FillElement("Height", fraction))
fun Modifier.size(size: Dp): Modifier = then(PlainElement("size", size, size))
fun Modifier.size(width: Dp, height: Dp): Modifier = then(PlainElement("size", width, height))
fun Modifier.width(width: Dp): Modifier = then(PlainElement("width", width))
fun Modifier.height(height: Dp): Modifier = then(PlainElement("height", height))
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = then(PlainElement("heightIn", min, max))
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = then(PlainElement("widthIn", min, max))
fun Modifier.wrapContentSize(): Modifier = then(PlainElement("wrapContentSize"))
fun Modifier.wrapContentHeight(): Modifier = then(PlainElement("wrapContentHeight"))
fun Modifier.aspectRatio(ratio: Float): Modifier = then(PlainElement("aspectRatio", ratio))
fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = then(PlainElement("offset", x, y))
fun Modifier.padding(all: Dp): Modifier = padding(all, all, all, all)
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = padding(horizontal, vertical, horizontal, vertical)
/**
 * Negative sides are kept as given here; Compose's padding modifier throws for negative padding.
 */
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier = then(PlainElement("padding", start, top, end, bottom))
fun Modifier.padding(values: PaddingValues): Modifier = padding(values.start, values.top, values.end, values.bottom)

/** A Box's scope that also knows the size limits it was given. */
interface BoxWithConstraintsScope : BoxScope {
    // Compose's BoxWithConstraintsScope also offers minWidth and minHeight; this stub has only the
    // constraints and the two maximum sizes.
    val constraints: androidx.compose.ui.unit.Constraints
    val maxWidth: Dp
    val maxHeight: Dp
}
