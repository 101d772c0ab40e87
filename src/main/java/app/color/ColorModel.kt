package app.color

/**
 * A colour model packed into a Long: the component count in the high 32 bits, the model's id in the low 32 bits.
 */
object ColorModel {
    const val RGB = (3L shl 32) or 0L
    const val XYZ = (3L shl 32) or 1L
    const val LAB = (3L shl 32) or 2L
    const val CMYK = (4L shl 32) or 3L

    fun same(a: Long, b: Long): Boolean = a == b

    fun describe(model: Long): String =
        when (model) {
            RGB -> "Rgb"
            XYZ -> "Xyz"
            LAB -> "Lab"
            CMYK -> "Cmyk"
            else -> "Unknown"
        }
}
