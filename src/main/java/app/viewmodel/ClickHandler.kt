package app.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import app.passwordchange.PasswordFieldSetter
import app.passwordchange.SubmitPasswordChange
import br.talvoria.flamengo.MyApplication
import gb.ApiRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import results.ErrorResult
import utils.async.AsyncCall.AsyncCallback

/**
 * State of the change-password screen: the three typed passwords, the request's flag and its
 * outcome. [error] holds the message the screen shows in its dialog, for a failure as for a
 * success; the screen reads the same fields under the names of its setters.
 */
class ClickHandler : ViewModel() {
    val currentPassword: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    val newPassword: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    val confirmPassword: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    val error: MutableState<ErrorResult?> = mutableStateOf(null)
    val isSubmitting: MutableState<Boolean> = mutableStateOf(false)

    val passwordState: MutableState<TextFieldValue> get() = currentPassword
    val newPasswordState: MutableState<TextFieldValue> get() = newPassword
    val passwordConfirm: TextFieldValue get() = confirmPassword.value
    val errorMsg: ErrorResult? get() = error.value
    val isLoading: Boolean get() = isSubmitting.value

    fun newPasswordValue(): TextFieldValue = newPassword.value

    fun setPassword(value: TextFieldValue) = PasswordFieldSetter(this, 0)(value)
    fun setNewPassword(value: TextFieldValue) = PasswordFieldSetter(this, 1)(value)
    fun setPasswordConfirm(value: TextFieldValue) = PasswordFieldSetter(this, 2)(value)

    /** All three fields are filled. */
    fun isFormValid(): Boolean =
        currentPassword.value.text.isNotEmpty() && newPassword.value.text.isNotEmpty() && confirmPassword.value.text.isNotEmpty()

    fun submit() = SubmitPasswordChange(this, 0)()

    fun clearError() = SubmitPasswordChange(this, 1)()
}

/**
 * Sends the current and the new password; the server's message (or a fallback) goes into error,
 * and the typed fields are cleared after a success.
 */
fun runPasswordChange(viewModel: ClickHandler): suspend CoroutineScope.() -> Unit = {
    val (ok, reply) = suspendCoroutine<Pair<Boolean, JSONObject?>> { continuation ->
        val request = ApiRequest(MyApplication.instance)
        request.jsonBody = JSONObject()
            .put("password", viewModel.currentPassword.value.text)
            .put("newPassword", viewModel.newPassword.value.text)
            .toString()
        request.successCallback = AsyncCallback { continuation.resume(true to it) }
        request.failureCallback = AsyncCallback { continuation.resume(false to it) }
        request.sendPostRequest("autenticacao/alterarsenha")
    }
    val fallback = if (ok) "Senha alterada com sucesso." else "Não foi possível alterar a senha."
    val message = reply?.optString("message", reply.optString("error", fallback))?.ifEmpty { fallback } ?: fallback
    if (ok) {
        viewModel.currentPassword.value = TextFieldValue("")
        viewModel.newPassword.value = TextFieldValue("")
        viewModel.confirmPassword.value = TextFieldValue("")
    }
    viewModel.isSubmitting.value = false
    viewModel.error.value = ErrorResult(reply?.optInt("code", -1) ?: -1, message)
}
