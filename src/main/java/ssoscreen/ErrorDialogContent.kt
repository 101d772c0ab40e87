package ssoscreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.auth.callbacks.ErrorMessageContent

/** The module-load error dialog's body (ErrorMessageContent), called with the composer and flags. */
class ErrorDialogContent(private val flag: MutableState<*>, private val error: MutableState<*>) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        ErrorMessageContent(flag as MutableState<Boolean>, error as MutableState<String>)()
    }
}
