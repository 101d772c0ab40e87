/*
 * Wraps a SimpleType, the A_2 alias, and always reports itself as a type parameter that is not
 * marked nullable, whatever the delegate says. Substitution, attribute replacement and delegate
 * replacement rebuild the wrapper around the new inner type, so the not-null type-parameter
 * marking survives those operations.
 */
package types.enhancement

import kotlin.reflect.jvm.internal.impl.types.SimpleType as A_2
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes as H_2
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as a0_2
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType as o_2
import kotlin.reflect.jvm.internal.impl.types.FlexibleType as r_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as x_2
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.types.NotNullTypeParameter

class DelegatedType(private val delegate: A_2) : o_2(), NotNullTypeParameter {
    override fun getDelegate(): A_2 = delegate

    /**
     * Keeps the wrapper, so swapping the inner type never drops the not-null marking.
     */
    override fun replaceDelegate(kotlinType: A_2): o_2 = DelegatedType(kotlinType)

    /**
     * Types that are neither type parameters nor nullable pass through unchanged. Others are made
     * not nullable and are rewrapped only when they are type parameters.
     */
    override fun substitutionResult(replacement: x_2): a0_2 = replacement.unwrap().let { type ->
        when {
            // An ordinary non-null replacement needs no change and is returned as is.
            !TypeUtilsKt.isTypeParameter(type) && !TypeUtils.isNullableType(type) -> type
            type is A_2 -> {
                val nullable = type.makeNullableAsSpecified(false)
                if (TypeUtilsKt.isTypeParameter(type)) DelegatedType(nullable) else nullable
            }
            // A flexible type has each bound handled on its own, and the original's enhancement is
            // carried onto the rebuilt flexible type. For example, a replacement from T to T? gets
            // both bounds made not nullable, and each bound is wrapped again if it is a type
            // parameter.
            type is r_2 -> {
                val lower = type.lowerBound
                val lowerNullable = lower.makeNullableAsSpecified(false)
                val newLower = if (TypeUtilsKt.isTypeParameter(lower)) DelegatedType(lowerNullable) else lowerNullable

                val upper = type.upperBound
                val upperNullable = upper.makeNullableAsSpecified(false)
                val newUpper = if (TypeUtilsKt.isTypeParameter(upper)) DelegatedType(upperNullable) else upperNullable

                TypeWithEnhancementKt.wrapEnhancement(KotlinTypeFactory.flexibleType(newLower, newUpper), TypeWithEnhancementKt.getEnhancement(type))
            }
            else -> error("Incorrect type: $type")
        }
    }

    /**
     * Attributes change on the delegate while the wrapper stays in place.
     */
    override fun replaceAttributes(newAttributes: H_2): A_2 = DelegatedType(delegate.replaceAttributes(newAttributes))

    /**
     * false returns this same instance; true unwraps to the nullable delegate.
     */
    override fun makeNullableAsSpecified(newNullability: Boolean): A_2 = if (newNullability) delegate.makeNullableAsSpecified(true) else this

    /**
     * Both flags are fixed and do not consult the delegate.
     */
    override fun isTypeParameter() = true

    override fun isMarkedNullable() = false
}
