/*
 * Base for suspend lambdas whose arity is given at construction; a lambda object not yet bound to
 * a completion prints its signature, and a running coroutine prints as usual.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class SuspendLambda internal constructor(override val arity:Int,
    completion: Continuation<Any?>?
) : ContextContinuation(completion), FunctionBase<Any?> {
    override fun toString(): String {
        return if (completion == null) Reflection.renderLambdaToString(this as SuspendLambda) // Kotlin lambda -- print the signature
        else super.toString() // Regular coroutine
    }
}
