// Stands in for Compose's TextOverflow comparison under the name the code gives it (a mode is its int value).
package textlayout

object OverflowModes {
    @JvmStatic
    fun matches(mode: Int, other: Int): Boolean = mode == other
}
