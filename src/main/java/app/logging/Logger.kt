package app.logging

/**
 * Logging calls of the repositories and the token callbacks, written through the app's log
 * ([logging.Logger], tag "Logger").
 */
object Logger {

    /** Notes that an exception was caught; the caller's arguments, if any, follow on the line. */
    @JvmStatic
    fun logException(vararg args: Any?) {
        logging.Logger.error("Exception", *args)
    }

    @JvmStatic
    fun logFailure(args: Array<Any?>) {
        logging.Logger.error(*args)
    }

    @JvmStatic
    fun logSuccess(args: Array<Any?>) {
        logging.Logger.log(*args)
    }
}
