// Stand-in for the shrunk Compose stringResource (tweetui.b_2.L).
package com.twitter.sdk.android.tweetui

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object b_2 {
    @JvmStatic
    fun L(id: Int, composer: Composer): String = stringResource(id, composer)
}
