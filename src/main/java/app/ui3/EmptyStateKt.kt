/*
 * Draws a full-screen empty state: an image, a bold title and a description, centred above a red
 * rounded sign-in button. onPrimary runs once when the composable enters composition, and
 * onSecondary runs on each tap of the button.
 */
package app.ui3

import br.talvoria.flamengo.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The function keeps no state of its own, so every recomposition redraws the same resource-backed
 * content.
 */
@Composable
fun EmptyState(onPrimary: () -> Unit, onSecondary: () -> Unit) {
    // The Unit key starts the effect once per entry into composition, so a new onPrimary passed on
    // recomposition never runs; the lambda captured first is the one invoked.
    LaunchedEffect(Unit) {
        onPrimary.invoke()
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this column all the height not used by the button and the bottom
        // spacer, so the text block centres in that remaining space.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            // The null content description marks the image as decorative, so accessibility
            // services skip it.
            Image(painterResource(2131231414), null, modifier = Modifier.size(100.dp))

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                stringResource(R.string.empty_bookmarks_title),
                style = TextStyle(
                    color = Color(0xFF000000),
                    fontSize = 20.sp,
                    fontWeight = FontWeight(800),
                    fontFamily = FontFamily(Font(2131296259)),
                    textAlign = TextAlign.Center
                )
            )

            Spacer(modifier = Modifier.height(12.dp))
            Text(
                stringResource(R.string.empty_desc),
                style = TextStyle(
                    color = Color(0xFF2D2D2D),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(2131296260)),
                    textAlign = TextAlign.Center
                )
            )
        }
        // The shadow comes before clip so that it falls outside the rounded bounds, and clickable
        // comes after clip so that the ripple stays inside the shape.
        Box(
            modifier = Modifier
                .width(315.dp)
                .height(50.dp)
                .shadow(4.dp, shape = RoundedCornerShape(15.dp), ambientColor = Color(0x40000000), spotColor = Color(0x40000000))
                .clip(RoundedCornerShape(15.dp))
                .background(Color(0xFFC3281E))
                .clickable { onSecondary.invoke() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                stringResource(R.string.sign_in),
                style = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(900),
                    fontFamily = FontFamily(Font(2131296256)),
                    textAlign = TextAlign.Center
                )
            )
        }
        // Keeps the button 36 dp above the bottom edge of the parent.
        Spacer(modifier = Modifier.height(36.dp))
    }
}
