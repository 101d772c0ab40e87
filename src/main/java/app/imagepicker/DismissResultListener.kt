/*
 * Turns cancellation of a dialog into a null result on the media result listener, so the listener
 * hears back even when no option was picked.
 */
package app.imagepicker

import android.content.DialogInterface
import br.garrevio.mediaaccess.integrations.ResultListener
import listeners.MediaResultListener

class DismissResultListener(listener: MediaResultListener) : DialogInterface.OnCancelListener {
    val listener: ResultListener<*> = listener

    override fun onCancel(dialog: DialogInterface?) {
        listener.onResult(null)
    }
}
