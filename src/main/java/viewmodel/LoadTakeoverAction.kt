package viewmodel

import app.solsato.viewmodel.TakeoverViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the takeover pages of [page] into the view model. [completion] is unused. */
class LoadTakeoverAction(
    private val viewModel: TakeoverViewModel,
    private val page: Int,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSolsato(page)
    }
}
