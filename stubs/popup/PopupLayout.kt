// Stand-in for Compose UI's PopupLayout (the shrunk V0.t_2 too): a compose view whose content (a) composes in
// place, and whether that content is shown.
package popup

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView

class PopupLayout(context: Context) : ComposeView(context) {
    @JvmField val contentVisible: MutableState<Boolean> = mutableStateOf(true)
}
