package app.tracking

import android.content.Context
import com.garrevio.commons.http.TrackingApiService
import com.garrevio.commons.repository.TrackingRepository
import com.twitter.sdk.android.tweetcomposer.UiUtils

/**
 * Sends a tracking event. The event travels in the X-Smapikey key, as in the app's other
 * requests: the event type and variant, or the type and the track path when there is one.
 */
class TrackingRepositoryImpl(
    private val api: TrackingApiService,
    private val context: Context
) : TrackingRepository {

    override suspend fun fetchTracking(type: Int, variant: Int, track: String): Any {
        val key = if (track.isNotEmpty()) UiUtils.buildKeyWithPath(type, context, track)
        else UiUtils.buildKey(type, variant, context)
        return api.saveTracking(key)
    }
}
