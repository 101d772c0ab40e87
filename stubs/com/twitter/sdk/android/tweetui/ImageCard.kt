// Stand-in for the image card composable the shrinker folded into com.twitter.sdk.android.tweetui.b_2 (b_2.a): a
// clickable box with the image at the URL and its caption below.
package com.twitter.sdk.android.tweetui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout

fun imageCard(imageUrl: String, caption: String, onClick: () -> Unit, composer: Composer) {
    composer.startReplaceableGroup(-1904708568)
    emitLayout(composer, Modifier.clickable(onClick = onClick), NamedPolicy("Box", emptyList())) {
        coil.compose.AsyncImage(imageUrl, caption)
        androidx.compose.material3.Text(caption)
    }
    composer.endReplaceableGroup()
}
