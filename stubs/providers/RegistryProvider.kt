// Stands in for the factory lambda (kind 6) of Compose's LazySaveableStateHolderProvider under the name the code
// gives it: a fresh saveable state holder over the registry composed around it.
package providers

import androidx.compose.runtime.saveable.SaveableStateRegistry
import saveable.SaveableHolder

class RegistryProvider(private val parent: SaveableStateRegistry?, private val kind: Int) : Function0<SaveableHolder> {
    override fun invoke(): SaveableHolder = SaveableHolder(parent, null)
}
