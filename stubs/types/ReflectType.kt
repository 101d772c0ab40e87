// Stands in for kotlin-reflect's KotlinType under the name the code gives it.
package types

typealias ReflectType = kotlin.reflect.jvm.internal.impl.types.KotlinType
