/*
 * Navigation destination body that renders one screen of the flow, chosen by stepIndex, and passes
 * each the same view model. Index 0 shows DeleteAccountScreen2.Content, 1 shows
 * DeleteAccountScreen3, and every other index shows AccountDeletedScreen.
 */
package app.passwordchange

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.passwordchange.viewmodel.PasswordChangeViewModel as DeleteAccountViewModel
import kotlin.jvm.functions.Function4

class StepDestination(
    private val state: DeleteAccountViewModel,
    private val stepIndex: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        when (stepIndex) {
            // p1, p2, p3 and p4 are ignored.
            0 -> DeleteAccountScreen2.Content(state)
            1 -> DeleteAccountScreen3(state)
            else -> AccountDeletedScreen(state)
        }
    }
}
