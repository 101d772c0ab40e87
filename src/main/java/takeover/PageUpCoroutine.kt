/*
 * Animates a pager forward one page from its current page.
 */
package takeover

import androidx.compose.foundation.pager.PagerState

suspend fun pageUpCoroutine(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
