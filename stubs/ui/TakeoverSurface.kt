// Stand-in for Compose Material's Surface as the takeover screen calls it (ui.TakeoverSurface): a layout node at
// the given elevation with the content composed inside it.
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.semantics.PlainElement

@Composable
fun TakeoverSurface(elevation: Float, content: @Composable () -> Unit) =
    emitLayout(currentComposer, Modifier.then(PlainElement("surface", elevation)), NamedPolicy("Surface", emptyList())) { content() }
