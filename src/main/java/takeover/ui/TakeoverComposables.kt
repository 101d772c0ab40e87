/*
 * Draws a full-screen takeover: TakeoverScreen stacks a background layer and then TakeoverContent
 * in one shared area, and the content column shows the image, title, message and a call-to-action
 * button. The background is the remote bgImg when that is non-empty, otherwise a local-bitmap
 * branch. Pressing the button is the only place the caller's content callback runs, receiving the
 * same model and true.
 */
package takeover.ui

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.garrevio.solsato.R
import com.garrevio.solsato.model.TakeoverModel

/**
 * Composing this never calls content; only the button's onClick does, with (model, true).
 */
@Composable
fun TakeoverContent(
    model: TakeoverModel,
    content: (TakeoverModel, Boolean) -> Unit
) {
    // The three padding calls add up: 16dp on every side plus 8dp left and right and 32dp at top,
    // giving 24dp horizontal, 48dp top and 16dp bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .padding(horizontal = 8.dp)
            .padding(top = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the image the column height left after the texts, spacers and button
        // are measured, aspectRatio(1f) keeps that area square, and Fit draws the whole image
        // inside it.
        AsyncImage(
            model = model.img,
            contentDescription = "Takeover image",
            modifier = Modifier
                .weight(1f)
                .aspectRatio(1f),
            contentScale = ContentScale.Fit
        )

        // Title
        Text(
            text = model.title,
            color = Color(0xFFFFFFFF),
            fontSize = 22.sp,
            fontWeight = FontWeight(450),
            fontFamily = FontFamily(Font(R.font.poppins_medium_font)),
            modifier = Modifier
                .padding(top = 8.dp)
                .width(336.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        // Message
        Text(
            text = model.message,
            color = Color(0xFFFFFFFF),
            fontSize = 12.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight(350),
            fontFamily = FontFamily(Font(R.font.poppins_regular_font)),
            modifier = Modifier
                .padding(top = 8.dp)
                .width(325.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        // Fixed 22dp gap before the button; with the 51dp spacer below, these heights are taken
        // before the weighted image gets its share.
        Spacer(modifier = Modifier.height(22.dp))

        // Button
        Button(
            onClick = { content(model, true) },
            modifier = Modifier
                .shadow(
                    elevation = 4.dp,
                    ambientColor = Color(0x40000000),
                    spotColor = Color(0x40000000)
                )
                .padding(1.dp)
                .width(315.dp)
                .height(52.dp),
            shape = RoundedCornerShape(15.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFC3281E))
        ) {
            // The label uses the default text style, unlike the title and message, which set font,
            // size and colour themselves.
            Text(text = model.cta.title)
        }

        // Bottom gap of 51dp under the button, still inside the 16dp bottom padding.
        Spacer(modifier = Modifier.height(51.dp))
    }
}

/**
 * content is passed straight through to TakeoverContent, so it receives the button presses.
 */
@Composable
fun TakeoverScreen(
    takeover: TakeoverModel,
    content: (TakeoverModel, Boolean) -> Unit,
) {
    // Outer box fills the space; the inner box's matchParentSize takes exactly that size without
    // influencing it, so the backgrounds and the column share one area.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.matchParentSize()) {
            val bgImg = takeover.bgImg
            // isNullOrEmpty treats null and an empty string alike, so both send rendering to the
            // local-bitmap branch.
            if (!bgImg.isNullOrEmpty()) {
                // Box children stack in order: this full-size box lies under the image, and the
                // image under TakeoverContent, added last.
                Box(modifier = Modifier.matchParentSize())
                // FillBounds stretches the background to the box in both directions, ignoring its
                // aspect ratio.
                AsyncImage(
                    model = takeover.bgImg,
                    contentDescription = "Background image",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            } else {
                // Fallback to a bitmap decoded from a local path when one is set
                val imagePath = ""
                if (imagePath.isNotEmpty()) {
                    // decodeFile returns null when the file is missing or cannot be decoded, which
                    // the next check handles.
                    val bgBitmap = BitmapFactory.decodeFile(imagePath)
                    if (bgBitmap != null) {
                        val imageBitmap = bgBitmap.asImageBitmap()
                        // remember keyed on the ImageBitmap reuses the painter across
                        // recompositions while the same bitmap object is passed; a different
                        // object creates a new painter.
                        val painter = remember(imageBitmap) { BitmapPainter(imageBitmap) }
                        // ContentScale.None draws the bitmap at its own pixel size anchored
                        // bottom-centre, so it is cropped or leaves space around it rather than
                        // being resized.
                        Image(
                            painter = painter,
                            contentDescription = "Background",
                            modifier = Modifier,
                            alignment = Alignment.BottomCenter,
                            contentScale = ContentScale.None,
                            alpha = 1f
                        )
                        Box(modifier = Modifier.matchParentSize())
                    } else {
                        Box(modifier = Modifier.matchParentSize())
                    }
                } else {
                    Box(modifier = Modifier.matchParentSize())
                }
            }

            // Added last inside the inner box, so the column draws above whichever background
            // branch ran.
            TakeoverContent(takeover, content = content)
        }
    }
}
