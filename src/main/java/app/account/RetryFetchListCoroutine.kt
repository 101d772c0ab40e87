/*
 * Repeats a list fetch for the current pendingCount without advancing it, through
 * UserViewModel.fetchList.
 */
package app.account

import android.app.Activity

class RetryFetchListCoroutine(private val viewModel: UserViewModel, private val activity: Activity) {

    suspend fun run() {
        viewModel.fetchList(activity, viewModel.pendingCount)
    }
}
