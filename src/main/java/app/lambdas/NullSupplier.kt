package app.lambdas

/**
 * Supplier that always returns null.
 */
internal object NullSupplier : () -> Any? {
    /**
     * Returns null on every call, so callers must accept a null result.
     */
    override fun invoke(): Any? = null
}
