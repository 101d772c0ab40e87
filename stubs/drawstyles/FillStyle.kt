// Stand-in for Compose graphics' Fill draw style (shapes and text are filled, not stroked).
package drawstyles

object FillStyle {
    @JvmField
    val INSTANCE = this
}
