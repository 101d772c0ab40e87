/*
 * Stores the arguments of one ItemsList.Content call so it can be invoked again later with a
 * composer. invoke rebuilds that call from the stored fields rather than from its own changed
 * argument.
 */
package app.profile

import O.d_2 as ComposeUpdater
import app.runtime.ComposableContent

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Restart lambda that re-runs ItemsList.Content with the captured arguments. */
class ItemsListLambda(
    val items: List<*>?,
    val spacing: Float,
    val modifier: Modifier?,
    content: ComposableContent?,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    val content: Function6<*, *, *, *, *, *, *>? = content

    override fun invoke(composer: Composer, changed: Int) {
        // ORs 1 into the stored flags, so 6 becomes 7, and passes the result through
        // ComposeUpdater.updateChangedFlags. The changed parameter is never read.
        val flags = ComposeUpdater.updateChangedFlags(changedFlags or 1)
        val itemSpacing = spacing
        val composable = content as ComposableContent?
        ItemsList.Content(items, itemSpacing, modifier, composable, composer, flags)
    }
}
