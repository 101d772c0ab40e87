package app.solsato.viewmodel

import com.garrevio.solsato.model.TakeoverModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The load a takeover sheet starts when it was given its pages: they are published as they are,
 * with no request. The continuation argument is the lowered form's and is not used.
 */
class LoadPagesAction(
    private val viewModel: TakeoverViewModel,
    private val pages: List<TakeoverModel>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.solsatoLiveData.value = pages
    }
}
