/*
 * Builds a draw result once through onDraw and replays it on later draws until something
 * invalidates it. At construction the shared SelectionDrawState is pointed back at this node. Each
 * build hands that state the content scope and collects the result from it. Detaching releases the
 * cache. Invalidation also clears the result and the drawn flag and requests a redraw.
 */
package ui.draw

import app.compose.internal.NodeChainUtils
import app.jobs.InputModifierBase
import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.CacheDrawModifierNode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.unit.Density
import callbacks.Consumer
import errors.Failures
import input.keyevent.PermissionUtils
import androidx.compose.ui.unit.LayoutDirection

class CachedDrawNode(
    @JvmField
    val cacheParams: SelectionDrawState,
    @JvmField
    var onDraw: (SelectionDrawState) -> Unit,
) : InputModifierBase(),
    CacheDrawModifierNode,
    ObserverModifierNode,
    BuildDrawCacheParams {

    @JvmField
    var drawCache: DrawCache? = null

    /**
     * Set after a successful build and cleared by invalidateDrawCache, so the next draw rebuilds.
     */
    @JvmField
    var drawn = false

    init {
        cacheParams.params = this
        cacheParams.contextProvider = Consumer(this, 2)
    }

    override fun onDetach() {
        drawCache?.release()
    }

    override fun getDensity(): Density = NodeChainUtils.layoutNode(this).density

    override fun getLayoutDirection(): LayoutDirection = NodeChainUtils.layoutNode(this).layoutDirection

    override fun b(): Long = PermissionUtils.unpackSize(NodeChainUtils.coordinator(this, 128).size)

    override fun invalidateDrawCache() {
        drawCache?.release()
        drawn = false
        cacheParams.drawResult = null
        NodeChainUtils.invalidateDraw(this)
    }

    override fun Q0() {
        invalidateDrawCache()
    }

    override fun q0() {
        invalidateDrawCache()
    }

    override fun draw(contentDrawScope: ContentDrawScope) {
        if (!drawn) {
            // Clearing first keeps a result from an earlier build from passing the null check
            // below.
            cacheParams.drawResult = null
            cacheParams.contentDrawScope = contentDrawScope

            // Build the draw result while tracking state reads, so changes invalidate the cache.
            NodeChainUtils.observeReads(this, DeferredAction(0, this, cacheParams))

            if (cacheParams.drawResult == null) {
                Failures.fail("DrawResult not defined, did you forget to call onDraw?")
            }
            drawn = true
        }

        // Replays the stored block on every draw, whether it was just built or cached.
        cacheParams.drawResult!!.block.invoke(contentDrawScope)
    }

}
