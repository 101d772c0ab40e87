// Stand-in for Compose Material's typography pieces under shrunk names: the type scale (Typography: the button and
// body styles), its composition local (LocalTypography), ProvideTextStyle (TextStyles.provide, with the current
// text style local) and the two content blocks Material wraps in a provided style: a button's padded row of
// content (PaddedContent) and plain content (StyledContent).
package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class TypeScale(
    @JvmField val buttonStyle: TextStyle = TextStyle.Default,
    @JvmField val bodyStyle: TextStyle = TextStyle.Default,
)

object TypeLocals {
    @JvmField
    val localTypeScale = staticCompositionLocalOf { TypeScale() }
}

object TextStyles {
    @JvmField
    val localTextStyle = compositionLocalOf { TextStyle.Default }

    /** Provides the current text style merged with [style] to [content]. */
    @JvmStatic
    fun provide(style: TextStyle, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        composer.startReplaceableGroup(-460300127)
        val merged = composer.consume(localTextStyle).merge(style)
        CompositionLocalProvider(localTextStyle provides merged) { content(composer, 0) }
        composer.endReplaceableGroup()
    }
}

/** A button's content: a row with the content padding around it. */
class PaddedContent(@JvmField val padding: PaddingValues, @JvmField val content: ComposableLambda) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Row(Modifier.padding(padding)) { content.invoke(this, composer, 0) }
    }
}

/** Content run as it is inside the provided style; [kind] 0 is the only one made. */
class StyledContent(@JvmField val content: ComposableLambda, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        content.invoke(composer, 0)
    }
}
