// Stand-in for Compose's EditCommand: one edit to a text field's buffer.
package androidx.compose.ui.text.input

interface EditCommand {
    /** Applies this edit to [buffer]; a command that cannot edit a buffer says so. */
    fun applyTo(buffer: textinput.EditBuffer) {
        throw UnsupportedOperationException("$this cannot edit a text buffer")
    }
}
