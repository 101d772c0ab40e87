package screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * What the host screen shows over its navigation graph: the dialog up now (its title and text), whether the
 * dimmed loading layer is shown, and the route the screen is asked to go to next.
 */
class ScreenViewModel : ViewModel() {
    val dialog = mutableStateOf<Pair<String, String>?>(null)
    val loading = mutableStateOf(false)
    val event = mutableStateOf<String?>(null)
}

/** The host's graph: its screens come from the features that add them, so none is added here. */
fun screenGraph(builder: NavGraphBuilder, viewModel: ScreenViewModel) {
}

fun dismissDialog(viewModel: ScreenViewModel) {
    viewModel.dialog.value = null
}

@Composable
fun DialogConfirmButton(interactionSource: MutableInteractionSource, viewModel: ScreenViewModel) {
    Text("OK", modifier = Modifier.clickable(interactionSource, null) { dismissDialog(viewModel) })
}

@Composable
fun DialogTitle(viewModel: ScreenViewModel) {
    Text(viewModel.dialog.value?.first ?: "")
}

@Composable
fun DialogText(viewModel: ScreenViewModel) {
    Text(viewModel.dialog.value?.second ?: "")
}

/** Goes to the route the view model asks for, once. */
fun handleEvent(viewModel: ScreenViewModel, navController: NavHostController) {
    val route = viewModel.event.value ?: return
    viewModel.event.value = null
    navController.navigate(route)
}
