package app.account2

import android.app.Activity
import api.response.UserResponse

/**
 * Calls the helper's m() with [message] and publishes the error message on failure.
 */
class FetchUserJob(
    private val viewModel: UserViewModel,
    private val activity: Activity,
    private val message: String
) {
    suspend fun run() {
        val helper = viewModel.ensureSession()
        val response = helper.m(
            activity, message
        ) as UserResponse

        // Success changes no state; only a failure with a non-null message updates the banner.
        if (!response.ok) {
            response.message?.let {
                viewModel.bannerState.value = it
            }
        }
    }
}
