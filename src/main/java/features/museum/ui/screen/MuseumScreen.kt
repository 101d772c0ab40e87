package features.museum.ui.screen

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.tracking.EventHubViewModel
import eventhub.ui.EventHubBackgroundLambda
import org.koin.core.context.GlobalContext

/**
 * The museum screen: the event hub's state, drawn by EventHubBackgroundLambda, whose card's close
 * runs [onClose], or else closes the screen. The view model comes from the app's Koin modules.
 */
@Composable
fun MuseumScreen(onClose: (() -> Unit)? = null) {
    val viewModel = remember { GlobalContext.get().get<EventHubViewModel>() }
    val uiState = viewModel.stateFlow.collectAsState()
    val activity = LocalContext.current as Activity
    Box(modifier = Modifier.fillMaxSize()) {
        EventHubBackgroundLambda(viewModel, onClose ?: { activity.finish() }, uiState).invoke(this, currentComposer, 0)
    }
}
