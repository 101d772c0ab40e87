package E6

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** Drawing lambdas of the app's composables; kind 2 draws the content only once the state says it is ready. */
class DrawWhenReadyLambda(private val ready: State<*>, private val kind: Int) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        when (kind) {
            2 -> if (ready.value == true) scope.drawContent()
            else -> throw IllegalStateException("DrawWhenReadyLambda: unknown kind $kind")
        }
    }
}
