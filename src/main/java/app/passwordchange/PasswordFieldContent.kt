/*
 * Wraps a text field so that a hint label is emitted before it while the chosen password field
 * holds no text. The kind number picks both the view-model value that is checked and the label
 * text: 0 for the current password, 1 for the new password, and any other value for the
 * confirmation.
 */
package app.passwordchange

import app.viewmodel.ClickHandler
import androidx.compose.foundation.layout.p_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.b_2
import androidx.compose.ui.j_2
import androidx.compose.ui.text.TextStyle
import app.util.AppHelper
import app.solsato.util.ByteUtils
import app.theme.ColorTheme
import androidx.compose.ui.unit.TextUnit
import com.twitter.sdk.android.tweetcomposer.UiUtils

/** Draws the text field and, while the field selected by [kind] is empty, its placeholder label. */
class PasswordFieldContent(
    val viewModel: ClickHandler,
    val kind: Int,
) : (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(textField: @Composable () -> Unit) {
        val empty =
            when (kind) {
                0 -> viewModel.currentPassword.value.text.isEmpty()
                1 -> viewModel.newPasswordValue().text.isEmpty()
                else -> viewModel.confirmPassword.value.text.isEmpty()
            }
        if (empty) {
            val label =
                when (kind) {
                    0 -> "Senha Atual"
                    1 -> "Nova Senha"
                    else -> "Confirmar Nova Senha"
                }
            Text(
                text = label,
                modifier = p_2.a.g(j_2.a, b_2.d),
                style =
                    TextStyle(
                        color = ColorTheme.hintColor,
                        fontSize = TextUnit.unpack(UiUtils.ssp(15)),
                        fontFamily = AppHelper.fontFamily(ByteUtils.resourceFont(2131296264)),
                    ),
            )
        }
        // The text field is called whether or not the label was shown, so typing stays possible
        // when the field is empty.
        textField()
    }
}
