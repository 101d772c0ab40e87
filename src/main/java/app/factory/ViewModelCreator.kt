package app.factory

import androidx.lifecycle.ViewModel

/**
 * Builds a view model through its no-argument constructor; a class without one (or that fails to
 * build) throws.
 */
object ViewModelCreator {
    @JvmStatic
    fun <T : ViewModel> create(modelClass: Class<T>): T =
        try {
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: ReflectiveOperationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
}
