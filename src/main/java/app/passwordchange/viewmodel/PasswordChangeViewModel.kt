package app.passwordchange.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.AppHelper
import br.talvoria.flamengo.MainActivity
import kotlinx.coroutines.launch
import results.ErrorResult

/**
 * State of the account deletion wizard: the step shown, the password typed to confirm, the
 * request's loading flag and its outcome. [closed] asks the screen to leave, [loggedOut] to leave
 * signed out.
 */
class PasswordChangeViewModel : ViewModel() {
    val step: MutableState<PasswordChangeStep> = mutableStateOf(PasswordChangeStep.StartStep)

    /** The typed password; the screens read it as password, passwordState and inputText. */
    val password: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    val passwordState: MutableState<TextFieldValue> get() = password
    val inputText: MutableState<TextFieldValue> get() = password

    val isLoading: MutableState<Boolean> = mutableStateOf(false)

    /** The server's answer to the last request (code -1 when it gave none); null before any. */
    val result: MutableState<ErrorResult?> = mutableStateOf(null)
    val errorState: MutableState<String?> = mutableStateOf(null)
    val confirmationState: MutableState<Boolean> = mutableStateOf(false)
    val closed: MutableState<Boolean> = mutableStateOf(false)
    val loggedOut: MutableState<Boolean> = mutableStateOf(false)

    /** The application context the request runs in, set by deleteAccount. */
    var context: Context? = null

    fun proceed() {
        step.value = PasswordChangeStep.PasswordStep
    }

    fun cancelDeletion() {
        password.value = TextFieldValue("")
        closed.value = true
    }

    fun deleteAccount(context: Context) {
        this.context = context.applicationContext
        submit()
    }

    /** Sends the deletion once a password is typed; while a request runs, nothing more is sent. */
    fun submit() {
        if (password.value.text.isEmpty() || isLoading.value || context == null) {
            return
        }
        viewModelScope.launch(block = DeleteAccountCoroutine(this))
    }

    /** Called with the server's answer: a success moves on to the last step, a failure shows its message. */
    fun onDeleted(ok: Boolean, answer: ErrorResult) {
        isLoading.value = false
        result.value = answer
        if (ok) {
            step.value = PasswordChangeStep.FinishStep
        } else {
            errorState.value = answer.message
        }
    }

    /** Forgets the saved user of the deleted account. */
    fun logout() {
        MainActivity.prefs.G("prts:user:11FsERsC\$*sdaQ!2")
        MainActivity.prefs.G("prts:usertemporary:11FsERsC\$*sdaQ!2")
        MainActivity.prefs.F("keep_con_92sJf9238S", "false")
        AppHelper.retryCount = 0
        loggedOut.value = true
    }
}
