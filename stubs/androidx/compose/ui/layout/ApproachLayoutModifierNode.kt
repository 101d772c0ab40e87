// Stand-in for Compose UI's approach layout modifier node (shrunk members, see LayoutModifierNode).
package androidx.compose.ui.layout

import androidx.compose.ui.node.LayoutModifierNode
import app.compose.internal.LayoutWrapper
import layout.ApproachDelegate

interface ApproachLayoutModifierNode : LayoutModifierNode {
    fun j1(scope: ApproachDelegate, measurable: LayoutWrapper, height: Int): Int
    fun Z(scope: ApproachDelegate, measurable: LayoutWrapper, width: Int): Int
    fun r0(scope: ApproachDelegate, measurable: LayoutWrapper, height: Int): Int
    fun b0(scope: ApproachDelegate, measurable: LayoutWrapper, width: Int): Int
    fun l0(): Boolean
    /**
     * Here h0 takes no measurable or constraints, unlike Compose UI's approachMeasure.
     */
    fun h0(): MeasureResult
}
