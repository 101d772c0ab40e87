// Stands in for the shrunk runnable of media3's audio event dispatcher (m_2): posted on the dispatcher's handler,
// it hands the decoder counters to the dispatcher's listener (held in its second slot) when that takes them.
package androidx.media3.exoplayer.audio

import androidx.media3.exoplayer.e

class m_2(private val dispatcher: com.airbnb.lottie.network.d_2, private val counters: e, private val kind: Int) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (dispatcher.second as? (Int, e) -> Unit)?.invoke(kind, counters)
    }
}
