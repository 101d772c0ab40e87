/*
 * Draws a wide card in which title and subtitle are not shown as text but passed to NetworkImage
 * for a cropped background and a fitted banner. Body becomes centered bold text, and footer labels
 * a pill button. A clipped Box sets the card's size, and a padded Column stacks a tappable icon,
 * the banner and a weighted inner Column that pins the text and button to the bottom. The compact
 * flag swaps the dot and button for a spacer of almost the same height, so the body text stays
 * where it is.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import image.NetworkImage

/**
 * The top icon calls onSecondaryClick and the pill calls onPrimaryClick; in compact mode the pill
 * is not drawn, so onPrimaryClick cannot fire.
 */
@Composable
fun showInfoCard(
    title: String,
    subtitle: String,
    body: String,
    footer: String,
    compact: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // Height follows from width: 1.5151515 is about 50/33, so a card 330dp wide is about 218dp
    // tall; only the bottom corners are rounded.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.5151515f)
            .clip(RoundedCornerShape(bottomEnd = 30.dp, bottomStart = 30.dp))
            .background(Color(0xFF171717))
    ) {
        // Background image filling the whole card
        NetworkImage(title, Modifier.matchParentSize(), ContentScale.Crop)

        // matchParentSize sizes this Column to the Box after the Box is measured, so its content
        // cannot grow the card.
        Column(
            modifier = Modifier
                .matchParentSize()
                .padding(start = 20.dp, top = 22.dp, end = 20.dp, bottom = 13.47.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Close icon in the top end corner
            Image(
                painter = painterResource(2131231024),
                contentDescription = stringResource(2132017321),
                modifier = Modifier
                    .padding(8.dp)
                    .size(18.dp)
                    .align(Alignment.End)
                    .clickable { onSecondaryClick() },
                contentScale = ContentScale.None
            )
            // The banner takes 82% of the padded width at a ratio of 3.448276 (about 100/29), so
            // 250dp wide gives about 72dp tall.
            NetworkImage(
                subtitle,
                Modifier.fillMaxWidth(0.82f).aspectRatio(3.448276f),
                ContentScale.Fit
            )
            // A Spacer with only top padding is 9.37dp tall.
            Spacer(modifier = Modifier.padding(top = 9.37.dp))

            // weight(1f) gives this Column all the height left after the icon, banner and gap, and
            // Arrangement.Bottom holds its children to the bottom edge, so longer body text grows
            // upward.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = body,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 10.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(2131296258)),
                        textAlign = TextAlign.Center,
                        lineBreak = LineBreak.Paragraph
                    )
                )

                // When not compact, the space below the text is 2.62 + 5.8 + 7.5 = 15.92dp for the
                // dot plus 28dp for the button, 43.92dp in all, which the 44dp spacer in the else
                // branch nearly matches.
                if(!compact) {
                    Image(
                        painter = painterResource(2131230957),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 2.62.dp, bottom = 7.5.dp)
                            .size(5.8.dp),
                        contentScale = ContentScale.None
                    )
                    // clickable comes before padding, so the whole 150×28dp pill takes taps; 8dp
                    // of padding top and bottom leaves 12dp of height for the label.
                    Box(
                        modifier = Modifier
                            .width(150.dp)
                            .height(28.dp)
                            .clip(RoundedCornerShape(15.dp))
                            .background(Color(0xFFC3281E))
                            .clickable { onPrimaryClick() }
                            .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // One line only, within the 130dp left inside the horizontal padding.
                        Text(
                            text = footer,
                            maxLines = 1,
                            style = TextStyle(
                                color = Color(0xFFFFFFFF),
                                fontSize = 10.sp,
                                fontWeight = FontWeight(800),
                                fontFamily = FontFamily(Font(2131296259)),
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }
                else {
                    // Keeps the body text at the same height in both modes.
                    Spacer(modifier = Modifier.padding(top = 44.dp))
                }
            }
        }
    }
}
