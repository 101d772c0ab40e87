// Stand-in for Compose UI's Offset(x, y) as lowered code builds it: x and y as float bits packed in a Long, as
// G4.p_2.b packs them.
package positions

object PositionMath {
    @JvmStatic
    fun offsetOf(x: Float, y: Float): Long = G4.p_2.b(x, y)
}
