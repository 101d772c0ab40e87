/*
 * Shows a one-time takeover sheet for a navigation step. The sheet is filled with content fetched
 * from the repository for that step's number. Five flags record which steps have already been
 * offered. A call for a used step, a step with empty content, a destroyed fragment manager, or a
 * failed show ends in onDismiss instead of a sheet.
 */
package takeover2

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.solsato.data.TakeoverRepositoryImpl
import app.solsato.viewmodel.TakeoverViewModel
import com.garrevio.solsato.model.NavData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import takeover.TakeoverSheetFragment
import takeover.TakeoverType

class TakeoverLauncher(
    val context: Context,
    val scope: CoroutineScope,
    val takeoverViewModel: TakeoverViewModel,
    val repository: TakeoverRepositoryImpl
) {
    // Each step's takeover is offered at most once.
    var step1Enabled: Boolean = true
    var step2Enabled: Boolean = true
    var step3Enabled: Boolean = true
    var step4Enabled: Boolean = true
    var step5Enabled: Boolean = true

    fun show(
        step: TakeoverType,
        supportFragmentManager: FragmentManager,
        onNavClick: (NavData) -> Any?,
        onDismiss: () -> Any?
    ) {
        // Because this when is an expression, it must cover every TakeoverType.
        val isEnabled: Boolean = when (step) {
            TakeoverType.HOME -> step1Enabled
            TakeoverType.TICKETS -> step2Enabled
            TakeoverType.PRIZES -> step3Enabled
            TakeoverType.FLA_TV -> step4Enabled
            TakeoverType.MENU -> step5Enabled
        }
        if (!isEnabled) {
            onDismiss()
            return
        }
        // The flag is cleared by step.number before the fetch, so a step is used up even if its
        // content turns out empty or the sheet fails to show. For example, number 1 clears
        // step1Enabled.
        val stepNum = step.number
        when (stepNum) {
            1 -> step1Enabled = false
            2 -> step2Enabled = false
            3 -> step3Enabled = false
            4 -> step4Enabled = false
            5 -> step5Enabled = false
        }
        // The fetch and the sheet run in the given scope, so onDismiss and onNavClick are called
        // from inside that coroutine.
        scope.launch {
            val solsato = repository.getSolsato(stepNum)
            // A step with no solsato is treated as dismissed.
            if (solsato.isEmpty()) {
                onDismiss()
                return@launch
            }
            val onPageSelected: (NavData) -> Unit = { onNavClick(it) }
            val onDismissed: () -> Unit = { onDismiss() }
            val dialog = TakeoverSheetFragment().apply {
                this.context = this@TakeoverLauncher.context
                this.solsato = solsato
                // atLastPage receives the step number.
                this.atLastPage = stepNum
                this.takeoverViewModel = this@TakeoverLauncher.takeoverViewModel
                this.onPageSelected = onPageSelected
                this.onDismissed = onDismissed
                // Because isCancelable is false, back presses and outside touches do not close the
                // sheet.
                this.isCancelable = false
            }
            // If the manager is destroyed or show throws, no sheet appears and onDismiss is
            // called.
            try {
                if (!supportFragmentManager.isDestroyed) {
                    dialog.show(supportFragmentManager, "TakeoverFragment")
                } else {
                    onDismiss()
                }
            } catch (e: Exception) {
                // A sheet that cannot be shown is skipped.
                onDismiss()
            }
        }
    }
}
