// Stands in for media3 ui's shrunk player control view (o_2) as the task runner's kind 18 uses it: o hides
// the controls view it holds.
package androidx.media3.ui

import android.view.View

class o_2(@JvmField val controls: View?) {
    fun o() {
        controls?.visibility = View.GONE
    }
}
