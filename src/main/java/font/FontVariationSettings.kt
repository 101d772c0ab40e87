/*
 * Holds font variation settings, rejecting any axis named twice, and compares instances by their
 * ordered list of settings.
 */
package font

import androidx.compose.ui.text.font.FontVariation

class FontVariationSettings(vararg items: FontVariation.Setting) {
    /**
     * groupBy keeps first-seen axis order, so settings follow the order given, and a repeated axis
     * makes require throw IllegalArgumentException from the constructor.
     */
    val settings = items.groupBy { it.axisName }.let { group ->
        val flattened = ArrayList<FontVariation.Setting>()
        for ((key, value) in group) {
            require(value.size == 1) {
                "'$key' must be unique. Actual [ [${value.joinToString()}]"
            }
            flattened.addAll(value)
        }
        ArrayList(flattened)
    }

    init {
        // Looks for a density-dependent setting; the result is not kept.
        settings.any { it.needsDensity }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontVariationSettings) return false
        return settings == other.settings
    }

    override fun hashCode(): Int = settings.hashCode()
}
