package viewmodel

import app.solsato.viewmodel.TakeoverViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The takeover sheet's load when it was given no pages: asks the view model for the takeover
 * page [page]. completion is the launching coroutine's, unused here.
 */
class LoadTakeoverAction(
    val viewModel: TakeoverViewModel,
    val page: Int,
    val completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSolsato(page)
    }
}
