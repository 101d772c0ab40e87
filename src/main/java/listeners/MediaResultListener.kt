package listeners

import br.garrevio.mediaaccess.integrations.ResultListener
import media.ImageSource

/**
 * Receives the source picked in the image source dialog, or null when the dialog is cancelled.
 */
fun interface MediaResultListener : ResultListener<ImageSource>
