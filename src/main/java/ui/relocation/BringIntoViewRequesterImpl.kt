/*
 * A requester that sends each bringIntoView call to every node in requests, in list order, with
 * the same rectangle.
 */
package ui.relocation

import android.support.v4.media.session.N

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect

import collection.MutableVector

internal class BringIntoViewRequesterImpl : BringIntoViewRequester  {
    // Nodes currently attached to this requester.
    val requests = MutableVector(arrayOfNulls<BringIntoViewRequesterNode>(16))

    override suspend fun bringIntoView(localRect: Rect?) {
        val size = requests.size
        // An empty list returns at once, because the do-while runs its body at least once.
        if (size <= 0) return
        // content is the backing array and may be longer than size, so reads stop at size.
        val content = requests.content
        var i = 0
        do {
            N(content[i] as BringIntoViewRequesterNode, localRect)
        } while (++i < size)
    }
}
