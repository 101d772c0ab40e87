// Stand-in for Compose UI's Popup (androidx.compose.ui.window): its content is composed in place as a
// node that keeps the popup's offset and dismiss handler; no window is opened.
package androidx.compose.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.semantics.PlainElement
import androidx.compose.ui.unit.IntOffset

class PopupProperties(val focusable: Boolean = false, val dismissOnBackPress: Boolean = true, val dismissOnClickOutside: Boolean = true,
                      val clippingEnabled: Boolean = true)

@Composable
fun Popup(alignment: Alignment = Alignment.TopStart, offset: IntOffset = IntOffset(0, 0), onDismissRequest: (() -> Unit)? = null,
          properties: PopupProperties = PopupProperties(), content: @Composable () -> Unit) =
    emitLayout(currentComposer, Modifier.then(PlainElement("popup", alignment, offset, onDismissRequest, properties)), NamedPolicy("Popup", emptyList())) { content() }
