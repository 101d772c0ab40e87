// Stand-in for coil-compose's shrunk content helpers (w2.p_2): g is SubcomposeAsyncImageContent, the
// image node of a SubcomposeAsyncImage's slot; the arguments passed as null take the scope's values.
// The app also calls it DefaultAsyncImage, with a mask whose set bits take the scope's values.
package w2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.semantics.DescriptionElement
import androidx.compose.ui.semantics.PlainElement
import coil.compose.SubcomposeAsyncImageScope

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
}
