// Stand-in for Compose UI's Android view interop pieces (AndroidViewHolder and its layout node) that the
// merged screen lambda names: the holder's positioning flag, its position callback, its content, its
// measure policy and the empty semantics block of the interop node.
package interop

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasurePolicy

object InteropBlocks {
    /** The interop node's semantics: it adds none. */
    @JvmField
    val emptySemantics: (Any?) -> Unit = {}
}

/** Holds an Android view laid out by a composition; [canCalculatePosition] once its place is known. */
open class InteropHolder {
    @JvmField var canCalculatePosition = false
    @JvmField var coordinates: LayoutCoordinates? = null
}

/** onGloballyPositioned of the holder (kind 1): keeps where it is and marks it positioned. */
class PositionCallback(private val holder: InteropHolder, private val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        holder.coordinates = coordinates
        holder.canCalculatePosition = true
    }
}

/** The holder's content: the composable lambda held in [state], composed when set (kind 2). */
class StateContent(private val state: MutableState<*>, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (state.value as Function2<Composer, Int, Any?>?)?.invoke(composer, 0)
    }
}

object InteropMeasure {
    /** The interop node's measure policy. */
    @JvmField
    val policy: MeasurePolicy = androidx.compose.ui.layout.NamedPolicy("AndroidView", emptyList())
}
