// Stand-in for Compose's font variation settings (androidx.compose.ui.text.font.FontVariation): a
// setting is a font axis and its value (c is the axis name, b the value as text).
package androidx.compose.ui.text.font

object FontVariation {
    interface Setting {
        val axisName: String
        val needsDensity: Boolean
        fun toVariationValue(density: androidx.compose.ui.unit.Density?): Float
        fun c(): String = axisName
        fun b(): String
    }

    private data class FloatSetting(override val axisName: String, val value: Float) : Setting {
        override val needsDensity = false
        override fun toVariationValue(density: androidx.compose.ui.unit.Density?) = value
        override fun b() = value.toString()
    }

    fun Setting(name: String, value: Float): Setting = FloatSetting(name, value)
    fun weight(weight: Int): Setting = FloatSetting("wght", weight.toFloat())
    fun width(width: Float): Setting = FloatSetting("wdth", width)
}
