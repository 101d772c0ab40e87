/*
 * Caches the interceptor-wrapped form of this continuation and hands it back to the interceptor
 * when the coroutine is done; intercept must come before release.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class ContextContinuation(
    continuation: Continuation<Any?>?,
    private val _context: CoroutineContext?,
) : ContinuationBase(continuation) {
    /**
     * Takes the context from the completion; a null completion leaves it null, and reading context
     * then throws.
     */
    constructor(continuation: Continuation<Any?>?) : this(
        continuation,
        continuation?.context
    )

    @Transient
    private var intercepted: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = _context!!

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // A continuation that no interceptor wrapped caches itself, so there is nothing to
        // release.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = ReleasedContinuation
    }

    fun intercepted(): Continuation<Any?> {
        return intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this).also {
                intercepted = it
            }
    }
}
