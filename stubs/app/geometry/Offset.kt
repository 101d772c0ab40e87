// Stand-in for Compose UI's Offset as lowered code holds it (a value class over a Long): x in the high 32 bits and
// y in the low 32 bits, each as float bits (as G4.p_2.b packs them; geometry.PointerOffset names it too); subtract
// takes a pointer position from a packed offset.
package app.geometry

class Offset(@JvmField val packed: Long) {
    val x: Float get() = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
    val y: Float get() = java.lang.Float.intBitsToFloat(packed.toInt())

    companion object {
        /** A pointer position less a packed offset, packed. */
        @JvmStatic
        fun subtract(first: androidx.compose.ui.geometry.Offset, second: Long): Long {
            val b = Offset(second)
            return G4.p_2.b(first.x - b.x, first.y - b.y)
        }
    }
}
