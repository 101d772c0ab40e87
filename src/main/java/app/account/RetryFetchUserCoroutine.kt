/*
 * Reloads the saved user through UserViewModel.fetchUser and changes no other state.
 */
package app.account

import android.app.Activity

class RetryFetchUserCoroutine(private val viewModel: UserViewModel, private val activity: Activity) {

    suspend fun run() {
        viewModel.fetchUser(activity)
    }
}
