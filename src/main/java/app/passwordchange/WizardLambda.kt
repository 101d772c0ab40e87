/*
 * Single-argument callback with two jobs, chosen by stepIndex. Index 0 casts the argument to
 * NavGraphBuilder and registers three routes, each backed by a StepDestination sharing this view
 * model. Any other index casts the argument to TextFieldValue and stores it in passwordState.
 */
package app.passwordchange

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavGraphBuilder
import app.passwordchange.viewmodel.PasswordChangeViewModel as DeleteAccountViewModel
import com.twitter.sdk.android.core.models.g_2
import kotlin.jvm.functions.Function1

class WizardLambda(
    private val state: DeleteAccountViewModel,
    private val stepIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (stepIndex) {
            0 -> {
                val screen1 = StepDestination(state, 0)
                // If index 0 receives anything other than a NavGraphBuilder, this cast throws
                // ClassCastException.
                g_2.j(p1 as NavGraphBuilder, "StartStep", composableLambdaInstance(-22106692, true, screen1))
                val screen2 = StepDestination(state, 1)
                g_2.j(p1, "PasswordStep", composableLambdaInstance(970526323, true, screen2))
                val screen3 = StepDestination(state, 2)
                // FinishStep maps to step 2, which falls into StepDestination's else branch and so
                // shows AccountDeletedScreen.
                g_2.j(p1, "FinishStep", composableLambdaInstance(-2058370188, true, screen3))
            }

            else -> state.passwordState.value = p1 as TextFieldValue
        }
    }
}
