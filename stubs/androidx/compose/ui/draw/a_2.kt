// Stand-in for Compose UI's shrunk drawing-modifier helpers (androidx.compose.ui.draw.a_2): c is
// drawWithContent, which keeps its draw lambda; nothing is drawn.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.PlainElement

object a_2 {
    @JvmStatic
    fun c(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.then(PlainElement("drawWithContent", onDraw))
}
