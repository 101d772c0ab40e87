// Stand-in for kotlin-reflect's collection of the type parameters a type's upper bounds mention, under the name the
// code gives it (handed on to kotlin-reflect's extractTypeParametersFromUpperBounds).
package app.typeparams

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

object TypeParameterCollector {
    @JvmStatic
    fun collect(type: KotlinType, root: KotlinType, result: MutableSet<TypeParameterDescriptor>, visited: Set<TypeParameterDescriptor>?) {
        result.addAll(TypeUtilsKt.extractTypeParametersFromUpperBounds(type, visited))
    }
}
