package app.passwordchange

import br.talvoria.flamengo.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel.AccountViewModel

/**
 * Shown once an account has been deleted. Its only action is viewModel.logout(), so nothing on
 * this screen returns to the deleted account.
 */
@Composable
fun AccountDeletedScreen(viewModel: AccountViewModel) {
    val fontBold = FontFamily(Font(R.font.font_bold))
    val fontLight = FontFamily(Font(R.font.font_light))

    Column(modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally) {

        // parseColor throws IllegalArgumentException on a malformed string, so this literal must
        // stay in "#RRGGBB" form. DeleteAccountScreen3 uses the same tint.
        val filter = ColorFilter.tint(Color(android.graphics.Color.parseColor("#EB1A0C")))

        Box(modifier = Modifier.height(100.dp))
        // ContentScale.None draws the drawable at its own size inside the 120 dp box without
        // scaling it to fit.
        Image(painter = painterResource(R.drawable.success_account_deleted),
            contentDescription = null,
            modifier = Modifier.size(120.dp),
            contentScale = ContentScale.None,
            colorFilter = filter)
        Box(modifier = Modifier.height(40.dp))

        Text(text = "CONTA EXCLUÍDA\nCOM SUCESSO!",
            fontSize = 20.sp,
            fontFamily = fontBold,
            textAlign = TextAlign.Center)

        // The 15 dp gap is only a minimum. The weighted column below takes all remaining height,
        // and Arrangement.Bottom pins the button to the bottom of the screen.
        Box(modifier = Modifier.height(15.dp))

        // Bottom area with the exit button
        Column(modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally) {

            // Remembered so the button's press state survives recomposition.
            val interactionSource = remember { MutableInteractionSource() }

            Box(modifier = Modifier
                .width(300.dp)
                .height(50.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = true, radius = 120.dp, color = Color.DarkGray),
                    onClick = { viewModel.logout() })
                .background(Color(android.graphics.Color.parseColor("#C3281E")), RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center) {
                Text(text = "SAIR",
                    color = Color.LightGray,
                    fontSize = 14.sp,
                    fontFamily = fontLight,
                    maxLines = 1)
            }

            // Keeps the button 20 dp above the bottom edge.
            Box(modifier = Modifier.height(20.dp))
        }
    }
}
