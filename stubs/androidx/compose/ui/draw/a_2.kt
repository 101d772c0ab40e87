// Stand-in for Compose UI's shrunk drawing-modifier helpers (androidx.compose.ui.draw.a_2): c is drawWithContent,
// which keeps its draw lambda, and d is Modifier.paint, which records the painter and how it is placed; nothing is
// drawn in the Compose stand-in.
package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.PlainElement

object a_2 {
    @JvmStatic
    fun c(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.then(PlainElement("drawWithContent", onDraw))

    @JvmStatic
    fun d(modifier: Modifier, painter: Any?, alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: Any?): Modifier =
        modifier.then(PlainElement("paint", painter, alignment, contentScale, alpha, colorFilter))
}
