// Stand-in for the shrunk names of Compose's foundation layout as the lowered code calls them:
// J_2 (size modifiers; c is fillMaxSize), h_2 (Spacer, padding, aspect ratio, padding sides),
// m_2 (Box measure policies), r_2 (Column policy), G_2 (Row policy), g_2 (arrangements),
// o_2, t_2 and H_2 (the policies they return), p_2 (the Row and Column scopes), and the offset and padding
// nodes (B_2, C_2, E_2) as their placing code reads them.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** A Box's policy. */
class o_2(val alignment: Alignment, val propagateMinConstraints: Boolean) : MeasurePolicy

/** A Column's policy. */
class t_2(val verticalArrangement: Arrangement.Vertical, val horizontalAlignment: Alignment.Horizontal) : MeasurePolicy

/** A Row's policy. */
class H_2(val horizontalArrangement: Arrangement.Horizontal, val verticalAlignment: Alignment.Vertical) : MeasurePolicy

object J_2 {
    @JvmField
    val c: FillElement = FillElement("Both", 1f)

    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun d(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
    @JvmStatic fun k(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
    @JvmStatic fun h(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
    @JvmStatic fun d(modifier: Modifier, height: Dp): Modifier = modifier.height(height)
    @JvmStatic fun k(modifier: Modifier, width: Dp): Modifier = modifier.width(width)
    @JvmStatic fun h(modifier: Modifier, size: Dp): Modifier = modifier.size(size)
    /** wrapContentHeight(align); a set bit of [defaults] leaves the alignment at its default. */
    @JvmStatic fun m(modifier: Modifier, align: androidx.compose.ui.Alignment.Vertical?, defaults: Int): Modifier = modifier.wrapContentHeight()
    @JvmStatic fun j(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float): Modifier =
        modifier.widthIn(Dp(minWidth), Dp(maxWidth)).heightIn(Dp(minHeight), Dp(maxHeight))
}

object h_2 {
    /** Spacer. */
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier) = emitLayout(composer, modifier, NamedPolicy("Spacer", emptyList())) {}

    /** padding(all). */
    @JvmStatic fun n(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** padding(start, top, end, bottom); a set bit of [defaults] leaves that side at 0. */
    @JvmStatic
    fun r(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(Dp(if (defaults and 1 != 0) 0f else start), Dp(if (defaults and 2 != 0) 0f else top),
            Dp(if (defaults and 4 != 0) 0f else end), Dp(if (defaults and 8 != 0) 0f else bottom))

    /** padding(horizontal, vertical); a set bit of [defaults] leaves that one at 0. */
    @JvmStatic
    fun p(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(Dp(if (defaults and 1 != 0) 0f else horizontal), Dp(if (defaults and 2 != 0) 0f else vertical))

    @JvmStatic fun f(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    /** padding(horizontal, vertical). */
    @JvmStatic fun o(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

    /** PaddingValues(horizontal, vertical); a set bit of [defaults] leaves that one at 0. */
    @JvmStatic
    fun b(horizontal: Float, vertical: Float, defaults: Int): PaddingValues =
        PaddingValues(Dp(if (defaults and 1 != 0) 0f else horizontal), Dp(if (defaults and 2 != 0) 0f else vertical))

    /** The start and end padding for the layout direction. */
    @JvmStatic fun h(padding: PaddingValues, direction: LayoutDirection): Float = (if (direction == LayoutDirection.Ltr) padding.start else padding.end).value
    @JvmStatic fun g(padding: PaddingValues, direction: LayoutDirection): Float = (if (direction == LayoutDirection.Ltr) padding.end else padding.start).value
}

object m_2 {
    /** A Box with no content. */
    @JvmStatic fun a(modifier: Modifier, composer: Composer, changed: Int) = emitLayout(composer, modifier, o_2(Alignment.TopStart, false)) {}

    /** A Box's policy. */
    @JvmStatic fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = o_2(alignment, propagateMinConstraints)

    /** A remembered Box policy. */
    @JvmStatic fun f(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer, changed: Int): o_2 = o_2(alignment, propagateMinConstraints)
}

object r_2 {
    /** A remembered Column policy. */
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): t_2 = t_2(arrangement, alignment)
}

object G_2 {
    /** A remembered Row policy. */
    @JvmStatic fun b(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): H_2 = H_2(arrangement, alignment)
}

object g_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}

/** The Box scope under its shrunk name (a is the instance; h sizes a child to the box). */
class p_2 private constructor() : BoxScope {
    override fun h(modifier: Modifier): Modifier = modifier.matchParentSize()

    companion object {
        @JvmField
        val a = p_2()
    }
}

/** The offset node (offset(x, y)): x (y) and y (V) in dp; W places relative to the layout direction. */
class B_2(@JvmField val y: Float, @JvmField val V: Float, @JvmField val W: Boolean)

/** The absolute-or-relative offset node of the other offset modifier: x (y), y (V) in dp; Y is rtlAware. */
class C_2(@JvmField val y: Float, @JvmField val V: Float, @JvmField val Y: Boolean)

/** The padding node (padding(paddingValues)): its padding values (y). */
class E_2(@JvmField val y: PaddingValues)

