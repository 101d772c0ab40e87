package contextmenu

import androidx.compose.ui.geometry.Offset

/**
 * Whether the context menu is open and where it was opened. Each change gives a new status.
 */
data class ContextMenuStatus(val visible: Boolean, val offset: Offset) {
    fun visible(visible: Boolean) = copy(visible = visible)

    fun offset(offset: Offset) = copy(offset = offset)
}

/** Closed, at the origin. */
val InitialStatus = ContextMenuStatus(false, Offset.Zero)
