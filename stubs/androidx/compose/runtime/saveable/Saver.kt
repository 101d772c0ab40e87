// Stand-in for Compose's saveable state types (androidx.compose.runtime.saveable): a saver turns a
// value into something a bundle can hold; the registry hands out what was saved.
package androidx.compose.runtime.saveable

fun interface SaverScope {
    fun canBeSaved(value: Any): Boolean
}

interface Saver<Original, Saveable : Any> {
    fun SaverScope.save(value: Original): Saveable?
}

interface SaveableStateRegistry {
    fun canBeSaved(value: Any): Boolean
    fun consumeRestored(key: String): Any?
    fun performSave(): Map<String, List<Any?>>
}
