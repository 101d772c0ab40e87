// Stands in for media3's shrunk player holder (audio.S_2) as the task runner's kind 12 uses it: j0 counts
// up, and s is told (b) when the count is reset.
package androidx.media3.exoplayer.audio

class S_2(@JvmField val s: Reset) {
    fun interface Reset {
        fun b()
    }

    @JvmField
    var j0 = 0
}
