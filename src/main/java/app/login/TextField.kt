/*
 * Draws the login form's single-line field: a rounded, 1dp grey outline around a row whose
 * weighted box layers the hint under the editable text, followed by an optional clickable image.
 * The field keeps no text of its own, so the caller owns value and must feed each onValueChange
 * result back into it, or typing shows no change. Password mode only changes how the text is
 * drawn; the plain text still reaches onValueChange.
 */
package app.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** The size of a field's suffix icon and the padding around it. */
data class IconStyle(val size: DpSize, val padding: PaddingValues)

/**
 * The login form's text field: an outlined single line showing [hint] while empty, masked when
 * [password], with an optional tappable icon ([suffixIcon], a drawable) at its end.
 */
@Composable
fun TextField(
    hint: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    password: Boolean = false,
    suffixIcon: Int? = null,
    suffixIconStyle: IconStyle? = null,
    onSuffixIconClick: () -> Unit = {},
) {
    // The border comes before the padding, so the 12dp horizontal padding lies inside the outline.
    Row(
        modifier = modifier.border(1.dp, Color(0xFFE4E4E4), RoundedCornerShape(8.dp)).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this box all the width the icon leaves, so the icon keeps its full size
        // at the row's end.
        Box(modifier = Modifier.weight(1f).padding(vertical = 12.dp)) {
            // The hint sits under the text field in the same box and is dropped at the first typed
            // character.
            if (value.isEmpty()) {
                Text(hint, color = Color(0xFF9E9E9E))
            }
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                singleLine = true,
                visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
            )
        }
        if (suffixIcon != null) {
            // Without a style, the icon is 17dp square with 12dp padding on each side, so it takes
            // 41dp of the row's width.
            val style = suffixIconStyle ?: IconStyle(DpSize(17.dp, 17.dp), PaddingValues(12.dp))
            // clickable comes before padding, so the tap area includes the padding, which is the
            // whole 41dp square by default.
            Image(
                painter = painterResource(suffixIcon),
                contentDescription = null,
                modifier = Modifier.clickable(onClick = onSuffixIconClick).padding(style.padding)
                    .size(style.size.width, style.size.height),
            )
        }
    }
}
