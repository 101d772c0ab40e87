// Stands in for Compose's Constraints accessors under the name the code gives them, over the Compose stand-in's
// packing (max width in the high half, max height in the low half, minimums zero).
package constraints

import androidx.compose.ui.unit.Constraints

object PackedConstraints {
    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight

    @JvmStatic
    fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

    @JvmStatic
    fun hasBoundedWidth(constraints: Long): Boolean = maxWidth(constraints) != Int.MAX_VALUE
}
