// Stand-in for Compose UI's measuring types (androidx.compose.ui.layout) that the app's layout code
// names: a measure result's size, the measure scopes and remeasurement. Nothing is measured here.
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface MeasureResult {
    val width: Int
    val height: Int

    /** Places the measured children; nothing is placed here. */
    fun placeChildren() {}

    // The shrunk names of the same members, as the coordinator code calls them.
    fun c(): Int = width
    fun b(): Int = height
    fun m() = placeChildren()
}

interface MeasureScope : Density {
    val layoutDirection: LayoutDirection
}

/** A child that could be measured. */
interface Measurable

interface SubcomposeMeasureScope : MeasureScope {
    /** Composes [content] into the slot [slotId] and gives the children it emitted. */
    fun subcompose(slotId: Any?, content: Function2<androidx.compose.runtime.Composer, Int, Any?>): List<Measurable>
}

interface Remeasurement {
    fun forceRemeasure()
}
