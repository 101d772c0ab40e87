// Stand-in for Compose animation's AnimatedContent on a transition (the shrunk a.a_2.c): composes the
// content for the transition's target state, in a group keyed by contentKey so that a new key gives
// fresh content. No frames are animated.
package a

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout
import u.b0_2

private object ContentScope : AnimatedContentScope

object a_2 {
    private const val CONTENT_KEY = -1581353079

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(transition: b0_2, modifier: Modifier, transitionSpec: Function1<*, *>, contentAlignment: Alignment, contentKey: Function1<*, *>, content: ComposableLambda) {
        val composer = currentComposer
        val state = transition.targetState
        emitLayout(composer, modifier, NamedPolicy("AnimatedContent", listOf(contentAlignment))) {
            composer.startMovableGroup(CONTENT_KEY, (contentKey as Function1<Any?, Any?>)(state))
            content(ContentScope, state, composer, 0)
            composer.endMovableGroup()
        }
    }
}
