/*
 * Advances pendingCount by one, then fetches the user and that next list page concurrently and
 * returns once both finish; hasMore and the loading flag are left as they are.
 */
package app.account

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ParallelFetchCoroutine(private val viewModel: UserViewModel, private val activity: Activity) {

    suspend fun run(scope: CoroutineScope) {
        // Incremented before launching so the list fetch asks for the new page, e.g. 1 becomes 2.
        viewModel.pendingCount++

        val userJob = scope.async {
            viewModel.fetchUser(activity)
        }

        val listDeferred = scope.async {
            viewModel.fetchList(activity, viewModel.pendingCount)
        }

        userJob.await()
        listDeferred.await()
    }
}
