package app.tracking

import com.garrevio.commons.http.TrackingApiService
import com.garrevio.commons.repository.TrackingRepository

/**
 * Sends a tracking event. The event travels in the X-Smapikey key, which [eventKey] builds from
 * the event type, its variant and its track path (the app's key, as its other requests send it).
 */
class TrackingRepositoryImpl(
    private val api: TrackingApiService,
    private val eventKey: (type: Int, variant: Int, track: String) -> String
) : TrackingRepository {

    override suspend fun fetchTracking(type: Int, variant: Int, track: String): Any =
        api.saveTracking(eventKey(type, variant, track))
}
