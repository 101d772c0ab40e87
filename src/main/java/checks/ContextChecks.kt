package checks

/**
 * Checks of the values a holder is built from.
 */
object ContextChecks {
    /** Returns [value], or throws NullPointerException when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T {
        if (value == null) {
            throw NullPointerException()
        }
        return value
    }
}
