/*
 * Loads items for UserViewModel2's current page through loadItems without changing the page.
 */
package app.account

import android.app.Activity

class SecondaryFetchListCoroutine(private val viewModel: UserViewModel2, private val activity: Activity) {

    suspend fun run() {
        viewModel.loadItems(activity, viewModel.page)
    }
}
