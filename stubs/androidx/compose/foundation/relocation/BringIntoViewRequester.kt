// Stand-in for Compose foundation's BringIntoViewRequester: a request to scroll a rectangle into view;
// with nothing laid out, there is nothing to scroll and the request returns at once.
package androidx.compose.foundation.relocation

import androidx.compose.ui.geometry.Rect

interface BringIntoViewRequester {
    suspend fun bringIntoView(rect: Rect? = null)
}

fun BringIntoViewRequester(): BringIntoViewRequester = object : BringIntoViewRequester {
    override suspend fun bringIntoView(rect: Rect?) {}
}
