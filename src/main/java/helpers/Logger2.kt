package helpers

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import br.talvoria.flamengo.R

/**
 * The header FAQ item of the cashback help screen [activity] shows: its icon and its action open
 * or close the item's text.
 */
class Logger2(val activity: Activity) {
    /** [view] is a view of the item; its text turns visible when hidden and invisible when shown. */
    fun toggle(view: View) {
        val text = (view.parent as ViewGroup).findViewById<View>(R.id.text) ?: return
        text.visibility = if (text.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
    }
}
