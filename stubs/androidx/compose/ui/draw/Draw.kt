// Stand-in for Compose UI's drawing modifiers (androidx.compose.ui.draw): clip, shadow, alpha and
// rotate add an element that keeps their values; nothing is drawn.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.PlainElement
import androidx.compose.ui.unit.Dp

fun Modifier.clip(shape: Shape): Modifier = then(PlainElement("clip", shape))

fun Modifier.alpha(alpha: Float): Modifier = then(PlainElement("alpha", alpha))

fun Modifier.rotate(degrees: Float): Modifier = then(PlainElement("rotate", degrees))

fun Modifier.shadow(elevation: Dp, shape: Shape = RectangleShape, clip: Boolean = false, ambientColor: Color = Color.Black, spotColor: Color = Color.Black): Modifier =
    then(PlainElement("shadow", elevation, shape, clip, ambientColor, spotColor))

fun Modifier.drawBehind(onDraw: androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit): Modifier = then(PlainElement("drawBehind", onDraw))
