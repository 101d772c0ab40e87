// Stands in for media3 ui's shrunk player control view (o_2) as the task runner's kind 18, the click
// dispatcher's kind 4 and the settings adapter (MultiViewAdapter mode 1) use it: the controls view itself, with
// its player O0; o hides it, a (a tap on the player) shows it when hidden and hides it when shown.
package androidx.media3.ui

import android.content.Context
import android.view.View

class o_2(context: Context) : PlayerControls(context) {
    fun o() {
        visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun a(view: o_2) {
            if (view.visibility == View.VISIBLE) view.o() else view.visibility = View.VISIBLE
        }
    }
}
