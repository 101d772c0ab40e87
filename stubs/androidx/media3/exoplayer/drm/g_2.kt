// Stands in for media3's shrunk DRM session reference (drm.g_2): a the event dispatcher it was acquired
// with, b the session (released through d), c whether it was released, d the manager listing live references.
package androidx.media3.exoplayer.drm

class g_2(@JvmField val d: Manager, @JvmField val a: Any?) {
    fun interface Session {
        fun d(eventDispatcher: Any?)
    }

    class Manager {
        @JvmField
        val n: MutableList<g_2> = ArrayList()
    }

    @JvmField
    var b: Session? = null

    @JvmField
    var c = false
}
