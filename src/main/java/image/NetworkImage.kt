package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** An image loaded from [url], with no content description, scaled by [contentScale]. */
@Composable
fun NetworkImage(url: String, modifier: Modifier, contentScale: ContentScale) =
    AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = contentScale)
