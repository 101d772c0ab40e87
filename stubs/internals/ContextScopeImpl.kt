// Stand-in for kotlinx.coroutines' internal ContextScope (shrunk): a coroutine scope over a given context.
package internals

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ContextScopeImpl(override val coroutineContext: CoroutineContext) : CoroutineScope {
    override fun toString() = "CoroutineScope(coroutineContext=$coroutineContext)"
}
