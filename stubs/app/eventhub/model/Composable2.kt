// Stands in for Compose foundation's RoundedCornerShapeKt under its shrunk name: the rounded corner
// shape with defaulted corners (bit i of mask set leaves corner i at 0) and the circle shape.
package app.eventhub.model

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object Composable2 {
    @JvmField
    val circle = CircleShape

    @JvmStatic
    fun roundedCornerShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): RoundedCornerShape {
        fun corner(bit: Int, value: Float) = Dp(if (mask and (1 shl bit) != 0) 0f else value)
        return RoundedCornerShape(corner(0, topStart), corner(1, topEnd), corner(2, bottomEnd), corner(3, bottomStart))
    }
}
