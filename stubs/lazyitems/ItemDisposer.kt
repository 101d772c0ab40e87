// Stand-in for the disposable effect Compose's lazy layout item content sets up: when the item leaves
// the composition (kind 2), its cached content is dropped.
package lazyitems

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.dynamicfeature.CachedContentEntry

class ItemDisposer(private val entry: CachedContentEntry, private val kind: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose { entry.content = null }
}
