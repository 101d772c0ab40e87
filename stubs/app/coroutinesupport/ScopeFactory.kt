// Stand-in for kotlinx.coroutines' CoroutineScope(context) factory, shrunk into app.coroutinesupport: the
// scope gets a Job of its own when the context holds none, so it can be cancelled.
package app.coroutinesupport

import app.scopes.ContextScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

object ScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): ContextScope =
        ContextScope(if (context[Job] != null) context else context + Job())
}
