package com.twitter.sdk.android.tweetcomposer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import br.talvoria.flamengo.R

/** The screens' background: the particle picture over the whole screen, cropped to fill it. */
@Composable
fun ScreenBackground() {
    Image(
        painter = painterResource(R.drawable.background_particle),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}
