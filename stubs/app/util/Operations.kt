// Stand-in for the shrunk Compose helpers the app's merged callbacks call as Operations: invalidating an
// observable scope (ObservableScopeInvalidator.invalidateScope), which bumps the state its readers observe.
package app.util

import androidx.compose.runtime.MutableIntState

object Operations {
    @JvmStatic
    fun invalidateScope(invalidator: MutableIntState) {
        invalidator.intValue = invalidator.intValue + 1
    }
}
