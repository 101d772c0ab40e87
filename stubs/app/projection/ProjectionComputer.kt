// Stand-in for kotlin-reflect's ErasureProjectionComputer under the name the code gives it: an erased parameter
// is projected out to its erased upper bound.
package app.projection

import app.javatypes.ErasureAttributes
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

object ProjectionComputer {
    @JvmStatic
    fun computeProjection(descriptor: TypeParameterDescriptor, attributes: ErasureAttributes, erasure: Any, erasedUpperBound: KotlinType): TypeProjection =
        TypeProjectionImpl(Variance.OUT_VARIANCE, erasedUpperBound)
}
