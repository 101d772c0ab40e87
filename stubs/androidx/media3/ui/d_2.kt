// Stands in for media3 ui's shrunk controls-hide step (d_2): f(animate) hides the controls it holds.
package androidx.media3.ui

import android.view.View

class d_2(@JvmField val controls: View?) {
    fun f(animate: Boolean) {
        controls?.visibility = View.GONE
    }
}
