package ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.Density
import app.ui.ComposableLambdaBlock

/**
 * Content of the badges list; kind 3 adds one item holding the badge grid of the view model's
 * badges, whose items call onItemClick.
 */
class GridContentLambda(
    @JvmField val density: Density,
    @JvmField val viewModel: Any?,
    @JvmField val onItemClick: Function1<*, *>,
    @JvmField val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.c(null, null, ComposableLambda(-1418384915, ComposableLambdaBlock(1, viewModel, onItemClick), true))
    }
}
