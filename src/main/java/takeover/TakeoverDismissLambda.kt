/*
 * Dismiss callbacks for the takeover sheet: mode 0 may report the takeover before closing, while
 * other modes only close.
 */
package takeover

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TakeoverDismissLambda(
    private val fragment: TakeoverSheetFragment,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // Reports the takeover without a selected page before closing it.
                if (fragment.isAdded) {
                    val viewModel = fragment.takeoverViewModel
                    // Reporting requires an attached fragment and a selected id, and the sheet is
                    // dismissed either way.
                    if (viewModel.selectedIds.isNotEmpty()) {
                        // The report is launched, not awaited, so dismissal proceeds at once.
                        viewModel.viewModelScope.launch {
                            viewModel.reportTakeover(null)
                        }
                    }
                }
                fragment.dismiss()
            }
            else -> fragment.dismiss()
        }
    }
}
