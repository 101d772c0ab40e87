/*
 * Click listener that closes the given dialog; modes 0 and 1 dismiss it directly, and any other
 * mode catches an exception from dismiss and logs it instead of letting it propagate.
 */
package app.profile2

import android.view.View
import androidx.appcompat.app.AlertDialog as h_2
import logging.Logger2

class DialogDismissListener(
    @JvmField val dialog: h_2,
    @JvmField val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            else -> {
                try {
                    dialog.dismiss()
                } catch (exc: Exception) {
                    Logger2.logError()
                }
            }
        }
    }
}
