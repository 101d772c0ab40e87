// Stand-in for Compose foundation's Image and its background, border and clickable modifiers
// (androidx.compose.foundation), and the shrunk a_2 with the same modifiers as the lowered code calls
// them. A clickable keeps its handler so that a test can press it.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.semantics.ClickElement
import androidx.compose.ui.semantics.PlainElement
import androidx.compose.ui.semantics.DescriptionElement
import androidx.compose.ui.unit.Dp

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = then(PlainElement("background", color, shape))

fun Modifier.background(brush: Any?, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier = then(PlainElement("background", brush, shape))

fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = then(PlainElement("border", width, color, shape))

fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Any? = null, onClick: () -> Unit): Modifier =
    then(ClickElement(enabled, onClick))

fun Modifier.clickable(interactionSource: MutableInteractionSource?, indication: Any?, enabled: Boolean = true, onClickLabel: String? = null, role: Any? = null, onClick: () -> Unit): Modifier =
    then(ClickElement(enabled, onClick))

/** An image node; [painter] is kept as given and [contentDescription] can be read like a text. */
@Composable
fun Image(painter: Any?, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null) =
    emitLayout(currentComposer, modifier.then(PlainElement("image", painter, contentScale, colorFilter)).then(DescriptionElement(contentDescription)), NamedPolicy("Image", emptyList())) {}

/** The shrunk modifier helpers: a brush background, b coloured background with a shape, c coloured background, f clickable. */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, brush: Any?): Modifier = modifier.background(brush)

    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color), shape)

    @JvmStatic
    fun c(color: Long, modifier: Modifier): Modifier = modifier.background(Color(color))

    /** clickable; bit 1 of [defaults] leaves enabled at true. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(enabled = if (defaults and 1 != 0) true else enabled, onClickLabel = onClickLabel, onClick = onClick as () -> Unit)

    /** clickable with an interaction source and indication; bit 4 of [defaults] leaves enabled at true. */
    @JvmStatic
    fun e(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Any?, enabled: Boolean, role: Any?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(interactionSource, indication, enabled = if (defaults and 4 != 0) true else enabled, role = role) { onClick() }
}
