/*
 * Acts as a dialog click listener whose untyped arguments are cast according to kind, so a wrong
 * pairing fails with ClassCastException only when the user clicks. Kind 0 expects the option array
 * and an ImagePickerController; other kinds expect a StartMenuActivity and a Runnable.
 */
package app.photo

import android.content.DialogInterface
import br.talvoria.flamengo.R
import br.talvoria.flamengo.StartMenuActivity

// Dialog click listener with two variants: kind 0 handles the image picker's photo/gallery/cancel
// choice; any other kind runs an action and refreshes the start menu.
class DialogClickListener(
    val kind: Int,
    val arg1: Any,
    val arg2: Any,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val options = arg1 as Array<CharSequence>
                val controller = arg2 as ImagePickerController
                // The clicked text is compared with freshly loaded strings, so the option array
                // must be built from these same resources.
                if (options[which] == controller.activity.getString(R.string.takePhoto)) {
                    controller.mPresenter.takePhoto()
                    controller.pendingSource = "foto"
                } else if (options[which] == controller.activity.getString(R.string.fromGallery)) {
                    val view = controller.mPresenter.view
                    // Without permission, the view requests it through openGallery; with
                    // permission, hideProgress opens the image chooser.
                    if (!view.hasStoragePermission()) {
                        view.openGallery()
                    } else {
                        view.hideProgress()
                    }
                    // Recorded so that PermissionsListener can repeat this choice once permissions
                    // come back granted.
                    controller.pendingSource = "galeria"
                } else if (options[which] == "Cancel") {
                    dialog.dismiss()
                }
            }
            else -> {
                val view = arg1 as StartMenuActivity
                val action = arg2 as Runnable
                // The action runs before the refresh, so the refresh sees its effects.
                action.run()
                SecondaryUserViewModel.refresh(view.activity, 14)
            }
        }
    }
}
