/*
 * Holds the menu's observable status; with structural equality, writing a status equal to the
 * current one does not trigger recomposition.
 */
package contextmenu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class ContextMenuState {
    val status : MutableState<ContextMenuStatus> = mutableStateOf(InitialStatus, structuralEqualityPolicy())

    /**
     * Equality and hash follow the current status value, so two states with equal status compare
     * equal, and both results change as the status changes.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other !is ContextMenuState -> false
            else -> other.status.value == status.value
        }

    }

    override fun hashCode(): Int {
        return status.value.hashCode()
    }

    override fun toString(): String {
        return "ContextMenuState(status=${status.value})"
    }
}
