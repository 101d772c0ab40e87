// Stand-in for kotlin-reflect's shrunk type holders (descriptors package): the reflected class a type
// belongs to, and the Java class it was loaded as.
package descriptors

typealias ReflectClass = kotlin.reflect.KClass<*>

interface JavaClassRef {
    val javaClass: Class<*>
}
