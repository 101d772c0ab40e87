/*
 * Handles a click on one image-source option in a picker dialog by passing the chosen source to
 * the listener and then dismissing the dialog.
 */
package app.imagepicker

import android.view.View
import androidx.appcompat.app.AlertDialog as h_2
import br.garrevio.mediaaccess.integrations.ResultListener
import listeners.MediaResultListener
import media.ImageSource

class ImageSourceClickListener(listener: MediaResultListener,
                               val dialog: h_2,
                               val sourceType: Int) : View.OnClickListener {
    val listener: ResultListener<*> = listener

    override fun onClick(v: View?) {
        // Only sourceType 0 selects CAMERA; any other value, not just 1, falls through to GALLERY.
        when(sourceType) {
            0 -> {
                listener.onResult(ImageSource.CAMERA)
                dialog.dismiss()
            }
            else -> {
                listener.onResult(ImageSource.GALLERY)
                dialog.dismiss()
            }
        }
    }
}
