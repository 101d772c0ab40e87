// Stand-in for Compose UI's key-event helpers as lowered code names them: the Compose event type of a platform
// key event (1 key up, 2 key down, 0 other) and the one-element list of edit commands a typed key gives.
package app.keyinput

import android.view.KeyEvent
import androidx.compose.ui.text.input.EditCommand

object KeyInputUtils {
    @JvmStatic
    fun keyEventTypeOf(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }

    @JvmStatic
    fun commandListOf(command: EditCommand): List<EditCommand> = listOf(command)
}
