// Stands in for media3 ui's shrunk player control view (o_2) as the task runner's kind 18 and the click
// dispatcher's kind 4 use it: o hides the controls view it holds, a (a tap on the player) shows hidden
// controls and hides shown ones.
package androidx.media3.ui

import android.view.View

class o_2(@JvmField val controls: View?) {
    fun o() {
        controls?.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun a(view: o_2) {
            if (view.controls?.visibility == View.VISIBLE) view.o() else view.controls?.visibility = View.VISIBLE
        }
    }
}
