package com.twitter.sdk.android.tweetcomposer

import android.content.res.Resources
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit

/**
 * Sizes that scale with the screen, as the screens give them: a number of scalable dp (sdp) or sp
 * (ssp) is that many dp or sp on a screen 300 dp wide at its narrowest, and grows or shrinks in
 * step with the device's smallest width (16 gives 16 dp at 300 dp, 32 dp at 600 dp).
 */
private fun scaled(value: Int): Float =
    value * Resources.getSystem().configuration.smallestScreenWidthDp / 300f

fun Int.sdpToFloat(): Dp = Dp(scaled(this))

fun Int.M(): Dp = sdpToFloat()

fun Int.N(): TextUnit = TextUnit(scaled(this))

/** A colour written "#RRGGBB" or "#AARRGGBB". */
fun String.K(): Color = Color(android.graphics.Color.parseColor(this))

/** A width and a height together. */
fun g(width: Dp, height: Dp): DpSize = DpSize(width, height)
