// Stands in for a shrinker-merged helper class X4.n0_2: an overriding strategy of kotlin-reflect's descriptor
// resolution (its conflict callback y, given by whoever resolves members) and coil's wait for a lifecycle to start (p,
// a lowered suspend function: it takes the caller's continuation and returns COROUTINE_SUSPENDED while it waits).
package X4

import androidx.lifecycle.Lifecycle
import imageloader.StartObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class n0_2 {

    /** Called when a member of a subclass and one it inherits cannot be reconciled. */
    abstract fun y(first: CallableMemberDescriptor, second: CallableMemberDescriptor)

    companion object {
        /**
         * Returns once the lifecycle is at least STARTED: at once when it already is, else after an observer saw
         * onStart; the observer is removed afterwards, also when the wait is cancelled.
         */
        @JvmStatic
        fun p(lifecycle: Lifecycle?, continuation: Continuation<*>): Any? {
            val owner = lifecycle!!
            if (owner.currentState.isAtLeast(Lifecycle.State.STARTED)) return Unit
            val wait: suspend () -> Unit = {
                var observer: StartObserver? = null
                try {
                    suspendCancellableCoroutine<Unit> { c ->
                        observer = StartObserver(c, 0).also { owner.addObserver(it) }
                    }
                } finally {
                    observer?.let { owner.removeObserver(it) }
                }
            }
            @Suppress("UNCHECKED_CAST")
            return wait.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
        }
    }
}
