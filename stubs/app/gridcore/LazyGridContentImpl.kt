// Stand-in for Compose foundation's LazyGrid composable (androidx.compose.foundation.lazy.grid), shrunk
// into app.gridcore: the grid's content declares its items, and all of them are composed in order in
// one layout node (nothing is measured, so nothing is left out); the state learns how many there are.
package app.gridcore

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout
import app.core.GridState

object LazyGridContentImpl {
    @JvmStatic
    fun content(
        modifier: Modifier?,
        state: GridState?,
        slots: LazyGridSlotsProvider,
        contentPadding: PaddingValues?,
        reverseLayout: Boolean,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        verticalArrangement: Arrangement.Vertical,
        horizontalArrangement: Arrangement.Horizontal,
        content: Function1<*, *>,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        // A defaulted modifier or state comes as null: the plain modifier and a fresh state stand in.
        val state = state ?: GridState()
        val modifier = modifier ?: Modifier
        val gridContent = C.z_2()
        @Suppress("UNCHECKED_CAST")
        (content as Function1<C.z_2, Any?>).invoke(gridContent)
        val provider = C.A_2(state, gridContent, null)
        state.totalItemsCount = provider.itemCount
        composer.startReplaceableGroup(-1237451563)
        emitLayout(composer, modifier, NamedPolicy("LazyVerticalGrid", listOf(state, slots))) {
            for (index in 0 until provider.itemCount) {
                composer.startMovableGroup(index, index)
                provider.h(index, null, composer, 0)
                composer.endMovableGroup()
            }
        }
        composer.endReplaceableGroup()
    }
}
