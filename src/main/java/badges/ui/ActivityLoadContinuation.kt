/*
 * Marks the view model as loading, then starts loadAll for the held activity in viewModelScope, so
 * the job outlives the scope passed to invoke, which goes unused.
 */
package badges.ui

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.account.UserViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ActivityLoadContinuation(
	private val viewModel: UserViewModel2,
	private val activity: Activity
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		viewModel.isLoading.value = true
		viewModel.viewModelScope.launch { viewModel.loadAll(activity) }
	}
}
