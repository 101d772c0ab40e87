// Stand-in for a shrunk Compose layout scope and the composable that lays content out in it (merged into the
// contextmenu package): the content composes in place; nothing is measured.
package contextmenu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** The scope content is laid out in. */
interface GridScope

object GridScopeHelper {
    @JvmStatic
    fun layout(scope: GridScope, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
        content.invoke(composer, 0)
    }
}
