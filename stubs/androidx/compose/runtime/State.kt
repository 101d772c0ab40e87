// Stand-in for Compose's runtime state, restart scopes and composition locals (androidx.compose.runtime):
// a restart scope remembers its update lambda and re-runs it when a state it read changes.
package androidx.compose.runtime

import kotlin.reflect.KProperty

/** A restart scope (the lowered code's name for RecomposeScopeImpl); [d] re-runs its composable. */
class e internal constructor(internal val composer: O.o_2) : ScopeUpdateScope, RecomposeScope {
    @JvmField
    var d: Function2<Composer, Int, Any?>? = null
    internal var group: O.Group? = null
    internal var locals: PersistentCompositionLocalMap = O.LocalMap.EMPTY
    internal var invalid = false

    override fun updateScope(block: (Composer, Int) -> Unit) {
        d = { c, i -> block(c, i) }
    }

    override fun invalidate() {
        composer.invalidate(this)
    }
}

interface State<T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

/** Tells when a new value of a state counts as a change. */
interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = @Suppress("UNCHECKED_CAST") (O.S_2.e as SnapshotMutationPolicy<T>)

fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = @Suppress("UNCHECKED_CAST") (O.S_2.f as SnapshotMutationPolicy<T>)

/** A state that invalidates the scopes that read it when its value changes. */
open class SnapshotState<T>(initial: T, private val policy: SnapshotMutationPolicy<T>) : MutableState<T> {
    private var current = initial
    private val readers = LinkedHashSet<e>()

    override var value: T
        get() {
            O.o_2.active?.currentScope()?.let { readers.add(it) }
            return current
        }
        set(next) {
            if (policy.equivalent(current, next)) return
            current = next
            val toInvalidate = readers.toList()
            readers.clear()
            toInvalidate.forEach { it.invalidate() }
        }

    override fun toString() = "MutableState(value=$current)"
}

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotState(value, policy)

interface MutableIntState : MutableState<Int> {
    var intValue: Int

    /** The value, as the app's lowered code reads it. */
    fun intValue(): Int = intValue
}

private class IntState(initial: Int) : SnapshotState<Int>(initial, structuralEqualityPolicy()), MutableIntState {
    override var intValue: Int
        get() = value
        set(next) { value = next }
}

fun mutableIntStateOf(value: Int): MutableIntState = IntState(value)
fun mutableFloatStateOf(value: Float): MutableState<Float> = mutableStateOf(value)
fun mutableLongStateOf(value: Long): MutableState<Long> = mutableStateOf(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/** The composer of the composition that runs on this thread now. */
val currentComposer: Composer
    get() = O.o_2.active ?: error("not in a composition")

inline fun <T> remember(calculation: () -> T): T = currentComposer.cache(false, calculation)

inline fun <T> remember(key1: Any?, calculation: () -> T): T = currentComposer.cache(currentComposer.changed(key1), calculation)

inline fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T {
    val composer = currentComposer
    val invalid = composer.changed(key1) or composer.changed(key2)
    return composer.cache(invalid, calculation)
}

inline fun <T> remember(vararg keys: Any?, calculation: () -> T): T {
    val composer = currentComposer
    var invalid = false
    for (key in keys) invalid = invalid or composer.changed(key)
    return composer.cache(invalid, calculation)
}

@Suppress("UNCHECKED_CAST")
inline fun <T> Composer.cache(invalid: Boolean, block: () -> T): T {
    val stored = rememberedValue()
    if (invalid || stored === Composer.Empty) {
        val value = block()
        updateRememberedValue(value)
        return value
    }
    return stored as T
}

fun <T> rememberUpdatedState(newValue: T): State<T> {
    val state = remember { mutableStateOf(newValue) }
    state.value = newValue
    return state
}

/** A value handed down the composition without being passed as an argument. */
abstract class CompositionLocal<T> internal constructor(internal val defaultFactory: () -> T) {
    /** What the local is looked up by; a typed view of a local shares its key. */
    internal open val key: Any get() = this

    val current: T
        get() = currentComposer.consume(this)
}

open class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = provideValue(value)

    /** The value this local is provided with (the app's ValueStateFactory makes its own). */
    open fun provideValue(value: T): ProvidedValue<T> = ProvidedValue(this, value)
}

/** The same local seen with a value type. */
@Suppress("UNCHECKED_CAST")
class TypedCompositionLocal<T>(private val base: CompositionLocal<*>) : ProvidableCompositionLocal<T>({ base.defaultFactory() as T }) {
    override val key: Any get() = base.key
}

class ProvidedValue<T>(val compositionLocal: CompositionLocal<T>, val value: T) {
    /** With the flags the runtime keeps beside the value; the stand-in holds only the value. */
    constructor(compositionLocal: CompositionLocal<T>, value: T, explicitNull: Boolean, policy: SnapshotMutationPolicy<T>?, canOverride: Boolean) :
        this(compositionLocal, value)
}

fun <T> compositionLocalOf(policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(), defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal(defaultFactory)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)

fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    (currentComposer as O.o_2).provide(values, content)
}
