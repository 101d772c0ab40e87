// Stand-in for Compose's TextUnit value reader (TextUnit.getValue on the packed form), which the
// lowered auto-size text code calls under this name: the number of a text size, without its unit.
package units

import androidx.compose.ui.unit.TextUnit

object TextSizes {
    @JvmStatic
    fun value(packed: Long): Float = TextUnit.unpack(packed).value

    @JvmStatic
    fun value(size: TextUnit): Float = size.value
}
