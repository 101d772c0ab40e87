package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** An image loaded from [url], scaled into the bounds of [modifier] by [contentScale]; it has no description. */
@Composable
fun NetworkImage(url: String, modifier: Modifier, contentScale: ContentScale) {
    AsyncImage(url, null, modifier, contentScale = contentScale)
}
