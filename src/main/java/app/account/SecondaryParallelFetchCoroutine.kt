/*
 * Advances UserViewModel2.page by one, then runs loadUser and loadItems for that page concurrently
 * and returns once both finish.
 */
package app.account

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SecondaryParallelFetchCoroutine(private val viewModel: UserViewModel2, private val activity: Activity) {

    suspend fun run(scope: CoroutineScope) {
        // Incremented before launching so loadItems asks for the new page, e.g. 3 becomes 4.
        viewModel.page++

        val userJob = scope.async {
            viewModel.loadUser(activity)
        }

        val itemsDeferred = scope.async {
            viewModel.loadItems(activity, viewModel.page)
        }

        userJob.await()
        itemsDeferred.await()
    }
}
