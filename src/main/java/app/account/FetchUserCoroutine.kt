/*
 * Loads the saved user into the view model through UserViewModel.fetchUser.
 */
package app.account

import android.app.Activity

class FetchUserCoroutine(private val viewModel: UserViewModel, private val activity: Activity) {

    suspend fun run() {
        viewModel.fetchUser(activity)
    }
}
