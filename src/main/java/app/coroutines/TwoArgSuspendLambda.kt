/*
 * Base for suspend lambdas fixed at two parameters; arity and toString are final, and toString
 * renders the signature when no completion is attached, otherwise the coroutine's own text.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class TwoArgSuspendLambda
internal constructor(completion: Continuation<Any?>?) : SuspendLambdaBase(completion), FunctionBase<Any> {
    final override val arity: Int get() {
        return 2
    }

    final override fun toString(): String {
        return if (completion == null) Reflection.renderLambdaToString(this as TwoArgSuspendLambda) // Kotlin lambda - print the signature
        else super.toString() // Regular coroutine
    }
}
