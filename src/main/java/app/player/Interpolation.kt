package app.player

/** Linear interpolation between two positions. */
object Interpolation {
    /** The point at fraction [t] of the way from [start] to [stop]: 0 gives start, 1 gives stop. */
    @JvmStatic
    fun lerp(start: Float, stop: Float, t: Float): Float = start + (stop - start) * t
}
