// Stand-in for the shrunk Compose unit helpers in tweetcomposer.i_2: M is an Int in dp, N an Int
// in sp, n a dimension resource in dp.
package com.twitter.sdk.android.tweetcomposer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

object i_2 {
    @JvmStatic
    fun M(value: Int): Dp = Dp(value.toFloat())

    @JvmStatic
    fun N(value: Int): TextUnit = TextUnit(value.toFloat())

    @JvmStatic
    fun n(id: Int, composer: Composer): Float = dimensionResource(id, composer).value

    /** The same, read in the running composition. */
    fun n(id: Int): Dp = dimensionResource(id, currentComposer)
}
