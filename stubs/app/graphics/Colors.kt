// Stand-in for Compose UI colour helpers under shrunk names (ARGB Longs): a colour from its ARGB value (as i0.J_2
// makes it), a colour drawn over another (compositeOver) and a colour at another alpha (ColorAlpha, as the Color
// stand-in gives it).
package app.graphics

import androidx.compose.ui.graphics.Color

object Colors {
    @JvmStatic
    fun fromArgb(argb: Long): Long = i0.J_2.d(argb)

    /** [foreground] drawn over [background]: alpha-weighted channels, alphas combined. */
    @JvmStatic
    fun compositeOver(foreground: Long, background: Long): Long {
        val fa = ((foreground ushr 24) and 0xff) / 255f
        val ba = ((background ushr 24) and 0xff) / 255f
        val a = fa + ba * (1f - fa)
        fun channel(shift: Int): Long {
            val f = ((foreground ushr shift) and 0xff) / 255f
            val b = ((background ushr shift) and 0xff) / 255f
            val c = if (a == 0f) 0f else (f * fa + b * ba * (1f - fa)) / a
            return (c * 255f + 0.5f).toLong().coerceIn(0, 255)
        }
        val alpha = (a * 255f + 0.5f).toLong().coerceIn(0, 255)
        return (alpha shl 24) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0)
    }
}

object ColorAlpha {
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color.withAlpha(color, alpha)
}
