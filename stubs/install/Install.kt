// Stands in for play core's fake split install manager pieces under the names the code gives them: the registry of
// install and state listeners, the emitter that reports a finished install to it (with the languages of its
// module names) and a listener of updates.
package install

interface UpdateListener

class ListenerRegistry {
    @JvmField
    val installListeners = LinkedHashSet<Any?>()

    @JvmField
    val stateListeners = HashSet<Any?>()

    @Synchronized
    fun add(listener: Any?) {
        installListeners.add(listener)
    }
}

class UpdateEmitter(@JvmField val registry: ListenerRegistry) {
    companion object {
        /** The language of each "config.xx" split name. */
        @JvmStatic
        fun languagesOf(names: ArrayList<*>): ArrayList<String> {
            val languages = ArrayList<String>()
            for (name in names) if (name is String && name.startsWith("config.")) languages.add(name.removePrefix("config."))
            return languages
        }
    }
}
