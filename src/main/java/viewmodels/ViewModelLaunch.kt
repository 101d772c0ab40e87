package viewmodels

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the tickets page into [viewModel]. [completion] is unused. */
class ViewModelLaunch(
    private val viewModel: ViewModelHolder,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchTickets()
    }
}
