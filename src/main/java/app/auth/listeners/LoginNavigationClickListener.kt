/*
 * Handles navigation buttons on the login screen. Mode 0 opens the signup destination, and any
 * other mode opens recPassword. Both first reset the view model's error, success and result.
 */
package app.auth.listeners

class LoginNavigationClickListener(
    val fragment: features.login_register.ui.fragment.LoginFragment,
    val navigator: androidx.navigation.NavController,
    val mode: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (mode) {
            0 -> {
                fragment.viewModel!!.resetError()
                fragment.viewModel!!.resetSuccess()
                fragment.viewModel!!.resetResult()

                // Passes the logo flag on to the sign-up screen when this screen got it
                val args = fragment.arguments
                // The flag is forwarded only when the key is present and true. If it is missing or
                // false, for example showLogo=false, signup is opened with null arguments.
                if (args != null && args.containsKey("showLogo") && args.getBoolean("showLogo", false)) {
                    val b = android.os.Bundle()
                    b.putBoolean("showLogo", true)
                    navigator.navigate(br.talvoria.flamengo.R.id.signup, b)
                } else {
                    navigator.navigate(br.talvoria.flamengo.R.id.signup, null)
                }
            }

            else -> {
                fragment.viewModel!!.resetError()
                fragment.viewModel!!.resetSuccess()
                fragment.viewModel!!.resetResult()
                navigator.navigate(br.talvoria.flamengo.R.id.recPassword, null)
            }
        }
    }
}
