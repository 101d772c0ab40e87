package app.tracking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Sends the event hub's analytics event ([EventHubViewModel.trackAnalytics]); [completion] is unused. */
class TrackAnalyticsContinuation(
    private val viewModel: EventHubViewModel,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackAnalytics()
    }
}
