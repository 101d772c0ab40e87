// Stands in for Compose's Image internals under the names the code gives them: its measure policy (an image node
// has no children to place) and the restart lambda that composes the image again with the same arguments.
package layoutimpl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.NamedPolicy
import app.solsato.util.ByteUtils
import graphics.ColorFilterRef
import painting.PainterSource

object EmptyLayoutPolicy {
    @JvmField
    val INSTANCE: MeasurePolicy = NamedPolicy("EmptyMeasurePolicy", emptyList())
}

class ImageRestartLambda(
    private val painter: PainterSource,
    private val contentDescription: String?,
    private val modifier: Modifier,
    private val alignment: Alignment?,
    private val contentScale: ContentScale?,
    private val alpha: Float,
    private val colorFilter: ColorFilterRef?,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Any?> {
    override fun invoke(composer: Composer, force: Int): Any? {
        ByteUtils.LottieAnimationContent(
            painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed or 1, defaults
        )
        return Unit
    }
}
