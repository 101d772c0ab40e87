package app.tracking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Sends the event hub's session event ([EventHubViewModel.trackSession]); [completion] is unused. */
class TrackSessionContinuation(
    private val viewModel: EventHubViewModel,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackSession()
    }
}
