package clicklisteners

import android.view.View
import helpers.Logger2

/** Clicks on the cashback help's FAQ item: kind 0 its icon, kind 1 its action; both open or close its text. */
class ClickListenerAdapter(val item: Logger2, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = item.toggle(view)
}
