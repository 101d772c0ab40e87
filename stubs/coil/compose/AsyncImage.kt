// Stand-in for coil-compose (coil.compose), which needs the real Compose: AsyncImage emits an image
// node that keeps its model; AsyncImagePainter holds the model and its load state; nothing is loaded
// or drawn.
package coil.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.semantics.DescriptionElement
import androidx.compose.ui.semantics.PlainElement

class AsyncImagePainter(val model: Any?) : app.painter.Painter() {
    sealed class State {
        abstract val painter: app.painter.Painter?
        object Empty : State() { override val painter: app.painter.Painter? = null }
        class Loading(override val painter: app.painter.Painter?) : State()
        class Success(override val painter: app.painter.Painter, val result: Any?) : State()
        class Error(override val painter: app.painter.Painter?, val result: Any?) : State()
    }

    private val current = mutableStateOf<State>(State.Empty)
    var state: State
        get() = current.value
        set(value) { current.value = value }

    /**
     * Always unspecified here, while coil reports the intrinsic size of the painter it currently
     * holds.
     */
    override val intrinsicSize: Size get() = Size.Unspecified
    override fun applyAlpha(alpha: Float) {}
    override fun applyColorFilter(colorFilter: ColorFilter?) {}
    /**
     * Draws nothing in this stub, unlike coil, whose painter draws the painter of its current
     * state.
     */
    override fun DrawScope.onDraw() {}
}

interface SubcomposeAsyncImageScope : BoxScope {
    val painter: AsyncImagePainter
    val contentDescription: String?
    val alignment: Alignment
    val contentScale: ContentScale
    val alpha: Float
    val colorFilter: ColorFilter?
    val clipToBounds: Boolean
}

/**
 * Starts no load in this stub, unlike coil's AsyncImage, which loads the model and shows the
 * result.
 */
@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
               contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null) =
    emitLayout(currentComposer, modifier.then(PlainElement("asyncImage", model, contentScale)).then(DescriptionElement(contentDescription)), NamedPolicy("AsyncImage", emptyList())) {}
