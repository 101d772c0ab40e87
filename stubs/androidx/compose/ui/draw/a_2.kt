// Stands in for Compose UI's paint modifier under its shrunk name a_2 (d = Modifier.paint): the modifier chain
// records the painter and how it is placed; nothing draws in the Compose stand-in.
package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.PlainElement

object a_2 {
    @JvmStatic
    fun d(modifier: Modifier, painter: Any?, alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: Any?): Modifier =
        modifier.then(PlainElement("paint", painter, alignment, contentScale, alpha, colorFilter))
}
