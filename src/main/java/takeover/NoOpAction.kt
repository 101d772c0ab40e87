/*
 * Zero-argument action that does nothing, shared as one static instance.
 */
package takeover

import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val instance = NoOpAction(0)
    }
}
