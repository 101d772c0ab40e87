/*
 * Bridges an OkHttp Callback to a CancellableContinuation<Response>. onResponse resumes the
 * continuation with the response, and onFailure resumes it with the exception. Used as a function,
 * kind 0 cancels the Call held in target and ignores its argument.
 */
package imageloader

import X4.n0_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

internal class OkHttpContinuation(
    private val kind: Int,
    private val target: Any,
    private val continuation: Any,
) : Callback, Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val kind = this.kind
        return when (kind) {
            0 -> {
                // Any Throwable from cancel is swallowed, so invoking kind 0 never fails here.
                try {
                    (target as Call).cancel()
                } catch (e: Throwable) {
                }
                Unit
            }
            else -> {
                val descriptor = o as CallableMemberDescriptor
                (target as n0_2).y(continuation as CallableMemberDescriptor, descriptor)
                Unit
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure on a cancelled call is dropped, so cancelling through kind 0 does not also
        // resume the continuation with an error.
        if (!call.isCanceled()) {
            (continuation as CancellableContinuation<Response>).resumeWithException(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val value = response
        (continuation as CancellableContinuation<Response>).resume(value)
    }
}
