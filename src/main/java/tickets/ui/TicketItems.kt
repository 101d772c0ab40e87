/*
 * Draws the ticket offers in the view model as a column of cards, reading ticketsData when it
 * composes; a tap on a card hands its nav to viewModel.open. When ticketsData or its items is
 * null, the column is drawn empty.
 */
package tickets.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import viewmodels.ViewModelHolder

/** The ticket offers, one card each: its image and title; a tap opens what it points at. */
@Composable
fun TicketItems(viewModel: ViewModelHolder) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        viewModel.ticketsData?.items?.forEach { item ->
            Box(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).clip(RoundedCornerShape(10.dp))
                    .background(Color.White).clickable { viewModel.open(item.nav) },
                contentAlignment = Alignment.BottomStart,
            ) {
                // Crop fills the full-width 160 dp box and cuts what overflows; the title also
                // serves as the image's content description.
                AsyncImage(item.img, item.title, Modifier.fillMaxWidth().height(160.dp), contentScale = ContentScale.Crop)
                // BottomStart places the title over the image's lower-left corner.
                Text(item.title, modifier = Modifier.padding(12.dp), color = Color.White, fontSize = 16.sp)
            }
        }
    }
}
