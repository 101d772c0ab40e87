// Stands in for Compose's packed geometry under the names the code gives it: two floats (an offset or a size) or two
// ints (an integer size) in one Long, the first in the high 32 bits and the second in the low 32 bits (floats as
// G4.p_2.b packs them).
package geometry

object OffsetPacker {
    @JvmStatic
    fun pack(first: Float, second: Float): Long = G4.p_2.b(first, second)
}

object SizePacking {
    @JvmStatic
    fun pack(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
}

/** The halves of an integer size packed by SizePacking. */
object PackedSizes {
    @JvmStatic
    fun width(packed: Long): Int = (packed shr 32).toInt()

    @JvmStatic
    fun height(packed: Long): Int = (packed and 0xffffffffL).toInt()
}

/** A pointer position as its packed floats: app.geometry.Offset. */
typealias PointerOffset = app.geometry.Offset

/** The packed value of an unspecified offset (two NaNs), as Compose's Offset.Unspecified. */
object OffsetConstants {
    @JvmField
    val flags: Long = OffsetPacker.pack(Float.NaN, Float.NaN)
}
