/*
 * Holds the event hub screen state in a StateFlow and sends tracking events to a repository.
 * Construction starts the first load and, separately, sends tracking code 313 on an IO-dispatched
 * scope. initialize publishes a loading state, fetches events and then publishes the result. The
 * other suspend methods pick a fixed tracking code, or resolve a track string of the form "code"
 * or "code/extra" into a tracking call.
 */
package app.tracking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.eventhub.model.EventHubModel
import app.eventhub.model.Item
import app.eventhub.model.UiState
import app.eventhub.model.UiStateLoading
import br.garrevio.event_hub.repository.EventHubRepository
import com.garrevio.commons.http.DeeplinkHandler
import com.garrevio.commons.repository.TrackingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2

class EventHubViewModel(
    private val eventHubRepository: EventHubRepository,
    private val trackingRepository: TrackingRepository,
    val deeplinkHandler: DeeplinkHandler
): ViewModel() {

    /**
     * Starts in the loading state; the UI is expected to collect stateFlow, the read-only view of
     * it.
     */
    val uiState = MutableStateFlow<UiState>(UiStateLoading)
    val stateFlow = uiState.asStateFlow()

    /**
     * True only while a fetch started by initialize is still running.
     */
    private var initialized = false

    init {
        initialize()
        // This scope is created here, not taken from viewModelScope, so clearing the ViewModel
        // does not cancel this call.
        CoroutineScope(Dispatchers.IO).launch {
            trackingRepository.fetchTracking(313)
        }
    }

    fun initialize() {
        // A second call during an in-flight fetch returns at once. Because the flag is reset after
        // the result is published, a later call fetches again.
        if(initialized) return
        initialized = true

        uiState.update {
            UiStateLoading
        }

        viewModelScope.launch {
            val result = eventHubRepository.fetchEvents()

            uiState.update {
                // The fetch result is cast to UiState, so any other type throws inside the
                // coroutine.
                result as UiState
            }

            initialized = false
        }
    }

    // The track value is a tracking code, optionally followed by extra info after a slash
    suspend fun resolveDeeplink(deeplinkState: String) {
        // With no slash the whole string must be an integer, for example "42" sends code 42.
        // Non-numeric input throws, and the error is logged.
        if(!deeplinkState.contains("/")) {
            try {
                val id = deeplinkState.toInt()
                trackingRepository.fetchTracking(
                    codeEvent = id
                )
            } catch (e: Exception) {
                Logger2.logError()
            }
        }
        else {
            try {
                // Trailing empty parts are dropped. For example, "42/promo/" becomes ["42",
                // "promo"] and sends code 42 with extra info "promo". Parts after the second are
                // ignored. "42/" leaves one part, so parts[1] throws, and the error is logged.
                val parts: Array<String> = deeplinkState.split("/")
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val id = parts[0].replace("/", "").toInt()
                val url = parts[1].replace("/", "")
                trackingRepository.fetchTracking(
                    codeEvent = id,
                    extraInfo = url
                )
            } catch (e: Exception) {
                Logger2.logError()
            }
        }
    }

    suspend fun resolveDeeplinkState(deeplinkState: EventHubModel) {
        // A non-empty track string on the header takes priority and ends the method.
        deeplinkState.header?.cta?.nav?.track?.let {
            if(it.isNotEmpty()) {
                resolveDeeplink(it)
                return
            }
        }

        // Otherwise code 319 is sent when there are no items and 314 when there are; a missing
        // header id is sent as -1.
        trackingRepository.fetchTracking(
            codeEvent = if(deeplinkState.items.isEmpty()) 319 else 314,
            id = deeplinkState.header?.id ?: -1
        )
    }

    suspend fun trackDeeplink(deeplink: Item) {
        // Same rule per item: a non-empty track string is resolved, otherwise code 315 is sent
        // with the item id.
        if(deeplink.nav.track.isNotEmpty()) resolveDeeplink(deeplink.nav.track)
        else trackingRepository.fetchTracking(
            codeEvent = 315,
            id = deeplink.id
        )
    }

    suspend fun trackSession() {
        trackingRepository.fetchTracking(
            codeEvent = 317
        )
    }

    suspend fun trackAnalytics() {
        trackingRepository.fetchTracking(
            codeEvent = 318
        )
    }
}
