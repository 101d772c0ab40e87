/*
 * Resets paging to page 1, loads the user and the first list page concurrently in the given scope,
 * and clears the loading flag once both finish.
 */
package app.account

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadAllCoroutine(private val viewModel: UserViewModel, private val activity: Activity) {

    suspend fun run(scope: CoroutineScope) {
        // This must be reset first, or fetchList returns early after an earlier empty page.
        viewModel.hasMore = true
        viewModel.pendingCount = 1

        val userJob = scope.async {
            viewModel.fetchUser(activity)
        }

        val listDeferred = scope.async {
            viewModel.fetchList(activity, viewModel.pendingCount)
        }

        // If either await throws, the loading flag is not cleared.
        userJob.await()
        listDeferred.await()

        viewModel.loadingLiveData.l(false)
    }
}
