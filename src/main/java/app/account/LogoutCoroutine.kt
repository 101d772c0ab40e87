/*
 * Ends the repository session, resets AppHelper.retryCount and ImageLoader2 state for the
 * activity, and calls onDone only after these steps.
 */
package app.account

import android.app.Activity
import app.photo.ImageLoader2
import app.util.AppHelper

class LogoutCoroutine(private val viewModel: UserViewModel, private val activity: Activity, private val onDone: () -> Any?) {

    suspend fun run() {
        viewModel.repository.endSession(activity)
        AppHelper.retryCount = 0
        ImageLoader2.reset(activity)
        onDone()
    }
}
