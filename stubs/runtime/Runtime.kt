// Stand-in for Compose runtime pieces the lowered code calls under these names: the empty slot
// marker and providing one composition local to lowered content (handing on to O.d_2).
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue

object ComposerMarkers {
    /** What an empty slot reads as. */
    @JvmField
    val empty: Any = Composer.Empty
}

object LocalProviders {
    /** Runs [content] with [provided] in force. */
    @JvmStatic
    fun provide(provided: ProvidedValue<*>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        O.d_2.provideLocal(provided, content, composer, changed)
}
