/*
 * Shows one of three overlays inside a box, chosen by the UiState held in uiState: a placeholder
 * call while loading, a modal card built from the loaded data on success, and a retry message over
 * a translucent backdrop on error. The callbacks given to the card and the retry message launch
 * continuations on the view model's scope, and some of them call initialize.
 */
package eventhub.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.J_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.r0_2
import androidx.lifecycle.viewModelScope
import app.eventhub.model.Success
import app.eventhub.model.UiState
import app.eventhub.model.UiStateError
import app.eventhub.model.UiStateLoading
import app.tracking.EventHubViewModel
import app.tracking.ResolveDeeplinkContinuation
import app.tracking.TrackAnalyticsContinuation
import app.tracking.TrackSessionContinuation
import app.ui.image.ErrorState as InlineErrorMessage
import app.ui3.showModalCard as ModalCard
import app.ui3.showRetryMessage as RetryMessage
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class EventHubBackgroundLambda(
    val viewModel: EventHubViewModel,
    val onRetry: () -> Unit,
    val uiState: State<UiState>
) : Lambda<Unit>(3), Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        // If the low three parameter bits (0xe) are zero, the caller gave no change information,
        // so the composer is asked: 4 means boxScope changed and 2 means it is the same. For
        // example, changed=0 with an unchanged scope gives dirty=2.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(boxScope)) 4 else 2) else changed
        // The body is skipped only when the masked bits are exactly 18 and the composer allows
        // skipping. With dirty=2 alone, 2 and 0x5b is 2, so the caller must also have set 0x10 for
        // a skip.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each branch opens a group with its own key, so a change of state replaces the
            // previous branch's slots instead of reusing them.
            val state = uiState.value
            if (state is UiStateLoading) {
                composer.startReplaceableGroup(-594731291)
                InlineErrorMessage(6, 0L, composer, J_2.c, "")
                composer.endReplaceableGroup()
            } else if (state is Success) {
                composer.startReplaceableGroup(-594592969)
                // This reads uiState.value again rather than the smart-cast state, and header!!
                // throws if the header is null.
                val eventhubDto = (uiState.value as Success).data
                val event = eventhubDto.header!!
                // start comes from the view model's stateFlow, not from uiState. It is true when
                // that flow is not Success or when it has no header cta.
                val current = viewModel.stateFlow.value as? Success
                val cta = current?.data?.header?.cta
                val start = cta == null

                // At click time this reads the data from stateFlow, launches the deeplink
                // continuation, and, when the cta has nav data, passes its fields to the deeplink
                // handler.
                val onDetails: () -> Unit = {
                    val data = (viewModel.stateFlow.value as Success).data
                    viewModel.viewModelScope.launch(block = ResolveDeeplinkContinuation(data, viewModel, null))
                    val nav = data.header?.cta?.nav
                    if (nav != null) {
                        viewModel.deeplinkHandler.handleDeeplink(nav.t, nav.v, nav.embed, nav.url)
                    }
                }
                val onDismissRequest = r0_2(viewModel, 18)

                // Keeps one wrapper lambda across recompositions. The wrapper is rebuilt only on
                // first composition (Composer.Empty) or when onRetry reports a change, so the card
                // does not get a new callback instance each time.
                composer.startReplaceableGroup(1504854812)
                val retryChanged = composer.changed(onRetry)
                var remembered = composer.rememberedValue()
                if (retryChanged || remembered === Composer.Empty) {
                    remembered = { onRetry() }
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val retry = remembered as () -> Unit
                composer.endReplaceableGroup()

                val onAnalytics: () -> Unit = {
                    viewModel.viewModelScope.launch(block = TrackAnalyticsContinuation(viewModel, null))
                    viewModel.initialize()
                }
                val onSession: () -> Unit = {
                    viewModel.viewModelScope.launch(block = TrackSessionContinuation(viewModel, null))
                }

                ModalCard(
                    event,
                    eventhubDto.items,
                    start,
                    onDetails,
                    onDismissRequest,
                    retry,
                    onAnalytics,
                    onSession
                )
                composer.endReplaceableGroup()
            } else if (state is UiStateError) {
                composer.startReplaceableGroup(-593955237)
                RetryMessage(
                    with(boxScope) { Modifier.align(androidx.compose.ui.b_2.e) }
                        .then(J_2.c)
                        .background(Color(0x66000000), RectangleShape),
                    com.twitter.sdk.android.tweetui.b_2.L(2132017802, composer),
                    {
                        viewModel.viewModelScope.launch(block = TrackAnalyticsContinuation(viewModel, null))
                        viewModel.initialize()
                    }
                )
                // This launch runs once per error state, not every time the error branch composes.
                if (composer.changed(state)) {
                    viewModel.viewModelScope.launch(block = TrackSessionContinuation(viewModel, null))
                }
                composer.endReplaceableGroup()
            } else {
                // The empty group keeps the group structure consistent when no known state
                // matches.
                composer.startReplaceableGroup(-593491725)
                composer.endReplaceableGroup()
            }
        }
    }
}
