// Stand-in for the shrunk Compose text input callback that takes each edit command a text field's input
// session sends (shrunk into app.input).
package app.input

import androidx.compose.ui.text.input.EditCommand

fun interface EditCommandHandler {
    fun handle(command: EditCommand)
}
