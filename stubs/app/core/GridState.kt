// Stand-in for Compose foundation's LazyGridState (androidx.compose.foundation.lazy.grid), which the
// app's grid lambdas in app.core name GridState: where the grid stands (first visible item and its
// scroll offset), the scroll still waiting to be consumed and how items are prefetched (on a scroll, the item
// next to the visible ones in the direction of travel). No grid is measured here: it can scroll back while it is
// past the start, and forward while items follow. It keeps the last measure result (GridMeasureResult: the
// visible items, GridItem, and the first visible line) that its scroll callback shifts.
package app.core

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.Remeasurement

/** Moves an item's placeables to where it now stands; records each placement it was told of. */
class ItemAnimator {
    @JvmField val placed = LinkedHashSet<Pair<Any, Int>>()

    fun updatePlacement(placeableIndex: Int, key: Any) {
        placed.add(key to placeableIndex)
    }
}

/** One measured item: its index and key, its offset (x high, y low) and its size along the main axis. */
class GridItem(
    @JvmField val index: Int,
    @JvmField val key: Any,
    @JvmField var offset: Long,
    @JvmField val isVertical: Boolean,
    @JvmField val mainAxisSizeWithSpacings: Int,
    @JvmField val placeables: List<Any> = emptyList()
) {
    @JvmField val animator = ItemAnimator()
}

/** One line of the grid: its size along the main axis with the spacing after it. */
class GridLine(@JvmField val mainAxisSizeWithSpacings: Int)

class GridMeasureResult(
    @JvmField val visibleItemsInfo: List<GridItem> = emptyList(),
    @JvmField val firstVisibleLine: GridLine? = null,
    @JvmField var firstVisibleLineScrollOffset: Int = 0,
    @JvmField val viewportStartOffset: Int = 0,
    @JvmField val viewportEndOffset: Int = 0,
    @JvmField val orientation: Orientation = Orientation.Vertical
) {
    @JvmField var remeasureNeeded = false
    @JvmField var consumedScroll = 0
    @JvmField var canScrollForward = false
}

class GridState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    class Position(index: Int, offset: Int) {
        val index: MutableIntState = mutableIntStateOf(index)
        val offset: MutableIntState = mutableIntStateOf(offset)
    }

    val position = Position(firstVisibleItemIndex, firstVisibleItemScrollOffset)

    /** The shrunk members (C.P_2) the item provider and scroll lambdas use: c.f the nearest range of item indices
     * (nearestRangeState), r.j the jump to an item and i the item index a scroll request lands on (never below 0). */
    @JvmField val c = NearestRange()
    @JvmField val r = Jump(this)
    fun i(index: Int): Int = maxOf(index, 0)

    class NearestRange {
        @JvmField val f: MutableState<IntRange> = mutableStateOf(0 until 0)
    }

    class Jump(private val state: GridState) {
        fun j(index: Int) {
            state.position.index.intValue = index
        }
    }

    /** Prefetches the two items that follow the one a nested list asks for. */
    val prefetchStrategy: LazyGridPrefetchStrategy = object : LazyGridPrefetchStrategy {
        override fun a(scope: NestedPrefetchScope, index: Int) {
            for (item in index until index + 2) scope.schedulePrefetch(item)
        }

        override fun d(scope: NestedPrefetchScope, delta: Float, layoutInfo: GridMeasureResult) {
            val items = layoutInfo.visibleItemsInfo
            if (items.isEmpty() || delta == 0f) return
            // A negative delta scrolls forward: the item after the last visible one comes next.
            val next = if (delta < 0f) items.last().index + 1 else items.first().index - 1
            if (next in 0 until totalItemsCount) scope.schedulePrefetch(next)
        }
    }

    /** Where prefetches are scheduled (nothing is composed ahead in the stand-in; the indexes are kept). */
    @JvmField val prefetchScope = object : NestedPrefetchScope {
        val scheduled = ArrayList<Int>()
        override fun schedulePrefetch(index: Int) {
            scheduled.add(index)
        }
    }

    @JvmField var prefetchingEnabled = true
    @JvmField var remeasurement: Remeasurement? = null
    @JvmField val layoutInfoState: MutableState<GridMeasureResult> = mutableStateOf(GridMeasureResult())
    @JvmField val placementScopeInvalidator = mutableIntStateOf(0)

    fun layoutInfo(): GridMeasureResult = layoutInfoState.value

    /** Takes [result] as the last measure pass: its first visible line's scroll offset becomes the position's. */
    fun applyMeasureResult(result: GridMeasureResult, visibleItemsStayedTheSame: Boolean) {
        layoutInfoState.value = result
        result.visibleItemsInfo.firstOrNull()?.let { position.index.intValue = it.index }
        position.offset.intValue = result.firstVisibleLineScrollOffset
    }

    var scrollToBeConsumed = 0f

    /** How many items the grid holds, as its content last said. */
    var totalItemsCount = 0

    fun canScrollForward(): Boolean = position.index.intValue < totalItemsCount - 1

    fun canScrollBackward(): Boolean = position.index.intValue > 0 || position.offset.intValue > 0
}
