// Stands in for kotlinx.coroutines' resumeCancellableWith under the name the code gives it: the continuation is
// resumed with the value (an intercepted continuation hands it to its dispatcher).
package dispatch

import kotlin.coroutines.Continuation

object DispatchedResumer {
    @JvmStatic
    fun resumeCancellable(continuation: Continuation<Any?>, value: Any?, onCancellation: Function1<Throwable, Unit>?) {
        continuation.resumeWith(Result.success(value))
    }
}
