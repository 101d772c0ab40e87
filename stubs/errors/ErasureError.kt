// Stands in for kotlin-reflect's internal error (KotlinReflectionInternalError) under the name the code gives it.
package errors

typealias ErasureError = kotlin.reflect.jvm.internal.KotlinReflectionInternalError
