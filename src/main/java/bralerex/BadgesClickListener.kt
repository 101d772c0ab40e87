/*
 * Routes clicks on BadgesCompatActivity views to one of four behaviours chosen by kind: opening
 * the image picker's source dialog, doing the same after a permission request, going back, or
 * asking for exit confirmation. It mirrors the BadgesActivityAction kinds but passes kind 2 to
 * both dialog handlers.
 */
package bralerex

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.auth.callbacks.DialogClickHandler
import app.auth.callbacks.DialogDismissHandler
import app.photo.ImageLoader2
import app.photo.ImagePickerController
import features.badges.ui.activity.BadgesCompatActivity

internal class BadgesClickListener(
    private val activity: BadgesCompatActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Like kind 1, this needs badgesState to hold an ImagePickerController, or the
                // cast throws.
                val value = activity.badgesState.value as ImagePickerController
                value.showSourceDialog()
                return
            }
            1 -> {
                ImageLoader2.requestPermission(activity.activity, 124)
                val value2 = activity.badgesState.value as ImagePickerController
                value2.showSourceDialog()
                return
            }
            2 -> {
                activity.onBackPressedDispatcher.onBackPressed()
                return
            }
            else -> {
                val builder = AlertDialog.Builder(activity, 2132082690)
                builder.setMessage("Você realmente deseja sair?")
                builder.setPositiveButton("Sim", DialogClickHandler(activity, 2))
                builder.setNegativeButton("Não", DialogDismissHandler(2))
                builder.show()
                return
            }
        }
    }
}
