// Stand-in for Compose's legacy text-field values as lowered code holds them (androidx.compose.ui.text.input):
// the field value with its selection packed as start and end in a Long (TextFieldValue), the IME options a field
// opens its input session with (TextFieldOffsetState) and the platform text input service the session runs on
// (TextLayoutState); no keyboard is shown here, so a session only records that it is open.
package app.textinput

import androidx.compose.ui.text.TextRange

class TextFieldValue(@JvmField val text: String, @JvmField val selection: Long) {
    /** The selection (lowered name). */
    val b: Long get() = selection

    /** The value with the selection collapsed at its end. */
    fun collapsed(): TextFieldValue = TextFieldValue(text, TextRange(TextRange.d(selection)).a)
}

class TextFieldOffsetState(@JvmField val singleLine: Boolean, @JvmField val imeAction: Int)

class TextLayoutState {
    /** The value of the open input session, or null while none is open. */
    @JvmField
    var sessionValue: TextFieldValue? = null
}
