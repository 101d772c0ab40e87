// Stand-in for kotlin-reflect's shrunk KotlinReflectionInternalError (M7.a_2): the library's own error thrown when
// reflection cannot resolve a declaration (errors.ErasureError names it too).
package M7

typealias a_2 = kotlin.reflect.jvm.internal.KotlinReflectionInternalError
