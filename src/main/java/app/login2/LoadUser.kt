/*
 * Sends the stored account JSON through the repository and, on success, stores the parsed user in
 * the view model and passes it to onSuccess. On an error response it shows the message and clears
 * loading.
 */
package app.login2

import android.content.Context
import auth.AccountManager
import models.user.UserModel
import utils.repository.model.ApiResponse

internal suspend inline fun loadUser(viewModel: LoginViewModel, context: Context, noinline onSuccess: (UserModel) -> Unit) {
    val userData = AccountManager.getAccountJson()
    // Without a stored account nothing happens: loading is not reset and onSuccess is not called.
    if (userData != null) {
        val resp = viewModel.repository.sendData(context, userData, false, false)
        if (resp is ApiResponse.Success<*>) {
            val u = viewModel.handleUserResponse(resp)
            viewModel.userData.value = u
            // If handleUserResponse returned null, onSuccess is skipped.
            viewModel.userData.value?.let { onSuccess.invoke(it) }
        } else if (resp is ApiResponse.Error) {
            viewModel.setErrorMessage((resp as ApiResponse.Error).errorModel.message)
            viewModel.setLoading(false)
        }
    }
}
