// Stands in for media3's DefaultDrmSession (shrunk d_2), its provisioning manager, its media DRM (shrunk
// MediaDrmAccess, c = the provision request) and its request task (b_2). No DRM engine is here: a session asks
// its request handler for provisioning and is told the outcome; it records its state and last error.
package androidx.media3.exoplayer.drm

import android.os.Handler
import android.os.Looper

open class DefaultDrmSession(
    /** The media DRM that makes provision requests (shrunk b). */
    @JvmField val b: MediaDrmAccess,
    /** The handler the session's requests go to (shrunk s). */
    @JvmField val s: Handler = Handler(Looper.getMainLooper())
) {
    interface ProvisioningManager {
        fun provisionRequired(session: DefaultDrmSession)
        fun onProvisionError(error: Exception, thrownByExoMediaDrm: Boolean)
        fun onProvisionCompleted()
    }

    /** The provision request in flight (shrunk y). */
    @JvmField
    var y: Any? = null

    /** 1 released... 4 opened with keys; 2 opening, 3 opened (media3's states). */
    @JvmField
    var state = 2

    @JvmField
    var lastError: Exception? = null

    /** Whether the session is open (shrunk k). */
    fun k(): Boolean = state == 3 || state == 4

    /** Fails the session with [error]; [errorSource] 1 came from the media DRM, 3 from provisioning. */
    fun i(errorSource: Int, error: Exception) {
        lastError = error
        state = 1
    }

    /** Goes on after provisioning (shrunk g): the session opens. */
    fun g(allowRetry: Boolean) {
        if (state == 2) state = 3
    }
}

typealias d_2 = DefaultDrmSession

/** The media DRM a session provisions through (shrunk MediaDrm access with c = getProvisionRequest). */
fun interface MediaDrmAccess {
    fun c(): Any?
}

/** A request for the session's request handler: its load id, whether it may retry, its start time and request. */
class b_2(
    @JvmField val taskId: Long,
    @JvmField val allowRetry: Boolean,
    @JvmField val startTimeMs: Long,
    @JvmField val request: Any?
)
