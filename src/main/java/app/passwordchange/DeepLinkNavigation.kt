/*
 * Navigates to the route named after the view model's current step, unless that step is still
 * StartStep.
 */
package app.passwordchange

import androidx.navigation.NavController
import app.passwordchange.viewmodel.PasswordChangeStep
import app.passwordchange.viewmodel.PasswordChangeViewModel

fun DeepLinkNavigation(viewModel: PasswordChangeViewModel, navController: NavController) {
    if (viewModel.step.value != PasswordChangeStep.StartStep) {
        // The step's name is used verbatim as the route, so each non-start step needs a
        // destination registered under that exact string.
        val route: String = viewModel.step.value.name
        navController.navigate(route) {
            popUpTo(0)
        }
    }
}
