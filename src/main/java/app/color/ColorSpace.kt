/*
 * Base class for named color spaces, identified by a name, a packed model value and an id. The
 * constructor rejects an empty name or an id outside MIN_ID..MAX_ID. Subclasses supply the
 * component ranges, packing, luminance and conversion to a color.
 */
package app.color

import com.yubico.yubikit.core.a_2

abstract class ColorSpace(val name: String, val model: Long, val id: Int) {
    init {
        if (name.isEmpty()) {
            throw IllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character")
        }
        // Valid ids run from -1 to 63 inclusive, so an id of 64 or -2 throws here during
        // construction.
        if (id < MIN_ID || id > MAX_ID) {
            throw IllegalArgumentException("The id must be between $MIN_ID and $MAX_ID")
        }
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    open val isWideGamut: Boolean
        get() = false

    abstract fun packRgb(r: Float, g: Float, b: Float): Long

    abstract fun getLuminance(r: Float, g: Float, b: Float): Float

    /**
     * Two spaces are equal only when they have the same runtime class, id and name, and
     * ColorModel.same accepts their models.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || javaClass != other.javaClass) return false

        other as ColorSpace

        if (id != other.id) return false
        return if (name != other.name) false else ColorModel.same(model, other.model)
    }

    abstract fun toColor(x: Float, y: Float, z: Float, alpha: Float, colorSpace: ColorSpace): Long

    override fun hashCode(): Int {
        return a_2.h(name.hashCode() * 31, 31, model) + id
    }

    /**
     * The method is final, so every subclass prints its name, id and described model in this same
     * format.
     */
    final override fun toString(): String {
        return "$name (id=$id, model=${ColorModel.describe(model)})"
    }

    companion object {
        const val MIN_ID = -1
        const val MAX_ID = 63
    }
}
