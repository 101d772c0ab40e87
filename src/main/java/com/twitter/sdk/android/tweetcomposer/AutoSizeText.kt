package com.twitter.sdk.android.tweetcomposer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import app.text.FontSizeRange

/**
 * A text whose size stays within fontSizeRange: the style's size, brought up to the range's
 * smallest or down to its largest (the largest when the style gives none). The Compose stand-in
 * draws nothing, so textDecoration has no effect there.
 */
@Composable
fun e(
    text: String,
    fontSizeRange: FontSizeRange,
    style: TextStyle,
    modifier: Modifier = Modifier,
    textDecoration: TextDecoration? = null,
) {
    val wanted = style.fontSize
    val size = when {
        wanted == TextUnit.Unspecified || wanted.value.isNaN() -> fontSizeRange.max
        wanted.value > fontSizeRange.max.value -> fontSizeRange.max
        wanted.value < fontSizeRange.min.value -> fontSizeRange.min
        else -> wanted
    }
    Text(
        text = text,
        modifier = modifier,
        color = style.color,
        fontSize = size,
        fontWeight = style.fontWeight,
        fontFamily = style.fontFamily,
        textAlign = style.textAlign,
        lineHeight = style.lineHeight,
        style = style,
    )
}
