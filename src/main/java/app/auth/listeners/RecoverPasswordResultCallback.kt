/*
 * Reacts to password recovery outcomes by mode. Mode 0 shows an ItemResult and mode 1 an
 * ErrorResult in a message dialog. Mode 2 sends the reCAPTCHA token with the entered e-mail. Any
 * other mode takes an OnBackPressedCallback, clears the error and success state and leaves the
 * screen.
 */
package app.auth.listeners

class RecoverPasswordResultCallback(
    val fragment: features.login_register.ui.fragment.RecPasswordFragment,
    val mode: Int
) : (Any?) -> kotlin.Unit {
    override fun invoke(p1: Any?): kotlin.Unit {
        when (mode) {
            0 -> {
                val itemResult = p1 as results.ItemResult?
                try {
                    val title = fragment.getString(br.talvoria.flamengo.R.string.core_key__animation_canceled)
                    fragment.showMessageDialog(title, itemResult!!.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                val errorResult = p1 as results.ErrorResult?
                try {
                    val title = fragment.getString(br.talvoria.flamengo.R.string.TweetUi_tweet_composer_text)
                    fragment.showMessageDialog(title, errorResult!!.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Receives the reCAPTCHA token and requests recovery for the entered e-mail
            2 -> {
                val token = p1 as String
                android.widget.Toast.makeText(fragment.activity, fragment.resources.getString(br.talvoria.flamengo.R.string.empty_values), android.widget.Toast.LENGTH_SHORT).show()
                fragment.viewModel!!.recoverPassword((fragment.binding.emailField as android.widget.EditText).text.toString(), token)
            }

            else -> {
                // Disabling the callback before onBackPressed makes the dispatcher skip it. The
                // press then goes to the next enabled handler or to the activity's default back
                // behaviour.
                val callback = p1 as androidx.activity.OnBackPressedCallback
                try {
                    fragment.viewModel!!.resetError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    fragment.viewModel!!.resetSuccess()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                callback.isEnabled = false
                fragment.requireActivity().onBackPressed()
            }
        }
        return kotlin.Unit
    }
}
