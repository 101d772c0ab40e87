/*
 * Loads the event hub home payload through the API service and maps it into UI model objects. A
 * successful result is wrapped in Success, while a non-200 status, a missing header or any
 * exception gives UiStateError. Nullable network fields are replaced with -1 or empty strings, so
 * the models never carry nulls for these fields.
 */
package app.eventhub

import app.logging.Logger

import kotlin.coroutines.cancellation.CancellationException

import br.garrevio.event_hub.repository.EventHubRepository

import com.garrevio.commons.http.HeaderBuilder
import com.garrevio.commons.http.eventHub.EventHubApiService

class EventHubRepositoryImpl(val apiService: EventHubApiService,
    val headerBuilder: HeaderBuilder): EventHubRepository {

    /**
     * The headers come from the builder on every call, and no result is cached between calls.
     */
    override suspend fun fetchEvents(): app.eventhub.model.UiState {
        return try {
            val headers = android.support.v4.media.session.b_2.g(headerBuilder)
            val response = apiService.getMuseumHome(headers)

            // A null response fails this check just like a non-200 status, so both lead to
            // UiStateError.
            if (response?.status == 200) {
                val eventHubResult = response.obj
                val headerObj = eventHubResult?.header

                // The header is required. Without it the items are ignored and the result is
                // UiStateError.
                if (headerObj != null) {
                    // Missing header fields default to -1 or an empty string.
                    val eventHubHeader = app.eventhub.model.Header(
                        id = headerObj.id ?: -1,
                        img = headerObj.img ?: "",
                        text = headerObj.text ?: "",
                        bg = headerObj.bg ?: "",
                        cta = app.eventhub.model.Cta(
                            title = headerObj.cta?.title ?: "",
                            nav = app.eventhub.model.Nav(
                                embed = headerObj.cta?.nav?.embed?.toIntOrNull() ?: -1,
                                track = headerObj.cta?.nav?.track ?: "",
                                url = headerObj.cta?.nav?.url ?: "",
                                t = headerObj.cta?.nav?.t ?: -1,
                                p = headerObj.cta?.nav?.p ?: -1,
                                v = headerObj.cta?.nav?.v ?: -1
                            )
                        )
                    )

                    // obj is known to be non-null here, because headerObj was read from it.
                    val eventHubItems = response.obj!!.items?.map { item ->
                        app.eventhub.model.Item(
                            id = item.id,
                            img = item.img,
                            title = item.title,
                            nav = app.eventhub.model.Nav(
                                embed = item.nav?.embed?.toIntOrNull() ?: -1,
                                track = item.nav?.track ?: "",
                                url = item.nav?.url ?: "",
                                t = item.nav?.t ?: -1,
                                p = item.nav?.p ?: -1,
                                v = item.nav?.v ?: -1
                            )
                        )
                    } ?: emptyList()

                    // An items list that is missing or null becomes an empty list, so a header
                    // with no items still counts as a Success.
                    val eventHubModel = app.eventhub.model.EventHubModel(
                        header = eventHubHeader,
                        items = eventHubItems
                    )

                    app.eventhub.model.Success(eventHubModel)
                } else {
                    app.eventhub.model.UiStateError
                }
            } else {
                app.eventhub.model.UiStateError
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception from the headers, the call or the mapping is logged and turned into
            // UiStateError.
            Logger.logException()
            app.eventhub.model.UiStateError
        }
    }

}
