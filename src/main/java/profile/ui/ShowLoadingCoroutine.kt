/*
 * Marks the user as logged in, starts loading the current user, then calls the completion
 * callback.
 */
package profile.ui

import app.account2.LoadCurrentUserJob
import app.account2.UserViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowLoadingCoroutine(private val viewModel: UserViewModel, private val context: Context, private val onComplete: () -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loggedIn.value = true
        // Runs in the view model's scope, not the passed one, so onComplete does not wait for it.
        viewModel.viewModelScope.launch { LoadCurrentUserJob(viewModel, context).run() }
        onComplete()
    }
}
