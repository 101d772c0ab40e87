/*
 * Two Compose buttons draw full-width, pill-shaped tap targets in the same red: one is outlined
 * with red text and an icon, and the other is filled red with white text. Each builds its font
 * family from a bundled font resource. Each wraps its content in a Box whose modifier chain clips,
 * sizes, decorates, makes clickable and pads, in that order. Taps go straight to the caller's
 * onClick, and neither button keeps any state.
 */
package app.login

import br.talvoria.flamengo.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A full-width outlined button with the text "ENTRAR COM" followed by the FlaID icon.
 *
 * @param onClick Called when the button is clicked.
 */
@Composable
fun StartWithIconButton(
    onClick: () -> Unit
) {
    val fontFamily =
        FontFamily(Font(R.font.montserrat_extrabold))
    // The clip comes first, so the click ripple stays inside the rounded outline that the border
    // also follows. Padding comes after clickable, so the 10 dp band above and below the row is
    // tappable too.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(100))
            .fillMaxWidth(1f)
            .border(
                width = 1.dp,
                color = Color(0xFFF00A0A),
                shape = RoundedCornerShape(100),
            )
            .clickable(
                onClick = { onClick() },
            )
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // The text, the 8 dp gap and the icon are centred as one group, both along the row and
        // vertically.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "ENTRAR COM",
                style = TextStyle(
                    color = Color(0xFFF00A0A),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = fontFamily,
                    lineHeight = 24.sp,
                )
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Fit scales the icon to lie wholly inside the 85 by 18 dp box, keeping its aspect
            // ratio rather than cropping or stretching.
            Image(
                painter = painterResource(2131231313),
                contentDescription = "FlaID icon",
                modifier = Modifier.width(85.dp).height(18.dp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * A full-width red button that says ENTRAR in the middle.
 *
 * @param ModifierButton The modifier of the button.
 * @param onClick Called when the button is clicked.
 */
@Composable
fun StartButton(
    ModifierButton: Modifier, onClick: () -> Unit
) {
    val fontFamily =
        FontFamily(Font(R.font.montserrat_extrabold))
    // The caller's modifier starts the chain, so anything it sets applies before the clip and the
    // full width. The background is drawn as a plain rectangle, and the earlier clip is what
    // rounds its corners.
    Box(
        modifier = ModifierButton.clip(RoundedCornerShape(100)).fillMaxWidth(1f).background(
            color = Color(0xFFF00A0A), shape = RectangleShape
        ).clickable(
            onClick = { onClick() },
        ).padding(vertical = 10.dp), contentAlignment = Alignment.Center
    ) {

        // White on the red fill, with the same size, weight and line height as the outlined
        // button's label.
        Text(
            text = "ENTRAR",
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = fontFamily,
                lineHeight = 24.sp,
            ),
        )
    }
}
