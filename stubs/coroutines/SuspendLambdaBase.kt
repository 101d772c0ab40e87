// Stand-in for Kotlin's suspend-lambda base class (kotlin.coroutines.jvm.internal.SuspendLambda, internal to the
// standard library) as lowered code extends it: the lambda's arity, the continuation it completes, create (a fresh
// copy bound to a value and a completion) and invokeSuspend (one step of the body, given the resumed value or the
// failure object). Resuming runs the next step and, once the body returns instead of suspending, hands its result
// to the completion.
package coroutines

import app.coroutines.ResultValues
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class SuspendLambdaBase(@JvmField val arity: Int, completion: Continuation<*>?) : Continuation<Any?> {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    override val context: CoroutineContext
        get() = completion?.context ?: throw IllegalStateException("This continuation has no completion")

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        val next = completion ?: throw IllegalStateException("Trying to resume a continuation without completion")
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(ResultValues.bare(result))
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        next.resumeWith(outcome)
    }
}
