/*
 * Acts once the observed lifecycle reaches STARTED. Kind 0 resumes the Unit continuation held in
 * target, and other kinds call target as a Function0.
 */
package imageloader

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class StartObserver(
    private val target: Any,
    private val kind: Int,
) : DefaultLifecycleObserver {

    /**
     * Lifecycle also calls this immediately when the observer is added to an owner that is already
     * started.
     */
    override fun onStart(owner: LifecycleOwner) {
        val kind = this.kind
        when (kind) {
            0 -> {
                (target as CancellableContinuation<Unit>).resume(Unit)
            }
            else -> {
                (target as Function0<*>).invoke()
            }
        }
    }
}
