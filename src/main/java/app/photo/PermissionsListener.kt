/*
 * Receives the Dexter result started by CameraPickerView.openGallery and uses the controller's
 * pendingSource to repeat the user's last choice. A full grant reruns takePhoto for "foto" or the
 * gallery path for "galeria"; any other value does nothing. Permanent denial is checked
 * separately, so both steps can run for a single report.
 */
package app.photo

import androidx.appcompat.app.g_2
import app.auth.callbacks.DialogClickHandler
import app.auth.callbacks.DialogDismissHandler
import br.talvoria.flamengo.R
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

// Retries the chosen picker action once permissions are granted and explains permanently denied ones.
class PermissionsListener(
    val owner: ImagePickerController,
    val fallbackView: CameraPickerView,
) : MultiplePermissionsListener {
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {
            if (owner.pendingSource == "foto") {
                owner.mPresenter.takePhoto()
            } else if (owner.pendingSource == "galeria") {
                val pickerView = owner.mPresenter.view
                // After a full grant this check normally passes, so hideProgress launches the
                // image chooser.
                if (!pickerView.hasStoragePermission()) {
                    pickerView.openGallery()
                } else {
                    pickerView.hideProgress()
                }
            }
        }
        // Evaluated even when all permissions were granted; it only shows a dialog if a permission
        // was refused for good.
        if (report.isAnyPermissionPermanentlyDenied()) {
            val view = fallbackView
            val builder = g_2(view.owner.activity, R.style.AppCompatAlertDialogStyle)
            builder.d(R.string.txt_paywall_continue)
            builder.a(R.string.txt_subscription_failed)
            builder.setPositiveButton(
                R.string.general_ok,
                DialogClickHandler(view, 4)
            )
            builder.b(
                view.owner.activity.getString(R.string.cancel),
                DialogDismissHandler(7)
            )
            builder.e()
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: List<PermissionRequest>,
        token: PermissionToken
    ) {
        // Continues without showing any rationale, so the system prompt appears directly.
        token.continuePermissionRequest()
    }
}
