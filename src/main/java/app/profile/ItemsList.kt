package app.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.unit.dp
import app.runtime.ComposableContent

/** A column of rows, [spacing] dp apart, each drawn by its content lambda. */
object ItemsList {
    private val scope = object : ColumnScope {}

    /** Draws [items] (none when null) in a column; the restart goes through ItemsListLambda. */
    @JvmStatic
    fun Content(items: List<*>?, spacing: Float, modifier: Modifier?, content: ComposableContent?, composer: Composer, changed: Int) {
        val group = composer.o(-1340560411)
        emitLayout(group, modifier ?: Modifier, NamedPolicy("Column", emptyList())) {
            val rows = items ?: emptyList<Any?>()
            rows.forEachIndexed { index, item ->
                val last = index == rows.size - 1
                content?.invoke(scope, index, item, last, group, 0)
                // The gap goes between rows only, not after the last one.
                if (!last) {
                    emitLayout(group, Modifier.height(spacing.dp), NamedPolicy("Spacer", emptyList())) {}
                }
            }
        }
        group.W()?.d = ItemsListLambda(items, spacing, modifier, content, changed)
    }
}
