// Stand-in for activity-compose's setContent (androidx.activity.compose): shows a composition in a
// ComposeView as the activity's content view.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView

fun ComponentActivity.setContent(parent: Any? = null, content: @Composable () -> Unit) {
    val view = ComposeView(this)
    view.setContent(content)
    setContentView(view)
}

/** The same, with the content lowered (a composable lambda taking the composer and changed flags). */
fun ComponentActivity.setContent(parent: Any?, content: Function2<Composer, Int, Any?>) {
    val view = ComposeView(this)
    view.setContent { composer, changed -> content(composer, changed); Unit }
    setContentView(view)
}
