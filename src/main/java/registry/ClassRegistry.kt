package registry

import kotlin.reflect.KClass

/**
 * One instance per class: lookup hands back the instance made for that class, making it with the
 * class's no-argument constructor on its first lookup.
 */
class ClassRegistry {

    private val instances = HashMap<KClass<*>, Any>()

    companion object {
        @JvmStatic
        fun lookup(registry: ClassRegistry, type: KClass<*>): Any =
            synchronized(registry.instances) {
                registry.instances.getOrPut(type) { type.java.getDeclaredConstructor().newInstance() }
            }
    }
}
