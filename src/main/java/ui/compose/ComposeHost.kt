package ui.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * Shows a screen's composable content as the activity's content view.
 */
object ComposeHost {
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: Function2<Composer, Int, Unit>) {
        activity.setContent {
            // Changed flags 0: the content composes everything the first time.
            content.invoke(currentComposer, 0)
        }
    }
}
