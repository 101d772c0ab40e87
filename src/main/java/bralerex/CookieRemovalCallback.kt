package bralerex

import android.webkit.ValueCallback
import logging.Logger2

/**
 * Reports, in the log, whether the cookie manager removed any cookies.
 */
class CookieRemovalCallback : ValueCallback<Boolean> {
    override fun onReceiveValue(removed: Boolean?) {
        Logger2.log("cookies removed: $removed")
    }
}
