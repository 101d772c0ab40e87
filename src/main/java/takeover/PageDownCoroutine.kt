/*
 * Animates a pager back one page from its current page.
 */
package takeover

import androidx.compose.foundation.pager.PagerState

suspend fun pageDownCoroutine(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage - 1)
}
