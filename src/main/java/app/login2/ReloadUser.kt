/*
 * Runs the login check and, when it yields a token, logs in again. It then publishes the user and
 * calls onSuccess.
 */
package app.login2

import android.content.Context
import android.util.Log
import models.user.UserModel
import logging.Logger2

internal suspend inline fun reloadUser(viewModel: LoginViewModel, context: Context, noinline onSuccess: (UserModel) -> Unit) {
    try {
        viewModel.setInProgress(true)
        viewModel.setLoading(true)
        // If runLoginCheck returns null, no request is made, userData becomes null and onSuccess
        // is not called.
        val u = viewModel.runLoginCheck(context)?.let { loginRequest(viewModel, context, it) }
        viewModel.userData.value = u
        viewModel.userData.value?.let { onSuccess.invoke(it) }
    } catch (e: Exception) {
        Logger2.log()
        Log.e("reloadUser", "Login check or login request failed", e)
    } finally {
        viewModel.setInProgress(false)
        viewModel.setLoading(false)
    }
}
