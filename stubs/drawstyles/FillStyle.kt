// Stand-in for Compose graphics' Fill draw style (shapes and text are filled, not stroked): the shrunk k0.e.b.
package drawstyles

object FillStyle {
    /** Fill, as the lowered code names it. */
    val INSTANCE: k0.e get() = k0.e.b
}
