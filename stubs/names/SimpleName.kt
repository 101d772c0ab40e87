// Stands in for kotlin-reflect's Name under the name the code gives it.
package names

typealias SimpleName = kotlin.reflect.jvm.internal.impl.name.Name
