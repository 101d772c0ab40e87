// Stands in for media3's shrunk spherical surface view (spherical.i_2): n the surface it made, k its texture,
// a the listeners told (x) when the surface goes away.
package androidx.media3.exoplayer.video.spherical

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

class i_2 {
    fun interface Listener {
        fun x()
    }

    @JvmField
    val a = CopyOnWriteArrayList<Listener>()

    @JvmField
    var n: Surface? = null

    @JvmField
    var k: SurfaceTexture? = null
}
