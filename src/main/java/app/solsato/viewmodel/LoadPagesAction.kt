package app.solsato.viewmodel

import com.garrevio.solsato.model.TakeoverModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows the given takeover pages: they replace the view model's list. [completion] is unused. */
class LoadPagesAction(
    private val viewModel: TakeoverViewModel,
    private val pages: List<TakeoverModel>,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.solsatoLiveData.value = pages
    }
}
