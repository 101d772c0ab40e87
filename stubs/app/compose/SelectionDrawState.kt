// Stand-in for the state object (shrunk into app.compose) whose suspending step runSuspend the shrunk
// continuation SuspendCallWrapper re-enters. The code names no more of it, so which library class it
// is can't be told; the step itself belongs to the state that defines it.
package app.compose

import kotlin.coroutines.Continuation

abstract class SelectionDrawState {
    abstract fun runSuspend(block: Function1<*, *>?, continuation: Continuation<*>): Any?
}
