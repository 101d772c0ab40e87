// Stand-in for Compose foundation's grid of items as the badge list's lowered code calls it (app.dialogs.BadgeDialog,
// content): the items are laid out in rows with the given spacing; here each item's content is composed in turn.
package app.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object BadgeDialog {
    @JvmStatic
    fun content(items: List<*>, spacing: Float, modifier: Modifier, itemContent: Function3<Any?, Composer, Int, Any?>, composer: Composer, changed: Int) {
        for (item in items) {
            itemContent(item, composer, 0)
        }
    }
}
