/*
 * Receives the recaptcha token and resumes the waiting coroutine. Kind 0 first runs the
 * email-recovery request, and any other kind runs the login request.
 */
package app.login2

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/* Internal representation of an anonymous in-place API call */
internal class TokenHandler(
    private val continuation: Continuation<Any?>,
    private val viewModel: LoginViewModel,
    private val context: Context,
    private val handlerKind: Int,
) : Function1<String?, Unit> {
    override fun invoke(token: String?) {
        // A missing token ends the wait at once with null, and no request is sent.
        if (token == null) {
            continuation.resumeWith(Result.success(null))
            return
        }
        // RecaptchaEmailSubmit creates this handler with kind 0, so that path leads to email
        // recovery.
        if (handlerKind == 0) {
            // A null token resumes the continuation with null above, before anything is launched.
            if (token != null) {
                // The request functions suspend, so they run in a new coroutine on the main
                // dispatcher. The outer continuation resumes only after the request returns true
                // or false.
                CoroutineScope(Dispatchers.Main).launch {
                    val result = recoverEmailRequest(viewModel, context, token)
                    continuation.resumeWith(Result.success(result))
                }
            }
        } else {
            if (token != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    // Here the continuation resumes with the UserModel? from loginRequest, which
                    // may be null.
                    val res = loginRequest(viewModel, context, token)
                    continuation.resumeWith(Result.success(res))
                }
            }
        }
    }
}
