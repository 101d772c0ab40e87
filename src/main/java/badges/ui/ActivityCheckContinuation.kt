package badges.ui

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.viewModelScope
import app.account.SecondaryParallelFetchCoroutine
import app.account.UserViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ActivityCheckContinuation(
	private val state: LazyListState,
	private val viewModel: UserViewModel2,
	private val activity: Activity
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// The secondary fetch starts only when the list cannot scroll further and hasMore is true.
		// It runs in viewModelScope, not the given scope.
		if (!state.canScrollForward) {
			if (viewModel.hasMore) {
				viewModel.viewModelScope.launch { SecondaryParallelFetchCoroutine(viewModel, activity).run(this) }
			}
		}
	}
}
