// Stand-in for Material's Text (androidx.compose.material): the same text node as Material 3's.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * The style defaults to TextStyle.Default here, where Material's Text takes
 * LocalTextStyle.current.
 */
@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified,
         fontFamily: FontFamily? = null, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, style: TextStyle = TextStyle.Default) =
    androidx.compose.material3.Text(text, modifier, color, fontSize, fontFamily = fontFamily, textAlign = textAlign, maxLines = maxLines, style = style)
