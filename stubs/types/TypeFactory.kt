// Stands in for kotlin-reflect's type factory under the name the code gives it (types.TypeFactory): kotlin-reflect's
// own KotlinTypeFactory.
package types

typealias TypeFactory = kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
