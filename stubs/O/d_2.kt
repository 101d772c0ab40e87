// Stand-ins for the shrunk Compose runtime helpers in package O: d_2 (Updater.set, state factory,
// changed-flag update, runtime errors; the app also calls it ComposeUpdater, NodeUpdater, RuntimeHelpers
// and StateFactory, by descriptive member names), k (the empty-slot marker, also ComposeEmpty, ComposerConstants, ComposerValues),
// S_2 (mutation policies, also MainDispatcherScope, StatePolicy and RuntimeObjects; NEVER_EQUAL, STRUCTURAL, REFERENTIAL by ordinal),
// s0_2 (SkippableUpdater) and L0_2 (a providable composition local).
package O

import A0.h_2
import androidx.compose.runtime.Composer
import app.compose.ComposeState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf

object d_2 {
    /** Updater.set: stores [value] and hands it to the current node through [setter] when it changed. */
    @JvmStatic
    fun N(composer: Composer, value: Any?, setter: h_2) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply<Any?, Any?>(value) { setter.invoke(this, it) }
        }
    }

    /** The applier is not the expected one. */
    @JvmStatic
    fun C(): Nothing = throw IllegalStateException("Invalid applier")

    /** The changed flags handed to a restarted composable. */
    @JvmStatic
    fun R(flags: Int): Int {
        return flags
    }

    @JvmStatic
    fun <T> H(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)

    /** Whether the group at [address] of the slot writer's [groups] is a node group. */
    @JvmStatic
    fun h(address: Int, groups: IntArray): Boolean = (groups[address] and 1) != 0

    @JvmStatic
    fun t(message: String): Nothing = throw IllegalStateException("Compose runtime internal error. $message")

    // The same members under the descriptive names the app's files call them by.
    @JvmStatic fun set(composer: Composer, value: Any?, setter: h_2) = N(composer, value, setter)
    @JvmStatic fun update(composer: Composer, value: Any?, setter: h_2) = N(composer, value, setter)
    @JvmStatic fun setNodeValue(composer: Composer, value: Any?, setter: h_2) = N(composer, value, setter)
    @JvmStatic fun invalidApplier(): Nothing = C()
    @JvmStatic fun updateChangedFlags(flags: Int): Int = R(flags)

    /** Remembers a node's new composite key hash and hands [value] to the node through [setter]. */
    @JvmStatic
    fun updateKeyHash(value: Int, composer: Composer, keyHash: Int, setter: h_2) {
        composer.updateRememberedValue(keyHash)
        composer.apply<Any?, Any?>(value) { setter.invoke(this, it) }
    }

    /** Throws [message] as is (an applier used the wrong way). */
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<in T>): ComposeState<T> = ComposeState(value, policy as SnapshotMutationPolicy<T>)
    @JvmStatic fun <T> stateOf(value: T, policy: SnapshotMutationPolicy<in T>): ComposeState<T> = mutableStateOf(value, policy)

    /** A remembered state that always holds the latest [value]. */
    @JvmStatic
    fun <T> rememberUpdatedState(value: T, composer: Composer): State<T> {
        val state = composer.cache(false) { mutableStateOf(value) }
        state.value = value
        return state
    }

    /** Composes [content] with [provided] in force. */
    @JvmStatic
    fun provideLocal(provided: ProvidedValue<*>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        (composer as o_2).provide(arrayOf(provided)) { content(composer, 0) }
    }
}

object k {
    /** What Composer.rememberedValue returns for a slot never written. */
    @JvmField
    val a: Any = object : Any() {
        override fun toString() = "Empty"
    }

    /** The same marker as ComposeEmpty.value and .empty. */
    @JvmField
    val value: Any = a

    @JvmField
    val empty: Any = a
}

object S_2 {
    /** Structural equality: equal values are no change. */
    @JvmField
    val e: SnapshotMutationPolicy<Any?> = object : SnapshotMutationPolicy<Any?> {
        override fun equivalent(a: Any?, b: Any?) = a == b
    }

    /** Referential equality: only the same instance is no change. */
    @JvmField
    val f: SnapshotMutationPolicy<Any?> = object : SnapshotMutationPolicy<Any?> {
        override fun equivalent(a: Any?, b: Any?) = a === b
    }

    /** Structural equality under the names DEFAULT and structural. */
    @JvmField
    val DEFAULT: SnapshotMutationPolicy<Any?> = e

    @JvmField
    val structural: SnapshotMutationPolicy<Any?> = e

    @JvmField
    val structuralPolicy: SnapshotMutationPolicy<Any?> = e

    /** The three policies a parcelled state names by ordinal. */
    @JvmField
    val NEVER_EQUAL: SnapshotMutationPolicy<Any?> = object : SnapshotMutationPolicy<Any?> {
        override fun equivalent(a: Any?, b: Any?) = false
    }

    @JvmField
    val STRUCTURAL: SnapshotMutationPolicy<Any?> = e

    @JvmField
    val REFERENTIAL: SnapshotMutationPolicy<Any?> = f
}

/** SkippableUpdater: wraps the composer a materialised modifier is applied through. */
class s0_2(@JvmField val a: Composer)

/** A composition local that can be provided (untyped, as the lowered code holds it). */
class L0_2(defaultFactory: () -> Any?) : ProvidableCompositionLocal<Any?>(defaultFactory) {
    /** This local seen with a value type. */
    fun <T> typed(): ProvidableCompositionLocal<T> = androidx.compose.runtime.TypedCompositionLocal(this)
}
