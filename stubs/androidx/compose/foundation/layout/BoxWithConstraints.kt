// Stand-in for Compose foundation's BoxWithConstraintsScope implementation under its shrunk name q_2:
// the packed constraints of the measure pass and the density they convert with.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class q_2(private val packed: Long, private val density: Density) : BoxWithConstraintsScope {
    override val constraints: Constraints get() = Constraints(packed)
    override val maxWidth: Dp get() = Dp(constraints.maxWidth / density.density)
    override val maxHeight: Dp get() = Dp(constraints.maxHeight / density.density)
}
