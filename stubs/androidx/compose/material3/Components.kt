// Stand-in for Material 3's Button, AlertDialog, MaterialTheme and ripple (androidx.compose.material3):
// a button is a clickable node around its content, a dialog a node around its title, text and buttons;
// the theme and ripple only hold their values.
package androidx.compose.material3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.semantics.PlainElement
import androidx.compose.ui.unit.Dp

class ButtonColors(val containerColor: Color, val contentColor: Color)

object ButtonDefaults {
    fun buttonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) = ButtonColors(containerColor, contentColor)
    val ContentPadding = PaddingValues(Dp(24f), Dp(8f))
}

private object ButtonRowScope : RowScope

@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape? = null, colors: ButtonColors? = null,
           contentPadding: PaddingValues = ButtonDefaults.ContentPadding, content: @Composable RowScope.() -> Unit) =
    emitLayout(currentComposer, modifier.then(PlainElement("button", colors, shape)).clickable(enabled = enabled, onClick = onClick), NamedPolicy("Button", emptyList())) {
        ButtonRowScope.content()
    }

/** A dialog shown in place: a node holding its title, text and buttons. */
@Composable
fun AlertDialog(onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier = Modifier, dismissButton: (@Composable () -> Unit)? = null,
                title: (@Composable () -> Unit)? = null, text: (@Composable () -> Unit)? = null) =
    emitLayout(currentComposer, modifier.then(PlainElement("dialog", onDismissRequest)), NamedPolicy("AlertDialog", emptyList())) {
        title?.invoke()
        text?.invoke()
        dismissButton?.invoke()
        confirmButton()
    }

@Composable
fun MaterialTheme(content: @Composable () -> Unit) = content()

/** A press indication; nothing is drawn. */
data class RippleIndication(val bounded: Boolean, val radius: Dp, val color: Color) : androidx.compose.foundation.Indication

fun ripple(bounded: Boolean = true, radius: Dp = Dp.Unspecified, color: Color = Color.Unspecified): androidx.compose.foundation.Indication = RippleIndication(bounded, radius, color)
