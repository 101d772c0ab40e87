// Stands in for Compose UI's text input service on Android (TextInputServiceAndroid): commands queued from
// the text field (commandQueue) are folded into one keyboard change by a task scheduled once (scheduledTask),
// which goes to the input method through inputMethodManager (k restarts input, g shows, c hides the keyboard).
package textinput

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import collection.MutableVector

enum class InputCommand { StartInput, StopInput, ShowKeyboard, HideKeyboard }

class TextInputController(@JvmField val inputMethodManager: Ime) {
    /** The input method as the controller drives it. */
    class Ime(@JvmField val view: View) {
        private val manager: InputMethodManager
            get() = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        fun k() = manager.restartInput(view)

        fun g() {
            manager.showSoftInput(view, 0)
        }

        fun c() {
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @JvmField
    var scheduledTask: Runnable? = null

    @JvmField
    val commandQueue = MutableVector<InputCommand>(arrayOfNulls(16))
}
