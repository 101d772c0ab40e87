// Stand-in for Compose foundation's TextFieldPreparedSelection (shrunk to E_2): the text (g) and the selection
// (f, start and end packed in a Long) a key command works on; a command moves or widens f.
package androidx.compose.foundation.text.selection

import androidx.compose.ui.text.input.OffsetMapping
import app.textinput.TextFieldValue

class E_2(value: TextFieldValue, @JvmField val offsetMapping: OffsetMapping, @JvmField val layoutResult: Any?, @JvmField val scroller: Any?) {
    @JvmField
    var g: String = value.text

    @JvmField
    var f: Long = value.selection
}
