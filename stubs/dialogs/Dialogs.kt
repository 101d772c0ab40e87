// Stand-in for Compose UI's Dialog (androidx.compose.ui.window) as the lowered code calls it
// (dismiss handler, properties, content, composer, flags): like the Popup stand-in, its content is
// composed in place as a node that keeps the dismiss handler; no window is opened.
package dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.semantics.PlainElement

object Dialogs {
    @JvmStatic
    fun show(onDismissRequest: () -> Unit, properties: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int) =
        emitLayout(composer, Modifier.then(PlainElement("dialog", onDismissRequest, properties)), NamedPolicy("Dialog", emptyList())) {
            content(composer, 0)
        }
}
