// Stand-in for Compose's effect APIs (androidx.compose.runtime): LaunchedEffect starts its block in
// a coroutine on the main thread when it enters the composition (again when a key changes) and
// cancels it when it leaves; DisposableEffect and rememberCoroutineScope likewise follow the
// composition; derivedStateOf recomputes on read.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class LaunchedEffectImpl(private val context: CoroutineContext, private val task: suspend CoroutineScope.() -> Unit) : RememberObserver {
    private var job: Job? = null

    override fun onRemembered() {
        job?.cancel()
        job = CoroutineScope(context).launch(block = task)
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }

    override fun onAbandoned() = onForgotten()
}

@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val composer = currentComposer
    remember(key1) { LaunchedEffectImpl(composer.applyCoroutineContext, block) }
}

@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) {
    val composer = currentComposer
    remember(key1, key2) { LaunchedEffectImpl(composer.applyCoroutineContext, block) }
}

@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    val composer = currentComposer
    remember(*keys) { LaunchedEffectImpl(composer.applyCoroutineContext, block) }
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() = onDisposeEffect()
    }
}

interface DisposableEffectResult {
    fun dispose()
}

private class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() { result = DisposableEffectScope().effect() }
    override fun onForgotten() { result?.dispose(); result = null }
    override fun onAbandoned() {}
}

@Composable
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    remember(key1) { DisposableEffectImpl(effect) }
}

/**
 * Runs the effect at once, during composition; Compose runs it only after the composition it
 * belongs to has been applied.
 */
@Composable
fun SideEffect(effect: () -> Unit) = effect()

private class ScopeCanceller(val scope: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = scope.cancel()
    override fun onAbandoned() = scope.cancel()
}

@Composable
fun rememberCoroutineScope(): CoroutineScope {
    val composer = currentComposer
    return remember { ScopeCanceller(CoroutineScope(composer.applyCoroutineContext + SupervisorJob())) }.scope
}

/**
 * Recomputes on every read and tracks nothing; Compose's derivedStateOf caches the result until a
 * state it read changes.
 */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    override val value: T get() = calculation()
}

/**
 * The context argument is never used, and its default is Dispatchers.Main; Compose's default is
 * EmptyCoroutineContext, and it collects in the context it is given.
 */
@Composable
fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = Dispatchers.Main): State<T> {
    val state = remember { mutableStateOf(value) }
    LaunchedEffect(this) { collect { state.value = it } }
    return state
}

/** The changed flags handed to a restarted composable. */
fun updateChangedFlags(flags: Int): Int = O.d_2.R(flags)

/** The scope a produceState block runs in: it sets the state's value as it goes. */
interface ProduceStateScope<T> : MutableState<T>, CoroutineScope

private class ProduceStateScopeImpl<T>(state: MutableState<T>, override val coroutineContext: CoroutineContext) : ProduceStateScope<T>, MutableState<T> by state

@Composable
fun <T> produceState(initialValue: T, key1: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val state = remember { mutableStateOf(initialValue) }
    LaunchedEffect(key1) { ProduceStateScopeImpl(state, coroutineContext).producer() }
    return state
}
