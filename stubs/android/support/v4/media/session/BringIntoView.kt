// Stands in for Compose foundation's bring-into-view call of a requester node, under the shrunk name N the code
// gives it: a detached node asks for nothing; an attached one asks its parents to show the rectangle (the node's
// bounds when none is given). The Compose stand-in lays nothing out and scrolls nothing, so the request is complete
// at once.
package android.support.v4.media.session

import androidx.compose.ui.geometry.Rect
import app.jobs.InputModifierBase

suspend fun N(node: InputModifierBase, rect: Rect?) {
    if (!node.isAttached) return
}
