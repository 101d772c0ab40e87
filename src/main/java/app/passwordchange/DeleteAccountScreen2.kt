/*
 * Builds the delete-account confirmation screen: a red-tinted Lottie animation, an upper-cased
 * heading and a warning asking whether to proceed, followed by two fixed-size buttons. The red
 * PROSSEGUIR button uses DeleteAccountClick in its direct mode, which signals and calls proceed on
 * the view model without checking any input. CANCELAR runs a DeleteAccountCancelClick that is
 * remembered per view model. All sizes and font sizes go through UiUtils.sdp or ssp, and the only
 * state kept across recompositions is the two remembered interaction sources and the cancel
 * handler.
 */
package app.passwordchange

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.passwordchange.viewmodel.PasswordChangeViewModel
import app.solsato.util.ByteUtils
import app.util.AppHelper.Companion.fontFamily
import androidx.compose.ui.unit.TextUnit
import com.twitter.sdk.android.tweetcomposer.UiUtils

/**
 * The view model is the only input, and it is used only by the two click handlers; nothing on
 * screen is read from it.
 */
object DeleteAccountScreen2 {
    @Composable
    fun Content(viewModel: PasswordChangeViewModel) {
        // The context is read here because DeleteAccountClick needs it for its signal call.
        val context = LocalContext.current

        Column(
            Modifier
                .fillMaxWidth(), Arrangement.Top, Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(UiUtils.sdp(100).dp))

            // A SrcIn tint keeps the animation's alpha but paints every visible pixel in #EB1A0C,
            // whatever colours the animation itself contains.
            ByteUtils.LottieAnimationContent(
                com.twitter.sdk.android.core.models.g_2.E(2131231071),
                null,
                Modifier.size(UiUtils.sdp(160).dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(
                    Color(android.graphics.Color.parseColor("#EB1A0C")),
                    BlendMode.SrcIn
                )
            )

            // The heading "Excluir conta" (delete account) is upper-cased at runtime, so it shows
            // as EXCLUIR CONTA.
            Text(
                "Excluir conta".uppercase(),
                fontSize = TextUnit.unpack(UiUtils.ssp(20)),
                fontFamily = fontFamily(ByteUtils.resourceFont(2131296267)),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(UiUtils.sdp(12).dp))
            // The explicit newlines fix the three-line layout of the warning that all data is
            // erased permanently, and centre alignment centres each line.
            Text(
                "Ao excluir sua conta, todos os seus dados\n" +
                "serão apagados definitivamente.\n" +
                "Deseja prosseguir?",
                fontSize = TextUnit.unpack(UiUtils.ssp(16)),
                fontFamily = fontFamily(ByteUtils.resourceFont(2131296269)),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(UiUtils.sdp(15).dp))
            // Arrangement.Center only has an effect if this column gets more height than its
            // children need.
            Column(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.CenterHorizontally) {
                // Each button gets its own remembered interaction source, so its press and ripple
                // state survives recomposition and is tracked apart from the other button.
                val onClick = remember { MutableInteractionSource() }
                val onClick2 = remember { MutableInteractionSource() }

                // The proceed handler is created anew on each recomposition, which is harmless
                // because DeleteAccountClick holds only fixed fields. Only this box declares
                // Role.Button for accessibility.
                Box(Modifier
                    .width(UiUtils.sdp(300).dp)
                    .height(UiUtils.sdp(50).dp)
                    .clickable(
                        interactionSource = onClick,
                        indication = ripple(true, UiUtils.sdp(120).dp, Color.Black),
                        role = Role.Button,
                        onClick = DeleteAccountClick(context, viewModel)
                    )
                    .clip(RoundedCornerShape(UiUtils.sdp(10).dp))
                    .background(Color(android.graphics.Color.parseColor("#C3281E"))), contentAlignment = Alignment.Center
                ) {
                    Text(
                        "PROSSEGUIR",
                        color = Color.White,
                        fontSize = TextUnit.unpack(UiUtils.ssp(14)),
                        fontFamily = fontFamily(ByteUtils.resourceFont(2131296263)),
                        maxLines = 1
                    )
                }

                Spacer(Modifier.height(UiUtils.sdp(10).dp))

                // Keyed on viewModel, so the cancel handler is rebuilt only when a different view
                // model is passed in.
                val r = remember(viewModel) {
                    DeleteAccountCancelClick(viewModel, 2)
                }

                // The cancel box uses a white ripple on gray and gets its rounded corners from the
                // background shape rather than from clip.
                Box(
                    Modifier
                        .width(UiUtils.sdp(300).dp)
                        .height(UiUtils.sdp(50).dp)
                        .clickable(
                            interactionSource = onClick2,
                            indication = ripple(true, UiUtils.sdp(120).dp, Color.White),
                            onClick = r
                        )
                        .background(Color.Gray, RoundedCornerShape(UiUtils.sdp(10).dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "CANCELAR",
                        color = Color.White,
                        fontSize = TextUnit.unpack(UiUtils.ssp(14)),
                        fontFamily = fontFamily(ByteUtils.resourceFont(2131296263)),
                        maxLines = 1
                    )
                }

                Spacer(Modifier.height(UiUtils.sdp(20).dp))
            }
        }
    }
}
