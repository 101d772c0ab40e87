/*
 * Draws a password-change form and passes every user action to the view model, which owns all
 * field text, validity, loading and error state. Inside one full-screen Box the children stack in
 * order: a back link, a centred card with three masked fields and a save button, then an error
 * dialog and a loading overlay. The dialog is composed only while errorMsg is non-null, and the
 * overlay only while isLoading is true. Each field shows the view model's current value and hands
 * each edit to a setter, so typed text appears only once the view model stores it.
 */
package app.passwordchange

import br.talvoria.flamengo.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.viewmodel.ClickHandler as PasswordChangeViewModel
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.TextUnit
import com.twitter.sdk.android.tweetcomposer.UiUtils
import i0.t_2
import ui.dialog.LoadingView

// UiUtils.sdp gives a Dp size, UiUtils.ssp a text size
@Composable
fun ChangePasswordContent(
    viewModel: PasswordChangeViewModel,
    onBack: () -> Unit,
) {

    // FUNDO
    Image(
        painter = painterResource(R.drawable.background_particle),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = y0.i_2.a
    )

    // 🔥 CONTEÚDO PRINCIPAL
    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        // 🔙 BACK (ESQUERDA)
        Text(
            text = "Voltar",
            modifier = Modifier
                .padding(UiUtils.sdp(20).dp)
                .clickable { onBack() },
            style = TextStyle(
                color = Color(0xFFF00A0A),
                fontSize = TextUnit.unpack(UiUtils.ssp(15)),
                fontFamily = FontFamily(Font(R.font.inter))
            )
        )

        // 🔥 CARD CENTRAL
        Column(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .align(Alignment.Center)
                .shadow(
                    elevation = UiUtils.sdp(5).dp,
                    shape = RoundedCornerShape(UiUtils.sdp(15).dp)
                )
                .background(
                    color = Color(t_2.d),
                    shape = RoundedCornerShape(UiUtils.sdp(15).dp)
                )
                .border(
                    width = UiUtils.sdp(1).dp,
                    color = t_2.c,
                    shape = RoundedCornerShape(UiUtils.sdp(15).dp)
                )
                .padding(UiUtils.sdp(15).dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // TÍTULO
            Text(
                text = "ALTERAR SENHA",
                modifier = Modifier.padding(top = UiUtils.sdp(15).dp, bottom = UiUtils.sdp(30).dp),
                fontSize = TextUnit.unpack(UiUtils.ssp(15)),
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontFamily(Font(R.font.montserrat))
            )

            // CAMPO 1
            val password = viewModel.passwordState.value
            // Each field sits in a fixed-height box with a black rounded border; the horizontal
            // padding keeps the text off the border, and the field is aligned to the vertical
            // centre at the start edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .height(UiUtils.sdp(48).dp)
                    .border(
                        width = UiUtils.sdp(1).dp,
                        color = Color(android.graphics.Color.parseColor("#000000")),
                        shape = RoundedCornerShape(UiUtils.sdp(14).dp)
                    )
                    .padding(horizontal = UiUtils.sdp(10).dp)
            ) {
                // This is a controlled field: its value comes from passwordState and each
                // keystroke goes to setPassword. PasswordVisualTransformation masks only what is
                // drawn, so the view model still receives the plain text.
                BasicTextField(
                    value = password,
                    onValueChange = { viewModel.setPassword(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterStart),
                    textStyle = TextStyle(
                        color = Color(0xFF393939),
                        fontSize = TextUnit.unpack(UiUtils.ssp(20)),
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.lato)),
                    ),
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    decorationBox = { innerTextField ->
                        if (viewModel.passwordState.value.text.isEmpty()) {
                            // The hint is composed only while the stored text is empty, so it
                            // vanishes with the first character and returns when the field is
                            // cleared. It reads passwordState directly rather than the local copy,
                            // which gives the same result within one composition.
                            Text(text = "Senha atual")
                        }
                        innerTextField()
                    }
                )
            }

            // Stacked fields are 8 scaled units apart; the gap before the button is 30.
            Spacer(Modifier.height(UiUtils.sdp(8).dp))

            // CAMPO 2
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .height(UiUtils.sdp(48).dp)
                    .border(
                        width = UiUtils.sdp(1).dp,
                        color = Color(android.graphics.Color.parseColor("#000000")),
                        shape = RoundedCornerShape(UiUtils.sdp(14).dp)
                    )
                    .padding(horizontal = UiUtils.sdp(10).dp)
            ) {
                // Unlike the other two fields, this value is read as a plain property of the view
                // model rather than through .value.
                val passwordConfirm = viewModel.passwordConfirm
                // Edits go to setPasswordConfirm, and the hint below checks the same property.
                BasicTextField(
                    value = passwordConfirm,
                    onValueChange = { viewModel.setPasswordConfirm(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterStart),
                    textStyle = TextStyle(
                        color = Color(0xFF393939),
                        fontSize = TextUnit.unpack(UiUtils.ssp(20)),
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.lato)),
                    ),
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    decorationBox = { innerTextField ->
                        if (viewModel.passwordConfirm.text.isEmpty()) {
                            // Shown only while passwordConfirm is empty.
                            Text(text = "Nova senha")
                        }
                        innerTextField()
                    }
                )
            }

            // Same 8-unit gap as between the first two fields.
            Spacer(Modifier.height(UiUtils.sdp(8).dp))

            // CAMPO 3
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .height(UiUtils.sdp(48).dp)
                    .border(
                        width = UiUtils.sdp(1).dp,
                        color = Color(android.graphics.Color.parseColor("#000000")),
                        shape = RoundedCornerShape(UiUtils.sdp(14).dp)
                    )
                    .padding(horizontal = UiUtils.sdp(10).dp)
            ) {
                // This third field reads and writes newPasswordState. The first field (the current
                // password) uses passwordState and the second uses passwordConfirm; the second and
                // third must match before the new password is sent.
                val newPassword = viewModel.newPasswordState.value
                // Same pattern as the first field, bound to newPasswordState through
                // setNewPassword.
                BasicTextField(
                    value = newPassword,
                    onValueChange = { viewModel.setNewPassword(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterStart),
                    textStyle = TextStyle(
                        color = Color(0xFF393939),
                        fontSize = TextUnit.unpack(UiUtils.ssp(20)),
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.lato)),
                    ),
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    decorationBox = { innerTextField ->
                        if (viewModel.newPasswordState.value.text.isEmpty()) {
                            Text(text = "Repetir nova senha")
                        }
                        innerTextField()
                    }
                )
            }

            // A larger gap sets the button apart from the fields.
            Spacer(Modifier.height(UiUtils.sdp(30).dp))

            // BOTÃO
            val interactionSource = remember { MutableInteractionSource() }
            // The button is a clickable Box rather than a Button. submit() runs on every tap, and
            // isFormValid() only changes opacity (1 when valid, 0.5 otherwise), so an invalid form
            // is dimmed but not disabled. The remembered interaction source keeps the ripple state
            // across recompositions.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .height(UiUtils.sdp(49).dp)
                    .alpha(if (viewModel.isFormValid()) 1f else 0.5f)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true, radius = UiUtils.sdp(120).dp, color = Color(t_2.b)),
                        onClick = { viewModel.submit() }
                    )
                    .background(Color(0xFFC3281E), RoundedCornerShape(UiUtils.sdp(10).dp)),
                contentAlignment = Alignment.Center
            ) {
                // The label colour Color(t_2.d) is the same value the card background uses.
                Text(
                    text = "SALVAR",
                    fontSize = TextUnit.unpack(UiUtils.ssp(14)),
                    color = Color(t_2.d),
                    fontFamily = FontFamily(Font(R.font.inter_bold)),
                    maxLines = 1
                )
            }

            // Bottom margin inside the card, below the button.
            Spacer(Modifier.height(UiUtils.sdp(15).dp))

        }

        // ERRO
        if (viewModel.errorMsg != null) {
            // This is remembered only while the dialog is composed, so a new source is created
            // each time errorMsg becomes non-null.
            val dismissInteractionSource = remember { MutableInteractionSource() }
            // Dismissing by tapping outside or pressing back only clears the error and keeps this
            // screen, while OK also leaves it. A null message on errorMsg shows an empty dialog
            // body.
            AlertDialog(
                onDismissRequest = { viewModel.clearError() },
                confirmButton = {
                    Text(
                        text = "OK",
                        modifier = Modifier.clickable(
                            interactionSource = dismissInteractionSource,
                            indication = null
                        ) {
                            // The error is cleared first, and then onBack() navigates away.
                            // Because indication is null, the OK text shows no ripple.
                            viewModel.clearError()
                            onBack()
                        }
                    )
                },
                text = {
                    Text(text = viewModel.errorMsg?.message.orEmpty())
                }
            )
        }

        // CARREGANDO
        if (viewModel.isLoading) {
            // The overlay is composed last in the Box, so it draws over the card and the back
            // link. It tints the whole screen at half alpha behind the centred LoadingView.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(t_2.b(t_2.b, 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                LoadingView()
            }
        }
    }
}
