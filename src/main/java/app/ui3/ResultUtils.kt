package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.content.PaddedContentLambda
import W.b_2

object ResultUtils {
    /**
     * Shows [content] inside a box inset by [padding] dp on every side. [PaddedContentLambda]
     * composes it again with the same arguments.
     */
    @JvmStatic
    fun PaddedContent(padding: Float, content: b_2, composer: Composer, changed: Int) {
        Box(Modifier.padding(Dp(padding))) {
            content.invoke(composer, changed and 0xe)
        }
    }
}
