// Stand-in for Compose foundation's TextFieldSelectionManager (shrunk to H_2): holds the field's value and hands a
// changed value to onValueChange; g deselects (collapses the selection at its end), given an optional position.
// For the magnifier: d the field's state (its text and layout), p the dragged handle, b the offset mapping,
// i() the drag position and l() the value.
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.TextRange
import app.textinput.TextFieldValue

class H_2 {
    @JvmField
    var value: TextFieldValue? = null

    @JvmField
    var onValueChange: ((TextFieldValue) -> Unit)? = null

    fun g(position: Offset?) {
        val current = value ?: return
        if (!TextRange.b(current.selection)) {
            val collapsed = current.collapsed()
            value = collapsed
            onValueChange?.invoke(collapsed)
        }
    }

    @JvmField
    var d: app.ui.SelectionDrawState? = null

    @JvmField
    val p: MutableState<G.P_2?> = mutableStateOf(null)

    @JvmField
    var b: OffsetMapping = OffsetMapping.Identity

    @JvmField
    var dragPosition: h0.c_2? = null

    fun i(): h0.c_2? = dragPosition

    fun l(): TextFieldValue = value!!
}
