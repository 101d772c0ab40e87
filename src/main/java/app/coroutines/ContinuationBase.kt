package app.coroutines

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * One step of a compiled suspend body: invokeSuspend runs the body on from its saved label with
 * the result of the call it waited on (the bare value, or the failure it ended with, which
 * throwOnFailure rethrows). A finished step hands its outcome to [completion]; chains of these
 * steps are unwound in a loop, not by recursion.
 */
internal abstract class ContinuationBase(val completion: Continuation<Any?>?) : Continuation<Any?>, Serializable {

    /** Runs the body on from its saved state; returns its value, or COROUTINE_SUSPENDED. */
    abstract fun invokeSuspend(result: Any?): Any?

    /** Called when the step is done, before its completion resumes. */
    open fun releaseIntercepted() {}

    open fun create(completion: Continuation<*>): Continuation<*> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    open fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    final override fun resumeWith(result: Result<Any?>) {
        var step = this
        var input = ResultValues.bare(result)
        while (true) {
            val next = step.completion
                ?: throw IllegalStateException("Trying to resume a continuation without completion")
            val outcome: Result<Any?> = try {
                val value = step.invokeSuspend(input)
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            step.releaseIntercepted()
            if (next is ContinuationBase) {
                step = next
                input = ResultValues.bare(outcome)
            } else {
                next.resumeWith(outcome)
                return
            }
        }
    }

    override fun toString(): String = "Continuation at ${javaClass.name}"
}
