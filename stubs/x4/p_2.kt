// Stand-in for the shrunk Compose unit and modifier helpers in x4.p_2: v an Int in sp, packed; A a
// value packed with its unit type (only sp is kept here); h clips a modifier to a shape; x tells an unspecified
// packed size, o compares two packed values.
package x4

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.TextUnit

object p_2 {
    @JvmStatic
    fun v(value: Int): Long = TextUnit(value.toFloat()).packedValue

    @JvmStatic
    fun A(type: Long, value: Float): Long = TextUnit(value).packedValue

    @JvmStatic
    fun x(packed: Long): Boolean = packed == 0L

    @JvmStatic
    fun o(first: Int, second: Int): Boolean = first == second

    @JvmStatic
    fun h(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
