// Stand-in for Compose's SaveableStateHolder (androidx.compose.runtime.saveable): content is composed
// under a key, and the holder forgets a key's state when told to. The stand-in composition restores
// nothing, so there is no saved state to keep.
package androidx.compose.runtime.saveable

class SaveableStateHolder {
    private val keys = HashSet<Any?>()

    /** Composes [content] as the content of [key] (SaveableStateProvider). */
    fun provide(key: Any?, content: () -> Unit) {
        keys.add(key)
        content()
    }

    /** Forgets [key]. */
    fun removeState(key: Any?) {
        keys.remove(key)
    }
}
