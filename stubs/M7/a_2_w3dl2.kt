// Stand-in for kotlin-reflect's shrunk KotlinReflectionInternalError (M7.a_2), which the library keeps internal:
// the error thrown when reflection cannot resolve a declaration.
package M7

class a_2(message: String) : Error(message)
