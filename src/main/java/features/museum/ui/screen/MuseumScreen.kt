package features.museum.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.tracking.EventHubViewModel
import eventhub.ui.EventHubBackgroundLambda
import org.koin.core.context.GlobalContext

/**
 * The museum screen: the event hub's state, drawn by EventHubBackgroundLambda, whose retry loads it
 * again. The view model comes from the app's Koin modules.
 */
@Composable
fun MuseumScreen() {
    val viewModel = remember { GlobalContext.get().get<EventHubViewModel>() }
    val uiState = viewModel.stateFlow.collectAsState()
    Box(modifier = Modifier.fillMaxSize()) {
        EventHubBackgroundLambda(viewModel, { viewModel.initialize() }, uiState).invoke(this, currentComposer, 0)
    }
}
