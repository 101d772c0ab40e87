package imageloader

import X4.n0_2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

internal class SuspendContinuation(
    completion: Continuation<Any?>,
) : app.coroutines.ContextContinuation(completion) {
    var model: androidx.lifecycle.Lifecycle? = null
    var ref: Ref.ObjectRef<Any?>? = null
    var result: Any? = null
    var label: Int = 0

    /**
     * Saves the value it was resumed with, then calls n0_2.p again with this object.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // flag the label so the suspend call resumes instead of starting over
        label = label or Int.MIN_VALUE
        return n0_2.p(null, this)
    }
}
