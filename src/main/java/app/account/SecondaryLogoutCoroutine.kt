package app.account

import android.app.Activity
import app.photo.ImageLoader2
import app.util.AppHelper

class SecondaryLogoutCoroutine(private val viewModel: UserViewModel2, private val activity: Activity, private val onDone: () -> Any?) {

    suspend fun run() {
        viewModel.getRepository().endSession(activity)
        AppHelper.retryCount = 0
        ImageLoader2.reset(activity)
        // Same steps and order as LogoutCoroutine, but on UserViewModel2.
        onDone()
    }
}
