// Stand-in for Compose foundation's lazy grid types (androidx.compose.foundation.lazy.grid) that the
// app's grid code names: its item and span scopes, cell and span specs, slots provider and prefetch
// strategy. They are only handed around; no grid is laid out here.
package androidx.compose.foundation.lazy.grid

interface LazyGridItemScope

interface LazyGridItemSpanScope {
    val maxLineSpan: Int
}

@JvmInline
value class GridItemSpan(val currentLineSpan: Int)

interface GridCells

interface LazyGridSlotsProvider

interface LazyGridPrefetchStrategy {
    /** Prefetches what a nested list needs when it comes into view at [index] (onNestedPrefetch). */
    fun a(scope: androidx.compose.foundation.lazy.layout.NestedPrefetchScope, index: Int)
}
