package admin

import androidx.compose.foundation.layout.PaddingValues

/** What the admin page's place shows when the admin module is not packaged: nothing. */
object AdminFallback {
    @JvmField
    val content: (PaddingValues) -> Unit = {}
}
