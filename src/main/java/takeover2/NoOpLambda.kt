package takeover2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Callback that does nothing.
object NoOpLambda : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Ignores every call; invoking it any number of times has no effect.
     */
    override fun invoke() {
    }
}
