/*
 * Creates ViewModels from a fixed set of initializers, each tied to a class, passing the creation
 * extras to the one matching the requested class.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    private val initializers: Array<out ViewModelInitializer<*>> = initializers

    /**
     * Throws IllegalArgumentException when no initializer matches; when several match one class,
     * the first wins.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val kClass = modelClass.kotlin
        @Suppress("UNCHECKED_CAST")
        return (initializers.find {
            it.clazz == kClass
        }?.initializer?.invoke(extras) as T?)
            ?: throw IllegalArgumentException("No initializer set for given class ${kClass.simpleName}")
    }
}
