/*
 * Callback whose action depends on stepIndex when invoked: 0 or 1 clears errorState, 3 calls
 * submit(), and 2 or any other index sets confirmationState to true.
 */
package app.passwordchange

import app.passwordchange.viewmodel.PasswordChangeViewModel as DeleteAccountViewModel
import kotlin.jvm.functions.Function0

class ResetAction(
    private val state: DeleteAccountViewModel,
    private val stepIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (stepIndex) {
            0 -> state.errorState.value = null
            1 -> state.errorState.value = null
            2 -> state.confirmationState.value = true
            3 -> state.submit()
            else -> state.confirmationState.value = true
        }
    }
}
