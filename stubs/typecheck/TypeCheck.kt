// Stands in for kotlin-reflect's type checker pieces under the names the code gives them: its type preparator and
// refiner (the classic type system context is ClassicTypeContext).
package typecheck

typealias TypePreparator = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
typealias TypeRefiner = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
