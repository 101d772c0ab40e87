// Stand-in for Compose ui-text's shrunk style values in R0: a_2 BaselineShift (a the shift), l the geometric
// transform (c none), i_2 TextDirection (a compares two), m_2 TextIndent (c none) and n_2 TextMotion (c static).
package R0

class a_2(@JvmField val a: Float)

class l(@JvmField val scaleX: Float, @JvmField val skewX: Float) {
    companion object {
        @JvmField
        val c = l(1f, 0f)
    }
}

object i_2 {
    @JvmStatic
    fun a(first: Int, second: Int): Boolean = first == second
}

class m_2(@JvmField val firstLine: Long, @JvmField val restLine: Long) {
    companion object {
        @JvmField
        val c = m_2(0L, 0L)
    }
}

class n_2(@JvmField val linearity: Int, @JvmField val subpixelTextPositioning: Boolean) {
    companion object {
        @JvmField
        val c = n_2(1, false)
    }
}
