// Stands in for kotlin-reflect's list of types under the name the code gives it: a read-only list, one shared
// empty instance.
package types

class TypeList(private val types: List<*>) : List<Any?> by types {
    companion object {
        @JvmField
        val EMPTY = TypeList(emptyList<Any?>())
    }
}
