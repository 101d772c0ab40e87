// Stand-in for Compose's packed colour readers and packer under these names, as the stand-in packs colours
// (ARGB in the low 32 bits): PackedColor reads a channel as 0..1, ColorPacker packs four channels.
package app.graphics

object PackedColor {
    @JvmStatic
    fun red(color: Long): Float = ((color shr 16) and 0xff) / 255f

    @JvmStatic
    fun green(color: Long): Float = ((color shr 8) and 0xff) / 255f

    @JvmStatic
    fun blue(color: Long): Float = (color and 0xff) / 255f

    @JvmStatic
    fun alpha(color: Long): Float = ((color shr 24) and 0xff) / 255f
}

object ColorPacker {
    /** The four channels (0..1, clamped) packed as ARGB; the colour space only names where they belong. */
    @JvmStatic
    fun pack(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: Any?): Long {
        fun channel(value: Float): Long = (value.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
        return (channel(alpha) shl 24) or (channel(red) shl 16) or (channel(green) shl 8) or channel(blue)
    }
}
