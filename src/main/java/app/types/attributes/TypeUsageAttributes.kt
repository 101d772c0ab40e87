package app.types.attributes

import app.player.BasePlayer
import app.types.KotlinType
import app.types.MediaItemCollection
import app.types.SimpleKotlinType

data class TypeUsageAttributes(
    val howThisTypeIsUsed: MediaItemCollection,
    val flexibility: TypeFlexibility = TypeFlexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<SimpleKotlinType>? = null,
    val defaultType: KotlinType? = null
) : BasePlayer(
    howThisTypeIsUsed, visitedTypeParameters
) {

    // visitedTypeParameters takes no part in equality or hashing.
    override fun equals(other: Any?): Boolean {
        // Any other type, including null, is never equal.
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
     * Hashes the same fields equals compares and leaves out visitedTypeParameters, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        // result += result * 31 + h is result * 32 + h, e.g. result 2 and h 5 give 69.
        result += result * 31 + howThisTypeIsUsed.hashCode()
        result += result * 31 + flexibility.hashCode()
        result += result * 31 + if (isRaw) 1 else 0
        return result + result * 31 + if (isForAnnotationParameter) 1 else 0
    }

    /**
     * Lists visitedTypeParameters too, although equality ignores it.
     */
    override fun toString(): String {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + howThisTypeIsUsed + ", flexibility=" + flexibility +
            ", isRaw=" + isRaw + ", isForAnnotationParameter=" + isForAnnotationParameter +
            ", visitedTypeParameters=" + visitedTypeParameters + ", defaultType=" + defaultType + ")"
    }
}
