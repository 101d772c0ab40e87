// Stand-in for Compose foundation's LazyGridState (androidx.compose.foundation.lazy.grid), which the
// app's grid lambdas in app.core name GridState: where the grid stands (first visible item and its
// scroll offset), the scroll still waiting to be consumed and how items are prefetched. No grid is
// measured here: it can scroll back while it is past the start, and forward while items follow.
package app.core

import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class GridState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    class Position(index: Int, offset: Int) {
        val index: MutableIntState = mutableIntStateOf(index)
        val offset: MutableIntState = mutableIntStateOf(offset)
    }

    val position = Position(firstVisibleItemIndex, firstVisibleItemScrollOffset)

    /** Prefetches the two items that follow the one a nested list asks for. */
    val prefetchStrategy: LazyGridPrefetchStrategy = object : LazyGridPrefetchStrategy {
        override fun a(scope: NestedPrefetchScope, index: Int) {
            for (item in index until index + 2) scope.schedulePrefetch(item)
        }
    }

    var scrollToBeConsumed = 0f

    /** How many items the grid holds, as its content last said. */
    var totalItemsCount = 0

    fun canScrollForward(): Boolean = position.index.intValue < totalItemsCount - 1

    fun canScrollBackward(): Boolean = position.index.intValue > 0 || position.offset.intValue > 0
}
