// Stand-in for Compose foundation's TextFieldSelectionManager (shrunk to H_2): holds the field's value and hands a
// changed value to onValueChange; g deselects (collapses the selection at its end), given an optional position.
package androidx.compose.foundation.text.selection

import androidx.compose.ui.geometry.Offset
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
}
