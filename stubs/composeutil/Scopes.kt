// Stand-in for Compose's remembered coroutine scope under these names: a scope on the composition's
// coroutine context, kept by a holder that cancels it when the composition forgets it (app.runtime).
package composeutil

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

object ScopeFactory {
    @JvmStatic
    fun create(composer: Composer): CoroutineScope = app.runtime.Effects.createScope(composer)
}

typealias ScopeHolder = app.runtime.ScopeHolder
