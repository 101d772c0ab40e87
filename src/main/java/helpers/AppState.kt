package helpers

import android.app.Activity
import android.content.Context

/**
 * Process-wide state of the launch: whether the splash has handed over to the app, and the
 * activity that is showing.
 */
object AppState {
    @JvmField
    var launched = false

    @JvmField
    var currentActivity: Activity? = null

    /**
     * Forgets the launch state, as when the user chose not to stay signed in.
     */
    @JvmStatic
    fun clear(context: Context) {
        launched = false
        currentActivity = null
    }
}
