// Stands in for media3's DefaultDrmSession.release(eventDispatcher) under its shrunk name (d): the session is
// released (media3's state 0) and keeps no provision request.
package androidx.media3.exoplayer.drm

fun DefaultDrmSession.d(eventDispatcher: Any?) {
    y = null
    state = 0
}
