package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A step of a restricted suspend body (one that may only call its receiver's suspend members):
 * it runs with no context of its own, and so must its completion.
 */
internal abstract class SuspendLambdaBase(completion: Continuation<Any?>?) : ContinuationBase(completion) {
    init {
        if (completion != null) {
            require(completion.context === EmptyCoroutineContext) {
                "Coroutines with restricted suspension must have EmptyCoroutineContext"
            }
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}

/** Marks a step whose intercepted form was handed back; it is never resumed. */
internal object ReleasedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = throw IllegalStateException("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        throw IllegalStateException("This continuation is already complete")
    }
}
