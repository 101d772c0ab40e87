/*
 * Draws a full-width, 128dp banner with a centered logo and a right-aligned skip label with an
 * arrow. Tapping the label calls onSkipRegister, while a tap elsewhere on the banner reaches
 * onAdmin through a coroutine launched from a remembered scope. Two separate interaction sources
 * keep the two clickable areas apart, and neither shows a ripple because indication is null. The
 * tap counter and pending job are remembered, so they survive recomposition but start fresh when
 * the banner re-enters composition.
 */
package app.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * @param onSkipRegister invoked to proceed past the registration screen
 * @param onAdmin invoked through the hidden tap gesture on the banner
 */
@Composable
fun SkipBanner(
    onSkipRegister: () -> Unit,
    onAdmin: () -> Unit,
) {
    // Remembered so the skip row keeps the same source across recompositions.
    val skipInteractionSource = remember { MutableInteractionSource() }
    // The admin clickable is appended after the 13dp horizontal padding, so those side margins are
    // not part of the hidden tap area.
    val bannerModifier = Modifier
        .fillMaxWidth()
        .height(128.dp)
        .padding(horizontal = 13.dp)
    // Captured by the launched coroutine below instead of calling onAdmin directly.
    val onAdminTapped = { onAdmin() }

    // Hidden tap gesture on the whole banner that leads to the admin entry.
    val tapCount: MutableIntState = remember { mutableIntStateOf(0) }
    // Holds the latest launched job so the next tap can cancel it before launching another; null
    // until the first tap.
    val resetJob: MutableState<Job?> = remember { mutableStateOf(null) }
    // Tied to this composable's lifetime, so a pending job is cancelled when the banner leaves
    // composition.
    val scope = rememberCoroutineScope()
    val adminInteractionSource = remember { MutableInteractionSource() }
    val tappableModifier = bannerModifier.then(
        Modifier.clickable(
            interactionSource = adminInteractionSource,
            indication = null,
            onClick = {
                tapCount.intValue += 1
                resetJob.value?.cancel()
                resetJob.value = scope.launch {
                    // No delay precedes this call, so each tap calls onAdmin once its job runs and
                    // the counter goes from 1 back to 0; three quick taps give at most three
                    // calls, fewer if a later tap cancels a job that has not started yet.
                    onAdminTapped()
                    tapCount.intValue = 0
                }
            },
        )
    )

    // Both inner boxes use matchParentSize, so they overlay the same area without changing its
    // size, and the later one sits on top.
    Box(modifier = tappableModifier) {
        Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(2131231314),
                contentDescription = "Logo",
                modifier = Modifier
                    .padding(top = 16.dp)
                    .width(61.dp)
                    .height(54.dp),
                contentScale = ContentScale.Crop,
            )
        }
        // CenterEnd pins the skip row to the right edge inside the padding.
        Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.CenterEnd) {
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clickable(
                        interactionSource = skipInteractionSource,
                        indication = null,
                        onClick = { onSkipRegister() },
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // White bold 15sp label using a font loaded from a resource id.
                Text(
                    text = "Pular",
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 15.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(2131296263)),
                    ),
                )
                // Leaves a 6dp gap between the label and the arrow.
                Spacer(modifier = Modifier.width(6.dp))
                Image(
                    painter = painterResource(2131231312),
                    contentDescription = "Arrow icon",
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
