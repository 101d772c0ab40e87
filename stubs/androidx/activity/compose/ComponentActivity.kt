// Stand-in for activity-compose's setContent (androidx.activity.compose): shows a composition in a
// ComposeView as the activity's content view.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

fun ComponentActivity.setContent(parent: Any? = null, content: @Composable () -> Unit) {
    val view = ComposeView(this)
    view.setContent(content)
    setContentView(view)
}
