/*
 * Handles buttons on the password recovery screen. Mode 0 runs a custom recover_password reCAPTCHA
 * action through the host activity's client. The token goes through CallbackAdapter to
 * RecoverPasswordResultCallback, and a failure goes to SharedCallbackDispatch. Other modes clear
 * the view model's error and success state and go back.
 */
package app.auth.listeners

class RecoverPasswordClickListener(
    val fragment: features.login_register.ui.fragment.RecPasswordFragment,
    val mode: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (mode) {
            // Runs the reCAPTCHA check; the token goes on to RecoverPasswordResultCallback mode 2
            0 -> {
                // Needs a RegisterLoginActivity host with a recaptchaClient set. A null activity
                // or client throws NullPointerException here.
                val activity = fragment.activity as features.login_register.ui.activity.RegisterLoginActivity?
                val client = activity!!.recaptchaClient!!
                client.executeTask(com.google.android.recaptcha.RecaptchaAction.custom("recover_password"))
                    .addOnSuccessListener(
                        fragment.requireActivity(),
                        app.auth.callbacks.CallbackAdapter(
                            RecoverPasswordResultCallback(fragment, 2),
                            5
                        )
                    )
                    .addOnFailureListener(
                        fragment.requireActivity(),
                        androidx.media3.extractor.text.SharedCallbackDispatch(fragment, 4)
                    )
            }

            else -> {
                // Each reset has its own try, so a failure in the first one, even a null
                // viewModel, still lets the second run and the screen go back.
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
                fragment.requireActivity().onBackPressed()
            }
        }
    }
}
