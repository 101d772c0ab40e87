// Stand-in for Compose foundation's lazy lists (androidx.compose.foundation.lazy): LazyColumn composes
// every item in order (nothing is measured, so nothing is left out), and its state keeps the first
// visible index and whether a scroll is running.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout

interface LazyItemScope

interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit)
    fun items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: @Composable LazyItemScope.(Int) -> Unit)

    /** item with a composable lambda (the lowered form). */
    fun c(key: Any?, contentType: Any?, content: androidx.compose.runtime.internal.ComposableLambda) =
        item(key, contentType) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
}

inline fun <T> LazyListScope.items(items: List<T>, noinline key: ((T) -> Any)? = null, crossinline itemContent: @Composable LazyItemScope.(T) -> Unit) =
    items(items.size, if (key == null) null else { index -> key(items[index]) }) { itemContent(items[it]) }

class LazyListState(firstVisibleItemIndex: Int = 0, val firstVisibleItemScrollOffset: Int = 0) {
    private val first = mutableIntStateOf(firstVisibleItemIndex)
    /** Prefetches the two items that follow the one a nested list asks for. */
    val prefetchStrategy: LazyListPrefetchStrategy = object : LazyListPrefetchStrategy {
        override fun a(scope: androidx.compose.foundation.lazy.layout.NestedPrefetchScope, index: Int) {
            for (item in index until index + 2) scope.schedulePrefetch(item)
        }
    }
    private val scrolling = mutableStateOf(false)
    val firstVisibleItemIndex: Int get() = first.intValue
    /** The scroll position, under the project's name: the range of items near the first visible one. */
    val position = ListScrollPosition(this)

    /** The same under its shrunk name (A.P_2.b), as the item provider lambda reads it. */
    val b: ListScrollPosition get() = position
    val isScrollInProgress: Boolean get() = scrolling.value
    var totalItemsCount: Int = 0
        internal set
    /** Every item is composed, so the list can go on only while its first visible item is not the last one. */
    val canScrollForward: Boolean get() = firstVisibleItemIndex < totalItemsCount - 1
    suspend fun scrollToItem(index: Int) { first.intValue = index }
    suspend fun animateScrollToItem(index: Int) { first.intValue = index }
}

@Composable
fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0): LazyListState = remember { LazyListState(initialFirstVisibleItemIndex) }

private object ItemScope : LazyItemScope

private class ListContent : LazyListScope {
    val blocks = ArrayList<() -> Unit>()
    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        blocks.add { ItemScope.content() }
    }
    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: @Composable LazyItemScope.(Int) -> Unit) {
        for (index in 0 until count) blocks.add { ItemScope.itemContent(index) }
    }
}

@Composable
fun LazyColumn(modifier: Modifier = Modifier, state: LazyListState = rememberLazyListState(), contentPadding: PaddingValues = PaddingValues(),
               reverseLayout: Boolean = false, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
               horizontalAlignment: Alignment.Horizontal = Alignment.Start, content: LazyListScope.() -> Unit) {
    val list = ListContent().apply(content)
    state.totalItemsCount = list.blocks.size
    emitLayout(currentComposer, modifier, NamedPolicy("LazyColumn", listOf(state))) {
        list.blocks.forEach { it() }
    }
}

@Composable
fun LazyRow(modifier: Modifier = Modifier, state: LazyListState = rememberLazyListState(), contentPadding: PaddingValues = PaddingValues(),
            content: LazyListScope.() -> Unit) {
    val list = ListContent().apply(content)
    emitLayout(currentComposer, modifier, NamedPolicy("LazyRow", listOf(state))) {
        list.blocks.forEach { it() }
    }
}

/** How a lazy list prefetches items; a (onNestedPrefetch) is what a nested list needs at an index. */
interface LazyListPrefetchStrategy {
    fun a(scope: androidx.compose.foundation.lazy.layout.NestedPrefetchScope, index: Int)
}

/** A lazy list's scroll position: the items within 100 of the 30-item window holding the first visible one. */
class ListScrollPosition(state: LazyListState) {
    val rangeState: State<IntRange> = derivedStateOf {
        val windowStart = state.firstVisibleItemIndex / 30 * 30
        maxOf(windowStart - 100, 0) until windowStart + 30 + 100
    }

    /** rangeState under its shrunk name (nearestRangeState). */
    val f: State<IntRange> get() = rangeState
}
