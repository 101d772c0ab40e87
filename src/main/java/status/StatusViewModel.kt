package status

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import k9.RequestStatus

/** Holds the status of the last request until the screen has acted on it and cleared it. */
class StatusViewModel : ViewModel() {
    val status: MutableState<RequestStatus?> = mutableStateOf(null)
}
