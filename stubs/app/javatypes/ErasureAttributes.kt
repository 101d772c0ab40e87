// Stand-in for kotlin-reflect's erasure type attributes (JavaTypeAttributes) under the name the code gives it: the
// type parameters already being erased, and the type an erasure falls back to.
package app.javatypes

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

data class ErasureAttributes(
    val visitedTypeParameters: Set<TypeParameterDescriptor>? = null,
    val defaultType: SimpleType? = null
)
