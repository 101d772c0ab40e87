/*
 * Carries the settings for resolving or erasing a reflected Java type: how it is used, its
 * flexibility, the raw and annotation-parameter flags, visited type parameters and a default type.
 * The three values shared with ErasureTypeAttributes go to its constructor, and equality, hashing
 * and text are redefined.
 */
package app.types.attributes

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility as TypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

// The base class declares the same three values as Java getters, so these take other JVM names.
data class TypeUsageAttributes(
    @get:JvmName("typeUsage") val howThisTypeIsUsed: TypeUsage,
    val flexibility: TypeFlexibility = TypeFlexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    @get:JvmName("visitedParameters") val visitedTypeParameters: Set<TypeParameterDescriptor>? = null,
    @get:JvmName("defaultSimpleType") val defaultType: SimpleType? = null
) : ErasureTypeAttributes(
    howThisTypeIsUsed, visitedTypeParameters, defaultType
) {

    // visitedTypeParameters takes no part in equality or hashing.
    override fun equals(other: Any?): Boolean {
        // Only another TypeUsageAttributes can be equal; a plain ErasureTypeAttributes holding the
        // same values is not.
        if (other !is TypeUsageAttributes) {
            return false
        }
        return other.defaultType == defaultType &&
            other.howThisTypeIsUsed == howThisTypeIsUsed &&
            other.flexibility == flexibility &&
            other.isRaw == isRaw &&
            other.isForAnnotationParameter == isForAnnotationParameter
    }

    /**
     * Hashes the same five fields that equals compares, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        // Adding result back to result*31 makes each step result*32 plus the next hash; e.g. a
        // null defaultType gives 0, a usage hash of 5 gives 5, then a flexibility hash of 2 gives
        // 162.
        result += result * 31 + howThisTypeIsUsed.hashCode()
        result += result * 31 + flexibility.hashCode()
        result += result * 31 + if (isRaw) 1 else 0
        return result + result * 31 + if (isForAnnotationParameter) 1 else 0
    }

    override fun toString(): String {
        // The text names the object JavaTypeAttributes and, unlike equals, includes
        // visitedTypeParameters.
        return "JavaTypeAttributes(howThisTypeIsUsed=" + howThisTypeIsUsed + ", flexibility=" + flexibility +
            ", isRaw=" + isRaw + ", isForAnnotationParameter=" + isForAnnotationParameter +
            ", visitedTypeParameters=" + visitedTypeParameters + ", defaultType=" + defaultType + ")"
    }
}
