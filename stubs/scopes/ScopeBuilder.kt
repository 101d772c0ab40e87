// Stand-in for kotlinx.coroutines' coroutineScope builder as lowered code calls it (block and continuation
// passed explicitly): runs the block in a child scope and returns its result, or the suspension marker.
package scopes

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

object ScopeBuilder {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun coroutineScope(block: suspend (CoroutineScope) -> Any?, completion: Continuation<*>): Any? {
        val run: suspend () -> Any? = { kotlinx.coroutines.coroutineScope { block(this) } }
        return (run as (Continuation<Any?>) -> Any?).invoke(completion as Continuation<Any?>)
    }
}
