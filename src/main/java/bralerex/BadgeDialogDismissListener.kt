package bralerex

import android.content.DialogInterface

/**
 * Runs when a badge's dialog goes away. The badge dialogs (kind 0) keep nothing of the dialog, so
 * there is nothing to release.
 */
internal class BadgeDialogDismissListener(private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
    }
}
