@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {

    // Copies the initial extras into the map inherited from CreationExtras
    init {
        // Copying the entries lets this instance gain keys without altering initialExtras.
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as? T?
    }
}
