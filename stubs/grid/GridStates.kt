// Stands in for Compose foundation's rememberLazyGridState under the name the code gives it: one grid state kept
// in the composition's slot.
package grid

import androidx.compose.runtime.Composer
import app.core.GridState

object GridStates {
    @JvmStatic
    fun remember(composer: Composer): GridState {
        var state = composer.rememberedValue()
        if (state === Composer.Empty) {
            state = GridState()
            composer.updateRememberedValue(state)
        }
        return state as GridState
    }
}
