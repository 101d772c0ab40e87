package profile.ui

import app.account2.LoadCurrentUserJob
import app.account2.UserViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import app.coroutines.CoroutineLauncher

class ShowLoadingCoroutine(private val viewModel: UserViewModel, private val context: Context, private val onComplete: () -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // loggedIn is set before the user load is launched, and onComplete runs once the launch
        // call returns.
        viewModel.loggedIn.value = true
        CoroutineLauncher.launch(viewModel.viewModelScope, null, 0, LoadCurrentUserJob(
            viewModel,
            context,
            null
        ), 3)
        onComplete()
    }
}
