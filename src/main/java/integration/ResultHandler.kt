package integration

/**
 * Takes the media a picker returned and handles it for the request code that asked for it.
 */
interface ResultHandler {
    var result: Any?

    fun handleResult(requestCode: Int)
}
