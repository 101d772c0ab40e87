// Stand-in for Compose foundation's lazy grid types (androidx.compose.foundation.lazy.grid) that the
// app's grid code names: its item and span scopes, cell and span specs, slots provider and prefetch
// strategy. They are only handed around; no grid is laid out here.
package androidx.compose.foundation.lazy.grid

interface LazyGridItemScope

/** Where a grid's content declares its items. */
interface LazyGridScope {
    fun item(key: Any? = null, content: LazyGridItemScope.() -> Unit)
    fun items(count: Int, key: ((Int) -> Any)? = null, itemContent: LazyGridItemScope.(Int) -> Unit)
}

interface LazyGridItemSpanScope {
    val maxLineSpan: Int
}

@JvmInline
value class GridItemSpan(val currentLineSpan: Int)

interface GridCells {
    /** The sizes of the cells across a line of [availableSize] pixels with [spacing] between them. */
    fun a(availableSize: Int, spacing: Int): List<Int>
}

/** The cross-axis cells of a grid line: each cell's size and its position, in pixels. */
class LazyGridSlots(val sizes: IntArray, val positions: IntArray)

interface LazyGridSlotsProvider {
    /** The cells for the given packed constraints and density (the real name is invoke). */
    fun a(constraints: Long, density: androidx.compose.ui.unit.Density): LazyGridSlots
}

interface LazyGridPrefetchStrategy {
    /** Prefetches what a nested list needs when it comes into view at [index] (onNestedPrefetch). */
    fun a(scope: androidx.compose.foundation.lazy.layout.NestedPrefetchScope, index: Int)

    /** onScroll: prefetches what a scroll by [delta] brings next, from the last measure result. */
    fun d(scope: androidx.compose.foundation.lazy.layout.NestedPrefetchScope, delta: Float, layoutInfo: app.core.GridMeasureResult)
}
