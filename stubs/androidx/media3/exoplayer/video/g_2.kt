// Stands in for media3's shrunk held-decoder count (video.g_2): o counts the holds, and e is released (a)
// once the last hold goes.
package androidx.media3.exoplayer.video

class g_2(@JvmField val e: Release) {
    fun interface Release {
        fun a()
    }

    @JvmField
    var o = 0
}
