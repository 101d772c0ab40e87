/*
 * Closes the dialog when its button is pressed, with kind choosing only between dismiss and
 * cancel. Kinds 6, 7 and 16 call cancel, which also fires any cancel listener. Every other kind
 * dismisses, including unknown values.
 */
package app.auth.callbacks

import android.content.DialogInterface

class DialogDismissHandler(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            2 -> dialog.dismiss()
            3 -> dialog.dismiss()
            4 -> dialog.dismiss()
            5 -> dialog.dismiss()
            6 -> dialog.cancel()
            7 -> dialog.cancel()
            8 -> dialog.dismiss()
            9 -> dialog.dismiss()
            10 -> dialog.dismiss()
            11 -> dialog.dismiss()
            12 -> dialog.dismiss()
            13 -> dialog.dismiss()
            14 -> dialog.dismiss()
            15 -> dialog.dismiss()
            16 -> dialog.cancel()
            17 -> dialog.dismiss()
            18 -> dialog.dismiss()
            19 -> dialog.dismiss()
            // Only kind 20 catches an exception from dismiss and prints it instead of letting it
            // propagate.
            20 -> try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            else -> dialog.dismiss()
        }
    }
}
