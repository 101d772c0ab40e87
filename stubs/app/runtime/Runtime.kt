// Stand-in for Compose runtime helpers that the lowered code calls under these names (the empty slot
// marker, the default state policy, state factories, node updates and the effect helpers), each
// handing on to the Compose stand-in in androidx.compose.runtime and O.d_2.
package app.runtime

import A0.h_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope

/** What an empty slot reads as. */
object Slots {
    @JvmField
    val empty: Any = Composer.Empty
}

object StateMarker {
    /** Values count as changed unless equal. */
    @JvmField
    val defaultPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object StateUtils {
    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<in T>) = O.d_2.mutableStateOf(value, policy)

    /** A state that always holds the newest [value] given in this composition. */
    @JvmStatic
    fun <T> rememberUpdated(value: T, composer: Composer): State<T> = rememberUpdatedState(value)

    @JvmStatic
    fun <T> derivedState(calculation: Function0<T>): State<T> = derivedStateOf(calculation)

    @JvmStatic
    fun invalidApplier(): Nothing = O.d_2.invalidApplier()

    @JvmStatic
    fun update(composer: Composer, value: Any?, setter: h_2) = O.d_2.update(composer, value, setter)
}

object Effects {
    /** A scope for coroutines started from this composition, on its coroutine context. */
    @JvmStatic
    fun createScope(composer: Composer): CoroutineScope = CoroutineScope(composer.applyCoroutineContext + SupervisorJob())

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer) =
        DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launchedEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) =
        LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit)
}

/** Keeps a composition's coroutine scope and cancels it when the composition forgets it. */
class ScopeHolder(val scope: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = scope.cancel()

    override fun onAbandoned() = scope.cancel()
}
