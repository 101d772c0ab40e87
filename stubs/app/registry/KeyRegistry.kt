// Stand-in for the Compose internals that keep a registry of keys: keys reserved up front, keys by group and
// keys added later (each group and the extra keys held in snapshot state), and one registered entry.
package app.registry

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class KeyGroup(@JvmField val keys: List<String>)

class RegistryEntry(@JvmField val key: String)

class KeyRegistry(@JvmField val reservedKeys: List<String>) {
    @JvmField val groups: MutableState<Map<String, KeyGroup>> = mutableStateOf(emptyMap())
    @JvmField val extraKeys: MutableState<List<String>> = mutableStateOf(emptyList())
}
