package lazyfactory

import lazyvalue.LazyValue

/** Makes the lazily created values the screens keep (view models, bindings, pickers). */
object Lazies {
    @JvmStatic
    fun create(initializer: () -> Any?): LazyValue = LazyValue(initializer)
}
