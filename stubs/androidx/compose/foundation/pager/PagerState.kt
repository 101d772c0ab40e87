// Stand-in for Compose foundation's PagerState: the current page, which scrolling to a page sets.
package androidx.compose.foundation.pager

import androidx.compose.runtime.mutableIntStateOf

abstract class PagerState(currentPage: Int = 0) {
    protected val page = mutableIntStateOf(currentPage)
    val currentPage: Int get() = page.intValue
    abstract val pageCount: Int

    suspend fun scrollToPage(page: Int) { this.page.intValue = page.coerceIn(0, maxOf(pageCount - 1, 0)) }
    suspend fun animateScrollToPage(page: Int) = scrollToPage(page)
}
