// Stand-in for Compose UI's cache-draw node types (androidx.compose.ui.draw): what a draw cache is built from
// (density, layout direction, size packed in a Long as b) and the node that keeps the cache (invalidated through
// invalidateDrawCache and the two shrunk change callbacks Q0 and q0).
package androidx.compose.ui.draw

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface BuildDrawCacheParams {
    fun getDensity(): Density
    fun getLayoutDirection(): LayoutDirection
    fun b(): Long
}

interface CacheDrawModifierNode {
    fun invalidateDrawCache()
    fun Q0()
    fun q0()
    fun draw(contentDrawScope: ContentDrawScope)
}
