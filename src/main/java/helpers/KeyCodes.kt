package helpers

/**
 * Looks up classes that may or may not be packaged with the app.
 */
object KeyCodes {
    /**
     * The class of that name, or null when it is not in the app.
     */
    @JvmStatic
    fun findClass(name: String): Class<*>? =
        try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            null
        }
}
