// Stand-in for coil-compose's size resolver that sizes a request from the layout's constraints
// (image.async.ConstraintsSizeResolver): the content publishes the constraints to constraintsFlow, and
// size() waits for the first ones; an unbounded side is left undefined.
package image.async

import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ConstraintsSizeResolver : SizeResolver {
    val constraintsFlow = MutableStateFlow<Constraints?>(null)

    override suspend fun size(): Size {
        val constraints = constraintsFlow.filterNotNull().first()
        return Size(dimension(constraints.maxWidth), dimension(constraints.maxHeight))
    }

    private fun dimension(max: Int): Dimension = if (max == Int.MAX_VALUE) Dimension.Undefined else Dimension(max)
}
