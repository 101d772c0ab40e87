// Stand-in for coil-compose's shrunk content helpers (w2.p_2): g is SubcomposeAsyncImageContent, the
// image node of a SubcomposeAsyncImage's slot; the arguments passed as null take the scope's values.
// The app also calls it DefaultAsyncImage, with a mask whose set bits take the scope's values.
// f is SubcomposeAsyncImage over an image state: a layout node whose content gets a scope with the state's
// painter (its state passed through the transform and handed to onState); nothing is measured, so the content
// sees unbounded constraints, and nothing is loaded. i reads the image-loader local, falling back to the
// context's singleton loader; b is the model equality delegate comparing models with equals; b_2.c the default
// state transform (the state unchanged).
package w2

import android.content.Context
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.semantics.DescriptionElement
import androidx.compose.ui.semantics.PlainElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.LocalDensity
import coil.Coil
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import image.async.ConstraintsSizeResolver
import image.async.ImageContentLambda
import image.async.v_2

object p_2 {
    @JvmStatic
    fun g(scope: SubcomposeAsyncImageScope, modifier: Modifier?, painter: Any?, contentDescription: String?, alignment: Alignment?,
          contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int) {
        val element = PlainElement("image", painter ?: scope.painter, contentScale ?: scope.contentScale, colorFilter ?: scope.colorFilter)
        emitLayout(composer, (modifier ?: Modifier).then(element).then(DescriptionElement(contentDescription ?: scope.contentDescription)), NamedPolicy("Image", emptyList())) {}
    }

    @JvmStatic
    fun g(scope: SubcomposeAsyncImageScope, modifier: Modifier?, painter: Any?, contentDescription: String?, alignment: Alignment?,
          contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, clipToBounds: Boolean, composer: Composer, changed: Int, defaults: Int) {
        fun <T> pick(bit: Int, given: T): T? = if (defaults and (1 shl bit) != 0) null else given
        g(scope, pick(0, modifier), pick(1, painter), pick(2, contentDescription), pick(3, alignment), pick(4, contentScale),
            if (defaults and 32 != 0) scope.alpha else alpha, pick(6, colorFilter), composer, changed)
    }

    @JvmField
    val b: v_2 = object : v_2 {
        override fun equals(self: Any?, other: Any?): Boolean = self == other

        override fun hashCode(self: Any?): Int = self.hashCode()
    }

    @JvmStatic
    fun i(local: O.L0_2, composer: Composer): ImageLoader =
        composer.w(local) as ImageLoader? ?: Coil.imageLoader(composer.w(AndroidCompositionLocals_androidKt.b) as Context)

    @JvmStatic
    fun f(state: image.async.q_2, contentDescription: String?, modifier: Modifier, transform: (AsyncImagePainter.State) -> AsyncImagePainter.State,
          onState: ((AsyncImagePainter.State) -> Unit)?, alignment: Alignment, contentScale: ContentScale, alpha: Float, colorFilter: ColorFilter?,
          filterQuality: Int, clipToBounds: Boolean, content: ComposableLambda, composer: Composer, changed: Int, changed1: Int) {
        val painter = AsyncImagePainter(state.model)
        painter.state = transform(painter.state)
        onState?.invoke(painter.state)
        val density = composer.w(LocalDensity)
        val unbounded = (Int.MAX_VALUE.toLong() shl 32) or Int.MAX_VALUE.toLong()
        emitLayout(composer, modifier, NamedPolicy("SubcomposeAsyncImage", listOf(alignment))) {
            ImageContentLambda(ConstraintsSizeResolver(), content, painter, contentDescription, alignment, contentScale, alpha, colorFilter, clipToBounds)
                .invoke(q_2(unbounded, density), composer, 0)
        }
    }
}

/** The default state transform, as a shrunk lambda class with its one instance (c). */
class b_2 private constructor() : (AsyncImagePainter.State) -> AsyncImagePainter.State {
    override fun invoke(state: AsyncImagePainter.State): AsyncImagePainter.State = state

    companion object {
        @JvmField
        val c = b_2()
    }
}
