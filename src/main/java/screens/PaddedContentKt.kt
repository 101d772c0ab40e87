package screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object PaddedContentKt {
    /** A box that keeps clear of the insets a scaffold hands its content. */
    @JvmStatic
    fun PaddedContent(padding: PaddingValues, composer: Composer, changed: Int) {
        m_2.a(Modifier.padding(padding), composer, 0)
    }
}
