// Stand-in for Compose UI's Android dispatcher (AndroidUiDispatcher, the shrunk Z_2): runs its tasks
// through a looper's handler; t is its frame clock, which hands the next Choreographer frame's time to a
// waiting caller; x holds, made on first use, the main thread's dispatcher with its clock.
package androidx.compose.ui.platform

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

class Z_2(val choreographer: Choreographer, private val handler: Handler) : CoroutineDispatcher() {
    /** The frame clock of this dispatcher's choreographer. */
    class FrameClock(private val choreographer: Choreographer) : CoroutineContext.Element {
        override val key: CoroutineContext.Key<*> get() = Key

        suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = suspendCancellableCoroutine { continuation ->
            val callback = Choreographer.FrameCallback { frameTimeNanos -> continuation.resume(onFrame(frameTimeNanos)) }
            choreographer.postFrameCallback(callback)
            continuation.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
        }

        companion object Key : CoroutineContext.Key<FrameClock>
    }

    @JvmField
    val t = FrameClock(choreographer)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    companion object {
        @JvmField
        val x: Lazy<CoroutineContext> = lazy {
            val dispatcher = Z_2(Choreographer.getInstance(), Handler(Looper.getMainLooper()))
            dispatcher.plus(dispatcher.t)
        }
    }
}
