// Stand-in for Compose's saveable state holder (SaveableStateHolderImpl) as shrunk code reads it: the
// SaveableStateHolder stand-in, with the registry of each key that is on screen (registryHolders) and the saved
// state of each key that is not (savedStates); a registry entry keeps its key and registry, and saveTo stores what
// it holds under the key.
package saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry

class StateRegistryEntry(@JvmField val key: Any?, @JvmField val registry: SaveableStateRegistry, @JvmField var shouldSave: Boolean = true) {
    fun saveTo(savedStates: MutableMap<Any?, Map<String, List<Any?>>>) {
        if (shouldSave) {
            val saved = registry.performSave()
            if (saved.isEmpty()) savedStates.remove(key) else savedStates[key] = saved
        }
    }
}

typealias SaveableStateStore = androidx.compose.runtime.saveable.SaveableStateHolder
