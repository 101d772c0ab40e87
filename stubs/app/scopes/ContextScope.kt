// Stand-in for kotlinx.coroutines' scope over a context (internal.ContextScope, shrunk into app.scopes):
// a CoroutineScope that runs its coroutines in the context it was made with.
package app.scopes

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ContextScope(override val coroutineContext: CoroutineContext) : CoroutineScope {
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
