package app.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import badges.ui.SectionHeaderContent

/**
 * A button's content: the badges screens' label number [index] (see [SectionHeaderContent]; 2 is
 * the "ALTERAR DADOS" button text), sized with [density].
 */
class DensityContent(private val density: Density, private val index: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        SectionHeaderContent(density, index)
    }
}
