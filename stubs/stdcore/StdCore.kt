// Stands in for Kotlin stdlib internals under the names the code gives them: Pair, the no-branch-matched error,
// the marker of a lazy value not yet computed, and the unsafe and publication lazies (the lazy's initializer and
// value slots are set by their maker).
package stdcore

import java.util.concurrent.atomic.AtomicReference

typealias KeyedPair = Pair<*, *>

/** The error of a when without a matching branch; [code] tells which one. */
fun NoBranchMatchedError(code: Int): Throwable = NoWhenBranchMatchedException("no branch matched ($code)")

object UninitializedValue {
    @JvmField
    val INSTANCE: Any = this

    override fun toString() = "UNINITIALIZED_VALUE"
}

/** A lazy value computed on first read, without locking. */
class UnsafeLazy : Lazy<Any?> {
    @JvmField
    var initializer: Function0<*>? = null
    private var slot: Any? = UninitializedValue.INSTANCE

    override var value: Any?
        get() {
            if (slot === UninitializedValue.INSTANCE) {
                slot = initializer!!.invoke()
                initializer = null
            }
            return slot
        }
        set(value) {
            slot = value
        }

    override fun isInitialized(): Boolean = slot !== UninitializedValue.INSTANCE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}

/** A lazy value that several threads may compute at once; the first value published wins. */
class PublicationLazy : Lazy<Any?> {
    @Volatile
    @JvmField
    var initializer: Function0<*>? = null
    private val slot = AtomicReference<Any?>(UninitializedValue.INSTANCE)

    override var value: Any?
        get() {
            val current = slot.get()
            if (current !== UninitializedValue.INSTANCE) return current
            val compute = initializer
            if (compute != null) {
                val computed = compute.invoke()
                if (slot.compareAndSet(UninitializedValue.INSTANCE, computed)) {
                    initializer = null
                    return computed
                }
            }
            return slot.get()
        }
        set(value) {
            slot.set(value)
        }

    override fun isInitialized(): Boolean = slot.get() !== UninitializedValue.INSTANCE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
