// Stand-in for Compose's SaveableStateHolder (androidx.compose.runtime.saveable; its implementation, which shrunk
// code reads as saveable.SaveableStateStore): content is composed under a key; it keeps the registry of each key on
// screen (registryHolders) and the saved state of each key that is not (savedStates), and forgets a key's state
// when told to.
package androidx.compose.runtime.saveable

class SaveableStateHolder {
    @JvmField
    val registryHolders = LinkedHashMap<Any?, saveable.StateRegistryEntry>()

    @JvmField
    val savedStates = LinkedHashMap<Any?, Map<String, List<Any?>>>()

    /** Composes [content] as the content of [key] (SaveableStateProvider). */
    fun provide(key: Any?, content: () -> Unit) {
        content()
    }

    /** Forgets [key]: a key on screen is not saved when it leaves, one that is not loses its saved state. */
    fun removeState(key: Any?) {
        val entry = registryHolders[key]
        if (entry != null) entry.shouldSave = false else savedStates.remove(key)
    }
}
