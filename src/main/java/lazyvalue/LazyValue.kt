package lazyvalue

/** What a [LazyValue] can make its value from. */
fun interface ValueSource {
    fun produce(): Any?
}

/**
 * A value made once, on first read, by its initializer; one without an initializer holds what is
 * set into it (or what [create] makes from a source).
 */
open class LazyValue(private val initializer: (() -> Any?)? = null) {
    private var made = false
    private var held: Any? = null

    var value: Any?
        get() = synchronized(this) {
            val make = initializer
            if (!made && make != null) {
                held = make()
                made = true
            }
            held
        }
        set(value) = synchronized(this) {
            held = value
            made = true
        }

    open fun create(source: ValueSource): Any? = source.produce()
}
