/*
 * Builds the receiver scope for subcomposed image content: it exposes the painter and drawing
 * options as scope properties and forwards every BoxScope call to the enclosing box scope. Because
 * it is a data class, two scopes are equal only when all eight constructor values, including the
 * parent scope, are equal.
 */
package image.async

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/** Scope handed to the image content; [BoxScope] calls go to [parentScope]. */
internal data class SubcomposeImageScope(
    private val parentScope: BoxScope,
    override val painter: AsyncImagePainter,
    override val contentDescription: String?,
    override val alignment: Alignment,
    override val contentScale: ContentScale,
    override val alpha: Float,
    override val colorFilter: ColorFilter?,
    override val clipToBounds: Boolean,
) : SubcomposeAsyncImageScope, BoxScope by parentScope {

    // The parent aligns the receiver Modifier, so earlier modifiers are kept.
    override fun Modifier.align(alignment: Alignment): Modifier =
        with(parentScope) { this@align.align(alignment) }

    /**
     * Lists the same eight properties as the generated data-class text would, but under the label
     * RealSubcomposeAsyncImageScope instead of this class's name.
     */
    override fun toString(): String {
        return "RealSubcomposeAsyncImageScope(parentScope=$parentScope, " +
            "painter=$painter, " +
            "contentDescription=$contentDescription, " +
            "alignment=$alignment, " +
            "contentScale=$contentScale, " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter, " +
            "clipToBounds=$clipToBounds)"
    }
}
