// Stands in for Compose's LocalSaveableStateRegistry and the saver of saveable state holders, under the names the
// code gives them; no registry is provided unless a screen provides one.
package registry

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.staticCompositionLocalOf

object RegistryLocals {
    @JvmField
    val localRegistry: ProvidableCompositionLocal<SaveableStateRegistry?> = staticCompositionLocalOf { null }
}

object RegistrySavers {
    /** Saves a holder as its values and makes one from them again, with no parent registry. */
    @JvmField
    val saver = com.airbnb.lottie.network.d_2(saveable.SaveRegistry.instance, saveable.RestoreRegistry(null, 1))
}
