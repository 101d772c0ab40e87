package app.account2

import android.app.Activity
import androidx.lifecycle.AccountUserRepository
import app.photo.ImageLoader2
import app.util.AppHelper

/**
 * Runs the helper's o() for [activity], resets the shared counters, then calls [onDone].
 */
class ActivityWaitJob(
    private val viewModel: AccountViewModel,
    private val activity: Activity,
    private val onDone: () -> Any?
) {
    /**
     * The counter and loader are reset after o() returns and before onDone, so the callback sees
     * the cleared state.
     */
    suspend fun run() {
        viewModel.getHelper()
        AccountUserRepository.o(activity)
        AppHelper.retryCount = 0
        ImageLoader2.reset(activity)
        onDone()
    }
}
