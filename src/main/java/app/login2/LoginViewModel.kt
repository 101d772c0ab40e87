/*
 * Holds the login screens' Compose state and runs the reCAPTCHA-guarded login flows. Text fields
 * write into token and username, flags drive loading, progress and password visibility, and
 * errorMessage carries an error text until dismissError clears it. Each flow launched in
 * viewModelScope first turns a reCAPTCHA task into a token or null, then suspends on a
 * TokenHandler continuation whose result decides what happens next. The response helpers reduce an
 * ApiResponse to a user or a boolean, setting a shared validity flag on success.
 */
package app.login2

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.O_2
import androidx.lifecycle.viewModelScope
import app.auth.callback.AuthManager
import app.compose.ComposeState
import O.d_2 as StateFactory
import O.S_2 as StatePolicy
import app.photo.SecondaryUserViewModel
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import models.user.UserModel
import utils.repository.model.ApiResponse

class LoginViewModel : O_2() {

    internal val repository = AuthManager()
    /**
     * Guard read by recaptchaLogin: while true, a second call returns at once; that function sets
     * it and clears it in its finally block.
     */
    internal val inProgress: ComposeState<Boolean> = StateFactory.mutableStateOf(false, StatePolicy.DEFAULT)
    /**
     * Starts as an empty String so getToken's cast succeeds before anything is typed; getToken
     * throws ClassCastException if a non-String is ever stored.
     */
    @JvmField internal val token: ComposeState<Any?> = StateFactory.mutableStateOf("", StatePolicy.DEFAULT)
    internal val username: ComposeState<Any?> = StateFactory.mutableStateOf("", StatePolicy.DEFAULT)
    internal val captchaReady: ComposeState<Any?> = StateFactory.mutableStateOf(false, StatePolicy.DEFAULT)
    internal val termsAccepted: ComposeState<Boolean> = StateFactory.mutableStateOf(false, StatePolicy.DEFAULT)
    internal val userData: ComposeState<UserModel?> = StateFactory.mutableStateOf(null, StatePolicy.DEFAULT)
    internal val loadingVisible: ComposeState<Any?> = StateFactory.mutableStateOf(false, StatePolicy.DEFAULT)
    internal val errorMessage: ComposeState<String?> = StateFactory.mutableStateOf(null, StatePolicy.DEFAULT)
    /**
     * Null until a client is stored; runLoginCheck and recaptchaLogin both treat null as no
     * reCAPTCHA available.
     */
    internal val recaptchaClient: ComposeState<Any?> = StateFactory.mutableStateOf(null, StatePolicy.DEFAULT)

    internal fun getToken(): String {
        return token.value as String
    }
    internal fun setLoading(z: Boolean) {
        loadingVisible.value = z
    }

    internal fun setErrorMessage(str: String?) {
        errorMessage.value = str
    }

    internal fun setInProgress(z: Boolean) {
        this.inProgress.value = z
    }

    /**
     * Suspends until the task reports; a failed task resumes with null rather than throwing, so
     * callers must handle a null token.
     */
    internal suspend fun executeRecaptcha(recaptchaTasksClient: RecaptchaTasksClient): String? = suspendCoroutine { continuation ->
        recaptchaTasksClient.executeTask(RecaptchaAction.LOGIN)
            .addOnSuccessListener({ continuation.resume(it) })
            .addOnFailureListener({
                continuation.resume(null as String?)
            })
    }


    /**
     * On Success with a non-empty id, it marks the id valid, saves the user's type to preferences
     * and returns the user. An empty or null id gives null with no error message, and an Error
     * sets errorMessage and gives null. A Success whose data isn't a UserModel throws
     * ClassCastException.
     */
    internal fun handleUserResponse(response: ApiResponse<*>): UserModel? {
        return when (response) {
            is ApiResponse.Success<*> -> {
                val userModel = response.data as UserModel
                val userId = userModel.getId()
                if (userId != null && userId.length > 0) {
                    SecondaryUserViewModel.userIdValid = true
                    MainActivity.prefs!!.F("prts:type:11FsERC\$*sdaQ!2", userModel.getType())
                    userModel
                } else {
                    null
                }
            }
            is ApiResponse.Error -> {
                setErrorMessage(response.errorModel.message)
                null
            }
            else -> null
        }
    }


    /**
     * Same checks as handleUserResponse, but returns a boolean and writes nothing to preferences.
     */
    internal fun isSuccessfulResponse(response: ApiResponse<*>): Boolean {
        return when (response) {
            is ApiResponse.Success<*> -> {
                val userModel = response.data as UserModel
                val userId = userModel.getId()
                if (userId != null && userId.length > 0) {
                    SecondaryUserViewModel.userIdValid = true
                    true
                } else {
                    false
                }
            }
            is ApiResponse.Error -> {
                setErrorMessage(response.errorModel.message)
                false
            }
            else -> false
        }
    }

    // Resumes with null when no reCAPTCHA client is available
    internal suspend fun runLoginCheck(context: Context): String? = suspendCoroutine { continuation ->
        Toast.makeText(context, context.getResources().getString(R.string.authenticating), Toast.LENGTH_SHORT).show()

        (recaptchaClient.value as RecaptchaTasksClient?)?.executeTask(RecaptchaAction.LOGIN)
            ?.addOnSuccessListener({ continuation.resume(it) })
            ?.addOnFailureListener({ continuation.resume(null) }) ?: continuation.resume(null)
    }

    // The Azure SSO screen's login form, by the names that screen calls.
    internal val tokenState: ComposeState<Any?> get() = username
    internal val passwordVisible: ComposeState<Boolean> = StateFactory.mutableStateOf(false, StatePolicy.DEFAULT)

    /** The email or CPF typed (read back through getToken). */
    internal fun onTokenChange(value: String) {
        token.value = value
    }

    /** The password typed (loginRequest reads it from username). */
    internal fun onTokenStateChange(value: String) {
        username.value = value
    }

    /** The keep-connected choice goes to [handler], which stores it. */
    internal fun onSubmit(keepConnected: Boolean, handler: (Any?) -> Any) {
        // The handler's return value is ignored.
        handler(keepConnected)
    }

    internal fun onOptionChange(visible: Boolean) {
        passwordVisible.value = visible
    }

    /** Forgot password: after the reCAPTCHA check, the recovery email is requested for the email typed. */
    internal fun startLogin(context: Context) {
        // Runs in viewModelScope, so clearing the ViewModel cancels the flow.
        viewModelScope.launch {
            val recaptchaToken = runLoginCheck(context)
            // The coroutine waits until the continuation given to TokenHandler is resumed; the
            // mode is 0 here and 1 in startAzureLogin, and the resumed value is discarded.
            suspendCoroutine<Any?> { TokenHandler(it, this@LoginViewModel, context, 0).invoke(recaptchaToken) }
        }
    }

    /** Logs in with the email and password typed; a signed-in user goes to [onLoggedIn]. */
    internal fun startAzureLogin(context: Context, onLoggedIn: (Any?) -> Any) {
        viewModelScope.launch {
            val recaptchaToken = runLoginCheck(context)
            val user = suspendCoroutine<Any?> { TokenHandler(it, this@LoginViewModel, context, 1).invoke(recaptchaToken) }
            // A null result means no signed-in user, so onLoggedIn is skipped without any error
            // being shown here.
            if (user != null) {
                onLoggedIn(user)
            }
        }
    }

    internal fun dismissError() {
        errorMessage.value = null
    }
}
