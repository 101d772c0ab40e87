/*
 * Handles two buttons on the login screen, picked by mode. Mode 0 runs the LOGIN reCAPTCHA action
 * through the host activity's client. On success the result goes through CallbackAdapter to a
 * LoginResultCallback, and on failure it goes to SharedCallbackDispatch. Any other mode clears the
 * view model's result, success and error state and then goes back.
 */
package app.auth.listeners

class LoginClickListener(
    val fragment: features.login_register.ui.fragment.LoginFragment,
    val mode: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (mode) {
            // Runs the reCAPTCHA login check; the token goes on to LoginResultCallback mode 3
            0 -> {
                if (fragment.isAdded) {
                    android.widget.Toast.makeText(
                        fragment.requireActivity(),
                        fragment.resources.getString(br.talvoria.flamengo.R.string.authenticating_your_session),
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                }
                // Only the toast checks isAdded. The steps from here on need the fragment to be
                // attached to a RegisterLoginActivity whose recaptchaClient is set, or the !!
                // throws NullPointerException.
                val activity = fragment.activity as features.login_register.ui.activity.RegisterLoginActivity?
                val recaptchaClient = activity!!.recaptchaClient!!
                // Passing requireActivity() to both listeners ties them to that activity. They are
                // removed when it stops, so a result that arrives later is not handled.
                recaptchaClient.executeTask(com.google.android.recaptcha.RecaptchaAction.LOGIN)
                    .addOnSuccessListener(
                        fragment.requireActivity(),
                        app.auth.callbacks.CallbackAdapter(
                            LoginResultCallback(fragment, 3),
                            4
                        )
                    )
                    .addOnFailureListener(
                        fragment.requireActivity(),
                        androidx.media3.extractor.text.SharedCallbackDispatch(fragment, 3)
                    )
            }

            else -> {
                fragment.viewModel!!.resetResult()
                fragment.viewModel!!.resetSuccess()
                fragment.viewModel!!.resetError()
                fragment.requireActivity().onBackPressed()
            }
        }
    }
}
