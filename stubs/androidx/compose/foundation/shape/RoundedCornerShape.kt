// Stand-in for Compose foundation's RoundedCornerShape and CircleShape: shapes that keep their corner sizes.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Keeps raw Dp or percent corners; Compose wraps each in CornerSize.
 */
data class RoundedCornerShape(val topStart: Any, val topEnd: Any, val bottomEnd: Any, val bottomStart: Any) : Shape

fun RoundedCornerShape(size: Dp) = RoundedCornerShape(size, size, size, size)
fun RoundedCornerShape(percent: Int) = RoundedCornerShape(percent, percent, percent, percent)
fun RoundedCornerShape(topStart: Dp = Dp(0f), topEnd: Dp = Dp(0f), bottomEnd: Dp = Dp(0f), bottomStart: Dp = Dp(0f)) =
    RoundedCornerShape(topStart as Any, topEnd as Any, bottomEnd as Any, bottomStart as Any)

val CircleShape = RoundedCornerShape(50)
