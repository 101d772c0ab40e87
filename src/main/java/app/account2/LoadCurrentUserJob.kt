package app.account2

import android.content.Context
import androidx.lifecycle.AccountUserRepository
import api.response.UserResponse

/**
 * Loads the user through the helper and publishes either the user or the error message.
 */
class LoadCurrentUserJob(
    private val viewModel: UserViewModel,
    private val context: Context
) {
    suspend fun run() {
        viewModel.ensureSession()
        val response = AccountUserRepository.p(context) as UserResponse
        if (response.ok) {
            response.user?.let { viewModel.userState.value = it }
        } else {
            response.message?.let { viewModel.bannerState.value = it }
        }
        // loggedIn is set to false on both paths, after the user or the banner has been updated.
        viewModel.loggedIn.value = false
    }
}
