// Stand-in for Compose runtime pieces the lowered code calls under these names: the empty slot
// marker and providing one composition local to lowered content (handing on to O.d_2).
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue

/** What an empty slot reads as (empty), as app.runtime.Slots gives it. */
typealias ComposerMarkers = app.runtime.Slots

object LocalProviders {
    /** Runs [content] with [provided] in force. */
    @JvmStatic
    fun provide(provided: ProvidedValue<*>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        O.d_2.provideLocal(provided, content, composer, changed)
}

/** A snapshot state of any value (the Compose stand-in's SnapshotState). */
typealias SnapshotState = androidx.compose.runtime.SnapshotState<Any?>

/** The effect helpers under this name (app.runtime.Effects). */
object Effects {
    @JvmStatic
    fun launchedEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) = app.runtime.Effects.launchedEffect(composer, key, block)

    /** The same for a block written as a suspend function. */
    @JvmStatic
    @JvmName("launchedEffectSuspend")
    fun launchedEffect(composer: Composer, key: Any?, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) =
        androidx.compose.runtime.LaunchedEffect(key, block)

    @JvmStatic
    fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer) = app.runtime.Effects.disposableEffect(key, effect, composer)
}
