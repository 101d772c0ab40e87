// Stand-in for Compose UI's CacheDrawScope (the scope a cached draw block is built in), DrawResult (the block it
// leaves to replay on each draw) and the draw cache a node releases; under the names ui.draw's node calls them.
package ui.draw

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class SelectionDrawState {
    @JvmField var params: BuildDrawCacheParams? = null
    @JvmField var contextProvider: (() -> Any?)? = null
    @JvmField var drawResult: DrawResult? = null
    @JvmField var contentDrawScope: ContentDrawScope? = null
}

class DrawResult(@JvmField val block: (ContentDrawScope) -> Unit)

/** Holds what a cached draw made (a layer); release drops it. */
class DrawCache {
    @JvmField var layer: Any? = null

    fun release() {
        layer = null
    }
}
