// Stand-in for Compose UI's PopupLayout: only whether its content is shown.
package popup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class PopupLayout {
    @JvmField val contentVisible: MutableState<Boolean> = mutableStateOf(true)
}
