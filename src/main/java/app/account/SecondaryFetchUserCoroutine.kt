/*
 * Loads the user through UserViewModel2.loadUser for the given activity.
 */
package app.account

import android.app.Activity

class SecondaryFetchUserCoroutine(private val viewModel: UserViewModel2, private val activity: Activity) {

    suspend fun run() {
        viewModel.loadUser(activity)
    }
}
