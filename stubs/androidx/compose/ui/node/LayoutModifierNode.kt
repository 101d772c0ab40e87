// Stand-in for Compose UI's layout modifier nodes as the coordinator code calls them (shrunk members):
// J0 the node itself, s/y/E/q the min/max intrinsic width and height, l the measurement; the approach node
// adds j1/Z/r0/b0 (its intrinsics), l0 (whether approach is still in progress) and h0 (its measurement).
package androidx.compose.ui.node

import androidx.compose.ui.layout.MeasureResult
import app.compose.internal.LayoutWrapper
import modifier.ModifierNode

interface LayoutModifierNode {
    fun J0(): ModifierNode
    fun s(scope: LayoutWrapper, measurable: LayoutWrapper, height: Int): Int
    fun y(scope: LayoutWrapper, measurable: LayoutWrapper, width: Int): Int
    fun E(scope: LayoutWrapper, measurable: LayoutWrapper, height: Int): Int
    fun q(scope: LayoutWrapper, measurable: LayoutWrapper, width: Int): Int
    fun l(scope: LayoutWrapper, measurable: LayoutWrapper, constraints: Long): MeasureResult
}
