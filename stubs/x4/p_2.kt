// Stand-in for the shrunk Compose unit helper x4.p_2.v: an Int in sp, packed.
package x4

import androidx.compose.ui.unit.TextUnit

object p_2 {
    @JvmStatic
    fun v(value: Int): Long = TextUnit(value.toFloat()).packedValue
}
