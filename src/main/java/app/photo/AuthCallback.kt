/*
 * Handles the result of an MSAL sign-in for two callers, chosen by kind. On success, kind 0 shows
 * a dialog and starts AuthManager.sendData as a coroutine. Its outcome goes to LoginContinuation
 * along with that dialog. Other kinds send only when a result is present and report to
 * UpdateUserContinuation. On error, kind 0 only calls SharedState.releaseLogger, while other kinds
 * may show a message in the StartMenuActivity that must be the context.
 */
package app.photo

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth.callback.AuthManager
import app.callbacks.UpdateUserContinuation
import auth.AccountManager
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.MyApplication
import br.talvoria.flamengo.R
import br.talvoria.flamengo.StartMenuActivity
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException
import core.SharedState
import databinding.DialogLayoutBinding
import java.util.Locale
import kotlin.coroutines.startCoroutine

// MSAL authentication callback. Kind 0 sends the account data behind a loading dialog;
// any other kind sends it from the start menu and reports errors there.
class AuthCallback(
    @JvmField val context: Context,
    val kind: Int,
) : AuthenticationCallback {
    private fun onAuthStarted() {
    }

    private fun onAuthFinished() {
    }

    override fun onCancel() {
    }

    override fun onError(msalException: MsalException?) {
        when (kind) {
            0 -> {
                SharedState.releaseLogger()
            }
            else -> if (msalException != null) {
                val message = msalException.message
                // AADB2C90091 is not reported to the user.
                if (message != null &&
                    !message.lowercase(Locale.ROOT)
                        .contains("AADB2C90091".lowercase(Locale.ROOT))
                ) {
                    (context as StartMenuActivity).showMessageDialog(
                        MyApplication.instance!!.getString(R.string.txt_offline_mode_not_allowed)
                    )
                }
            }
        }
    }

    override fun onSuccess(auth_result: IAuthenticationResult?) {
        when (kind) {
            0 -> {
                // Kind 0 ignores auth_result and needs MainActivity.startMenu to be non-null,
                // otherwise the !! throws before anything is sent.
                val dialog = Dialog(MainActivity.startMenu!!, 2132082692)
                val binding = DialogLayoutBinding.bind(
                    MainActivity.startMenu!!.layoutInflater.inflate(2131558554, null, false)
                )
                val parseColor = Color.parseColor("#30000000")
                val root: View = binding.root as ConstraintLayout
                root.setBackgroundColor(parseColor)
                dialog.setContentView(root)
                dialog.show()
                val authManager = AuthManager()
                // startCoroutine runs the suspend block right away on the calling thread until its
                // first suspension; the result or exception then goes to the continuation's
                // resumeWith.
                val json = AccountManager.buildJson()
                // The dialog is not closed here; it is handed to LoginContinuation together with
                // this callback.
                suspend { authManager.sendData(context, json, true, false) }.startCoroutine(LoginContinuation(this, dialog))
            }
            else -> if (auth_result != null) {
                // Other kinds send nothing when auth_result is null, and they send through the
                // start menu rather than this callback's context.
                val authManager = AuthManager()
                suspend { authManager.sendData(
                    MainActivity.startMenu!!, AccountManager.buildJson(), false, false
                ) }.startCoroutine(UpdateUserContinuation())
            }
        }
    }
}
