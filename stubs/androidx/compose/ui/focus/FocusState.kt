// Stand-in for Compose UI's FocusState: whether a node or one below it has focus.
package androidx.compose.ui.focus

interface FocusState {
    val isFocused: Boolean
    val hasFocus: Boolean
    val isCaptured: Boolean

    /** isFocused (lowered name). */
    fun e(): Boolean = isFocused
}
