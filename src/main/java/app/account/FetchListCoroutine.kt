/*
 * Fetches one list page through UserViewModel.fetchList, using the view model's current
 * pendingCount as the page.
 */
package app.account

import android.app.Activity

class FetchListCoroutine(private val viewModel: UserViewModel, private val activity: Activity) {

    suspend fun run() {
        viewModel.fetchList(activity, viewModel.pendingCount)
    }
}
