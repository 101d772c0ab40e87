// Stand-in for Compose graphics' Fill draw style (shapes and text are filled, not stroked).
package drawstyles

object FillStyle {
    /** The object itself, as the lowered code names it. */
    val INSTANCE: FillStyle get() = this
}
