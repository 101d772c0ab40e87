// Stands in for kotlin-reflect's names under the names the code gives them, and the prefix of a context receiver
// parameter's name.
package naming

typealias SimpleName = kotlin.reflect.jvm.internal.impl.name.Name
typealias QualifiedName = kotlin.reflect.jvm.internal.impl.name.FqName

object ReceiverNames {
    const val PREFIX = "_context_receiver"
}
