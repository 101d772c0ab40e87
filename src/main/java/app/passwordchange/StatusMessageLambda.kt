/*
 * Shows one centred status line at 80% of the available width, chosen by state: a fixed send-error
 * text in state 0, otherwise the view model's result message.
 */
package app.passwordchange

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.passwordchange.viewmodel.PasswordChangeViewModel
import app.solsato.util.ByteUtils
import app.util.AppHelper.Companion.fontFamily
import androidx.compose.ui.unit.TextUnit
import com.twitter.sdk.android.tweetcomposer.UiUtils

@Composable
fun StatusMessageLambda(state: Int, viewModel: PasswordChangeViewModel) {
    if (state == 0) {
        val result = viewModel.result.value
        // A code of -1 hides the error text
        if (result == null || result.code != -1) {
            Text(
                "Erro ao enviar solicitação", Modifier.fillMaxWidth(0.8f),
                fontSize = TextUnit.unpack(UiUtils.ssp(15)),
                fontFamily = fontFamily(ByteUtils.resourceFont(2131296263)),
                textAlign = TextAlign.Center
            )
        }
    } else {
        // Any nonzero state shows the result message in a smaller size, with an empty text when
        // there is no result or no message.
        Text(
            viewModel.result.value?.message ?: "", Modifier.fillMaxWidth(0.8f),
            fontSize = TextUnit.unpack(UiUtils.ssp(13)),
            fontFamily = fontFamily(ByteUtils.resourceFont(2131296261)),
            textAlign = TextAlign.Center
        )
    }
}
