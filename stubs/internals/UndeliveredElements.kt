// Stand-in for kotlinx.coroutines' handling of an element a channel could not deliver (callUndeliveredElementCatchingException):
// the channel's onUndeliveredElement is called with the element; what it throws is handed back (added to an earlier
// exception when there is one) instead of being thrown.
package internals

object UndeliveredElements {
    @JvmStatic
    fun callCatchingException(onUndelivered: (Any?) -> Any?, element: Any?, earlier: Throwable?): Throwable? =
        try {
            onUndelivered(element)
            earlier
        } catch (e: Throwable) {
            if (earlier != null && earlier.cause !== e) {
                earlier.addSuppressed(e)
                earlier
            } else {
                RuntimeException("Exception in undelivered element handler for $element", e)
            }
        }
}
