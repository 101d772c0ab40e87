package alerts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** An alert the screen shows until its OK button dismisses it. */
class AlertModel {
    val visible: MutableState<Boolean> = mutableStateOf(true)
}
