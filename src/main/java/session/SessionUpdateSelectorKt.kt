package session

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import results.ErrorResult

/** A screen's view model as its error text reads it: the last failed request, null when none. */
class SessionUpdateSelectorKt : ViewModel() {
    val errorState: MutableState<ErrorResult?> = mutableStateOf(null)
}
