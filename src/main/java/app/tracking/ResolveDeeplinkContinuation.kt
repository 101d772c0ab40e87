package app.tracking

import app.eventhub.model.EventHubModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Tracks the CTA of the shown event hub ([EventHubViewModel.resolveDeeplinkState]); [completion] is unused. */
class ResolveDeeplinkContinuation(
    private val data: EventHubModel,
    private val viewModel: EventHubViewModel,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resolveDeeplinkState(data)
    }
}
