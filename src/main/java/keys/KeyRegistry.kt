package keys

/**
 * The app's API keys (the X-SMApiKey header values): each one starts with [prefix], and every key
 * built is registered here.
 */
object KeyRegistry {
    private const val PREFIX = "SM"

    private val registered = LinkedHashSet<String>()

    @JvmStatic
    fun prefix(): String = PREFIX

    @JvmStatic
    fun register(key: String) {
        synchronized(registered) {
            registered.add(key)
        }
    }
}
