/*
 * Supplies one lazily created main-looper Handler shared by all drawable frame scheduling.
 */
package drawable.painter

import android.os.Handler
import android.os.Looper

internal val MainHandlerProvider: Handler by lazy {
    Handler(Looper.getMainLooper())
}
