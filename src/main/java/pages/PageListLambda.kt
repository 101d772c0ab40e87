package pages

import androidx.compose.runtime.Composer
import com.garrevio.solsato.model.TakeoverModel
import takeover.TakeoverContentLambda
import takeover.TakeoverSheetFragment
import takeover.ui.TakeoverScreen

/**
 * One page of the takeover pager ([kind] 1), called with the pager scope, the page index, the
 * composer and flags: the page's takeover, whose button chooses it (reported by its id, then the
 * sheet closes).
 */
class PageListLambda(
    private val kind: Int,
    private val pages: List<TakeoverModel>,
    private val sheet: TakeoverSheetFragment,
) : (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, page: Any?, composer: Composer, changed: Int) {
        TakeoverScreen(pages[page as Int]) { chosen, _ ->
            TakeoverContentLambda(sheet).select(chosen.cta.nav, chosen.id)
        }
    }
}
