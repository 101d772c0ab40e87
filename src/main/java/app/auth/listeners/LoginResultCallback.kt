/*
 * Reacts to login outcomes and to the reCAPTCHA token, with the branch picked by mode. Mode 0
 * takes a UserModel, marks the session logged in, clears the view model and, if attached, swaps
 * the activity for StartMenuActivity. Modes 1 and 2 show an error dialog for an ItemResult or an
 * ErrorResult and then clear the same state. Any other mode takes the token and calls login. The
 * input is cast to the type each mode expects, so the caller must pair mode and value.
 */
package app.auth.listeners

class LoginResultCallback(
    val fragment: features.login_register.ui.fragment.LoginFragment,
    val mode: Int
) : (Any?) -> kotlin.Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Nothing happens for a null user or for an id that is null or empty: nothing is
                // stored, no state is reset and the screen stays open.
                val userModel = p1 as models.user.UserModel?
                if (userModel != null && userModel.id?.isNotEmpty() == true) {
                    app.photo.SecondaryUserViewModel.loggedIn = true
                    br.talvoria.flamengo.MainActivity.prefs.F("prts:type:11FsERC${'$'}*sdaQ!2", userModel.type)
                    fragment.viewModel!!.resetResult()
                    fragment.viewModel!!.resetSuccess()
                    fragment.viewModel!!.resetError()
                    // A detached fragment still gets the flag and the resets above, but no
                    // activity is finished or started.
                    if (fragment.isAdded) {
                        fragment.requireActivity().finish()
                        val intent = android.content.Intent(
                            fragment.activity,
                            br.talvoria.flamengo.StartMenuActivity::class.java
                        )
                        intent.putExtra("login", 1)
                        intent.putExtra("jumpProfile", true)
                        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        fragment.startActivity(intent)
                    }
                }
            }

            1 -> {
                val itemResult = p1 as results.ItemResult?
                itemResult?.let {
                    features.login_register.ui.fragment.LoginFragment.showErrorDialog(fragment, it.message)
                    fragment.viewModel!!.resetResult()
                    fragment.viewModel!!.resetError()
                    fragment.viewModel!!.resetSuccess()
                }
            }

            2 -> {
                val errorResult = p1 as results.ErrorResult?
                errorResult?.let {
                    // Code 8 replaces the received message with a fixed text. Any other code shows
                    // it.message as it came.
                    if (it.code == 8) {
                        features.login_register.ui.fragment.LoginFragment.showErrorDialog(
                            fragment,
                            "Rubro-Negro, confira seus dados novamente"
                        )
                    } else {
                        features.login_register.ui.fragment.LoginFragment.showErrorDialog(fragment, it.message)
                    }
                    fragment.viewModel!!.resetResult()
                    fragment.viewModel!!.resetError()
                    fragment.viewModel!!.resetSuccess()
                }
            }

            // Receives the reCAPTCHA token and logs in with the entered user (spaces removed) and password
            else -> {
                // The cast is not nullable, so a null or non-String value throws
                // ClassCastException or NullPointerException here.
                val token = p1 as String
                fragment.viewModel!!.login(
                    (fragment.binding.userField as android.widget.EditText).text.toString().replace(Regex(" "), ""),
                    (fragment.binding.passwordField as android.widget.EditText).text.toString(),
                    token
                )
            }
        }
    }
}
