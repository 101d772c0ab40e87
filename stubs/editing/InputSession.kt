// Stand-in for Compose's text input session (TextInputSession) and the field value it is told of (EditingValue,
// the field value the editing code already holds). The session keeps the latest value the platform input would get.
package editing

import textinput.FieldValue

typealias EditingValue = FieldValue

class InputSession {
    /** The value last handed to the platform input, or null before the first update. */
    @JvmField
    var value: FieldValue? = null

    fun updateState(oldValue: FieldValue?, newValue: FieldValue) {
        value = newValue
    }
}
