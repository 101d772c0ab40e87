package app.coroutines

/** A result as a suspend step receives it: the value itself, or the failure object for an exception. */
internal object ResultValues {
    fun bare(result: Result<Any?>): Any? {
        val exception = result.exceptionOrNull() ?: return result.getOrNull()
        return FailureValues.of(exception)
    }
}
