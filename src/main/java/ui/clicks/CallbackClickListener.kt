/*
 * Handles a click by running the stored callback, and both kind branches run it the same way.
 */
package ui.clicks

import android.view.View

class CallbackClickListener(
    val callback: () -> Unit,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(kind) {
            0 -> callback.invoke()
            else -> callback()
        }
    }
}
