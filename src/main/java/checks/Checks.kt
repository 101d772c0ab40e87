package checks

/**
 * Argument and state checks that fail with the usual exceptions.
 */
object Checks {
    /** Throws IllegalArgumentException naming [name] when [value] is negative. */
    @JvmStatic
    fun checkNonNegative(value: Long, name: String): Long {
        if (value < 0) {
            throw IllegalArgumentException("$name ($value) must be >= 0")
        }
        return value
    }

    /** Throws IllegalStateException with [message]. */
    @JvmStatic
    fun fail(message: String): Nothing {
        throw IllegalStateException(message)
    }

    /** The failed result carrying [error], for a continuation's resumeWith. */
    @JvmStatic
    fun failureOf(error: Throwable): Result<Nothing> = Result.failure(error)
}
