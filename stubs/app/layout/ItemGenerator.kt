// Stand-in for a Compose list-building scope (shrunk): items are added to [items] as composable blocks, then
// rendered one after another in a layout that runs in the given direction.
package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout

/** The direction items are laid out in. */
class Direction(@JvmField val horizontal: Boolean)

class ItemGenerator {
    @JvmField
    val items: MutableList<Function2<Composer, Int, Any?>> = ArrayList()

    fun render(direction: Direction, composer: Composer, changed: Int) {
        emitLayout(composer, Modifier, NamedPolicy(if (direction.horizontal) "Row" else "Column", emptyList())) {
            for (item in items) item(composer, 0)
        }
    }
}
