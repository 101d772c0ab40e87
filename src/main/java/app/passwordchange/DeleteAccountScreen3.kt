package app.passwordchange

import br.talvoria.flamengo.R
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel.AccountViewModel

/**
 * Confirmation step of account deletion. The typed password stays in viewModel.password. The
 * screen's two exits are deleteAccount(context) and cancelDeletion().
 */
@Composable
fun DeleteAccountScreen3(viewModel: AccountViewModel) {
    // LocalContext can only be read during composition, so it is captured here for the click
    // lambda.
    val context: Context = LocalContext.current

    val fontBold = FontFamily(Font(R.font.font_bold))
    val fontLight = FontFamily(Font(R.font.font_light))
    val fontBlack = FontFamily(Font(R.font.font_black))

    Column(modifier = Modifier.fillMaxSize(),
           horizontalAlignment = Alignment.CenterHorizontally) {

        // parseColor throws IllegalArgumentException on a malformed string. The same literal is
        // parsed again for the field border, so change both together.
        val filter = ColorFilter.tint(Color(android.graphics.Color.parseColor("#EB1A0C")))

        Box(modifier = Modifier.height(100.dp))
        // ContentScale.None draws the drawable at its own size inside the 160 dp box without
        // scaling it to fit.
        Image(painter = painterResource(R.drawable.danger_symbol),
            contentDescription = null,
            modifier = Modifier.size(160.dp),
            contentScale = ContentScale.None,
            colorFilter = filter)

        // String.uppercase() does not depend on the device locale, so every device renders the
        // same text. The line break is kept.
        val message = "Tem certeza que deseja\nExcluir sua conta?".uppercase()
        Text(text = message,
            fontSize = 20.sp,
            fontFamily = fontBold,
            textAlign = TextAlign.Center)

        Box(modifier = Modifier.height(12.dp))
        Text(text = "Ao excluir sua conta, todos os seus dados\nserão apagados definitivamente.",
            fontSize = 16.sp,
            fontFamily = fontBlack,
            textAlign = TextAlign.Center)

        Box(modifier = Modifier.height(15.dp))

        // Password confirmation field
        Box(modifier = Modifier
            .width(300.dp)
            .height(45.dp)
            .border(1.dp, Color(android.graphics.Color.parseColor("#EB1A0C")), RoundedCornerShape(13.dp))
            .padding(horizontal = 10.dp)) {
            // This is a controlled field: the view model's TextFieldValue is the only state.
            // Writing the whole value back keeps the cursor and selection.
            // PasswordVisualTransformation masks only what is drawn, and the stored text stays
            // readable. The decoration box adds no placeholder or label.
            BasicTextField(
                value = viewModel.password.value,
                onValueChange = { viewModel.password.value = it },
                modifier = Modifier.fillMaxWidth().align(Alignment.CenterStart),
                textStyle = TextStyle(
                    color = Color(android.graphics.Color.parseColor("#393939")),
                    fontSize = 20.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = fontBlack),
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                decorationBox = { innerTextField -> innerTextField() })
        }

        // Bottom area with the confirm and cancel buttons
        Column(modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally) {

            // Each button gets its own remembered source, so pressing one never shows a ripple on
            // the other.
            val interactionSource = remember { MutableInteractionSource() }
            val interactionSource2 = remember { MutableInteractionSource() }

            // Dimmed while no password has been typed
            Box(modifier = Modifier
                .width(300.dp)
                .height(50.dp)
                .alpha(if (viewModel.password.value.text.isEmpty()) 0.5f else 1.0f)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = true, radius = 120.dp, color = Color.DarkGray),
                    onClick = { viewModel.deleteAccount(context) })
                .background(Color(0xFFC3281E), RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center) {
                // With maxLines = 1 in a 300 dp box, a longer label or a larger font is cut off
                // instead of wrapping.
                Text(text = "SIM, QUERO EXCLUIR MINHA CONTA",
                    color = Color.LightGray,
                    fontSize = 14.sp,
                    fontFamily = fontLight,
                    maxLines = 1)
            }

            Box(modifier = Modifier.height(10.dp))

            Box(modifier = Modifier
                .width(300.dp)
                .height(50.dp)
                .clickable(
                    interactionSource = interactionSource2,
                    indication = ripple(bounded = true, radius = 120.dp, color = Color.LightGray),
                    onClick = { viewModel.cancelDeletion() })
                .background(Color.Gray, RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center) {
                Text(text = "CANCELAR",
                    color = Color.LightGray,
                    fontSize = 14.sp,
                    fontFamily = fontLight,
                    maxLines = 1)
            }

            // Keeps the lower button 20 dp above the bottom edge.
            Box(modifier = Modifier.height(20.dp))
        }
    }
}
