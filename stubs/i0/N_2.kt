// Stand-in for Compose's shrunk Shadow (i0.N_2, also graphics.TextShadow): colour, offset (packed) and blur radius;
// d (NONE) is no shadow.
package i0

class N_2(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float) {
    companion object {
        @JvmField
        val d = N_2(0L, 0L, 0f)

        /** The same under graphics.TextShadow's name. */
        @JvmField
        val NONE = d
    }
}
