package pager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A takeover arrow's click: kind 4 goes back one page, kind 5 forward one, in [scope]. */
class PageScrollLambda(
    private val scope: CoroutineScope,
    private val pager: PagerStateHolder,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val target = if (kind == 4) pager.currentPage() - 1 else pager.currentPage() + 1
        scope.launch { pager.animateScrollToPage(target) }
    }
}
