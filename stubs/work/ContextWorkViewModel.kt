// Stand-in for the app's work.ContextWorkViewModel and work.ContextWorkTask (their files are not in the tree):
// a view model that runs one piece of work needing a Context, at most once at a time (isRunning holds whether it
// runs), and the coroutine body (in the lowered (CoroutineScope, Continuation) -> Any? form the app's launcher
// takes) that runs it. What the work is comes from whoever makes the model.
package work

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ContextWorkViewModel(private val work: suspend (Context) -> Unit) : ViewModel() {
    private val running = MutableStateFlow(false)

    val isRunning: StateFlow<Boolean> = running

    /** Runs the work with [context]; isRunning is true meanwhile. */
    suspend fun run(context: Context) {
        running.value = true
        try {
            work(context)
        } finally {
            running.value = false
        }
    }
}

class ContextWorkTask(
    private val model: ContextWorkViewModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = { model.run(context) }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
