// Stands in for kotlin-reflect's names under the names the code gives them, and the prefix of a context receiver
// parameter's name.
package naming

typealias SimpleName = kotlin.reflect.jvm.internal.impl.name.Name
typealias QualifiedName = kotlin.reflect.jvm.internal.impl.name.FqName

object ReceiverNames {
    const val PREFIX = "_context_receiver"
}

/** Koin's full class names (getFullName): a class's name as the JVM gives it. */
object ClassNames {
    @JvmStatic
    fun fullName(type: kotlin.reflect.KClass<*>): String = type.java.name
}
