// Stand-in for kotlin-reflect's shrunk lambda (J8.j_2) that computes the Java type of one type argument of a
// reflected type: the owner's parameterized type arguments come lazily (parameterizedTypes); the argument at
// index is taken, a wildcard giving its first lower bound, else its first upper bound. (The library also handles
// owners whose Java type is a Class or a GenericArrayType, which needs the owner's Java type: left out here,
// those owners get an empty argument list from parameterizedTypes and fail with the index error.)
package J8

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class j_2(
    @JvmField val owner: Any?,
    @JvmField val index: Int,
    @JvmField val parameterizedTypes: Lazy<List<*>>,
) : () -> Type {
    override fun invoke(): Type {
        val argument = parameterizedTypes.value[index] as Type
        return if (argument !is WildcardType) argument else argument.lowerBounds.firstOrNull() ?: argument.upperBounds.first()
    }
}
