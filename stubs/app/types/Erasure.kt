// Stand-ins for kotlin-reflect's upper-bound erasure pieces under the names the code gives them: the key a type
// parameter's erased upper bound is asked for by (the real one is private), a substitution by a map of type
// constructors, and the star projection a parameter already being erased gets (handed on to TypeUtils).
package app.types

import app.javatypes.ErasureAttributes
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

data class ErasureKey(val typeParameter: TypeParameterDescriptor, val attributes: ErasureAttributes)

class MapSubstitution(
    private val substitutions: Map<TypeConstructor, TypeProjection>,
    private val approximateCapturedTypes: Boolean
) : TypeConstructorSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? = substitutions[key]

    override fun isEmpty(): Boolean = substitutions.isEmpty()

    override fun approximateCapturedTypes(): Boolean = approximateCapturedTypes
}

object TypeProjections {
    @JvmStatic
    fun projectionFor(descriptor: TypeParameterDescriptor, attributes: ErasureAttributes): TypeProjection =
        TypeUtils.makeStarProjection(descriptor)
}
