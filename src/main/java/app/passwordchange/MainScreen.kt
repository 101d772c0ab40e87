package app.passwordchange

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.passwordchange.viewmodel.PasswordChangeStep
import app.passwordchange.viewmodel.PasswordChangeViewModel

/**
 * The deletion wizard: a graph with one destination a step (WizardLambda kind 0), started at
 * StartStep; each change of the view model's step navigates to that step's route.
 */
@Composable
fun MainScreen(viewModel: PasswordChangeViewModel) {
    Box(modifier = Modifier.fillMaxSize()) {
        val navController = rememberNavController()
        val buildGraph: NavGraphBuilder.() -> Unit = remember(viewModel) { { WizardLambda(viewModel, 0).invoke(this) } }
        NavHost(navController, PasswordChangeStep.StartStep.name, builder = buildGraph)
        LaunchedEffect(viewModel.step.value) {
            DeepLinkNavigation(viewModel, navController)
        }
    }
}
