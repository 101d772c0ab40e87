package app.account2

import android.content.Context
import androidx.lifecycle.AccountUserRepository
import api.response.UserResponse

/**
 * Loads the user through the helper and publishes either the user or the error message.
 */
class LoadUserJob(
    private val viewModel: AccountViewModel,
    private val context: Context
) {
    suspend fun run() {
        viewModel.getHelper()
        val response = AccountUserRepository.p(context) as UserResponse
        if (response.ok) {
            response.user?.let { viewModel.userState.l(it) }
        } else {
            response.message?.let { viewModel.errorState.l(it) }
        }
        // The loading flag is cleared on both paths, even when the response carries no user or no
        // message.
        viewModel.loadingState.l(false)
    }
}
