// Stand-in for the Kotlin runtime's SuspendLambda (kotlin.coroutines.jvm.internal, internal to the
// standard library, so compiled suspend lambdas written out by hand extend this instead): one step of a
// suspend body that resumes its completion with the body's outcome (a failure as app.coroutines.ResultValues hands it
// on); chains of steps unwind in a loop.
package coroutines

import app.coroutines.ResultValues
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionBase

abstract class SuspendLambdaBase(override val arity: Int, completion: Continuation<*>?) :
    Continuation<Any?>, FunctionBase<Any?>, Serializable {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    override val context: CoroutineContext get() = completion!!.context

    /** Runs the body on from its saved label with the awaited call's result (its value or failure). */
    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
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
            if (next is SuspendLambdaBase) {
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
