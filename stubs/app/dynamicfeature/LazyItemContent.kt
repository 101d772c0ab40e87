// Stand-in for Compose foundation's lazy layout item content pieces the merged screen lambda names in
// package app.dynamicfeature: the item content factory (SaveableItemCache), one cached item's content
// (CachedContentEntry), the lazy layout measure scope (SubcomposeScopeWrapper) and the saveable state
// holder wrapper (ComposeState).
package app.dynamicfeature

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.SubcomposeMeasureScope

/** Makes the items' content: the current item provider and the state holder their content is kept under. */
class SaveableItemCache(@JvmField val saveableStateHolder: SaveableStateHolder, @JvmField val itemProviderLambda: () -> Any?)

/** One item's content, remembered under its key; [index] follows the item when it moves. */
class CachedContentEntry(@JvmField var index: Int, @JvmField val key: Any) {
    /** The composable content of this item, dropped when the item leaves the composition. */
    @JvmField var content: Function2<Composer, Int, Any?>? = null
}

/** The measure scope lazy layouts measure in: subcomposes through [scope], with the items from [cache]. */
class SubcomposeScopeWrapper(@JvmField val cache: SaveableItemCache, @JvmField val scope: SubcomposeMeasureScope) : SubcomposeMeasureScope by scope {
    override fun subcompose(slotId: Any?, content: Function2<Composer, Int, Any?>): List<Measurable> = scope.subcompose(slotId, content)
}

/** The lazy layouts' saveable state holder, wrapping the one remembered in the composition. */
class ComposeState {
    @JvmField val wrappedHolder: MutableState<SaveableStateHolder?> = mutableStateOf(null)
}
