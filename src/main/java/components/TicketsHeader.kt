/*
 * Draws the tickets header as one full-size stack: a cropped background image, then a centred
 * column with a fitted image, the header text and an optional white call-to-action label that
 * passes header.cta.nav to onOpen, then an "X" in the top-right corner that calls onHide.
 * HeaderBackground is a separate plain red fill.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import features.tickets.datas.Header
import features.tickets.datas.Nav

/** The band behind the tickets header. */
@Composable
fun HeaderBackground() {
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFFC3281E)))
}

/** The tickets header: its background and image, its text and button (opened by [onOpen]); the "X" runs [onHide]. */
@Composable
fun TicketsHeader(header: Header, onHide: () -> Unit, onOpen: (Nav) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Drawn first, so everything after it lies on top; Crop fills the box and cuts off
        // whatever overflows.
        AsyncImage(header.bg, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Column(modifier = Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            AsyncImage(header.img, null, Modifier.fillMaxWidth().height(120.dp), contentScale = ContentScale.Fit)
            Text(header.text, color = Color.White, fontSize = 16.sp, textAlign = TextAlign.Center)
            // With an empty title no label is drawn, so onOpen cannot be reached.
            if (header.cta.title.isNotEmpty()) {
                // The inner padding comes before clickable, so only the text itself takes taps,
                // not the white margin around it.
                Text(header.cta.title, modifier = Modifier.padding(top = 12.dp).background(Color.White).padding(12.dp)
                    .clickable { onOpen(header.cta.nav) }, color = Color(0xFFC3281E), fontSize = 16.sp)
            }
        }
        // Placed last in the Box, so it is drawn above the images and the column.
        Text("X", modifier = Modifier.align(Alignment.TopEnd).padding(12.dp).clickable(onClick = onHide), color = Color.White, fontSize = 18.sp)
    }
}
