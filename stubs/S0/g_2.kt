// Stand-in for Compose UI's shrunk S0.g_2 (IntOffset helpers): c adds two packed offsets (x in the
// high 32 bits, y in the low 32 bits), as IntOffset.plus does.
package S0

object g_2 {
    @JvmStatic
    fun c(a: Long, b: Long): Long {
        val x = (a shr 32).toInt() + (b shr 32).toInt()
        val y = a.toInt() + b.toInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    }
}
