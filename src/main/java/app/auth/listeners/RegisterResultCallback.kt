/*
 * Reacts to registration outcomes on RegisterFragment, with the branch picked by mode. Mode 0
 * takes the new user, logs the signup_sucesso screen view, sets the logged-in flag and clears the
 * login view model. If the fragment is attached, it also finishes the activity and opens
 * StartMenuActivity. Modes 1 and 2 show the message of an ItemResult or an ErrorResult and clear
 * the same state. Any other mode shows a BadgeModel's HTML. Each mode casts its input to its own
 * type, so callers must pass the matching value.
 */
package app.auth.listeners

class RegisterResultCallback(
    val fragment: features.login_register.ui.fragment.RegisterFragment,
    val mode: Int
) : (Any?) -> kotlin.Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val userModel = p1 as models.user.UserModel?
                if (userModel != null) {
                    com.twitter.sdk.android.tweetcomposer.UiUtils.logScreenView(fragment.requireActivity(), "signup_sucesso")
                    app.photo.SecondaryUserViewModel.loggedIn = true
                    br.talvoria.flamengo.MainActivity.prefs.F("prts:type:11FsERC${'$'}*sdaQ!2", userModel.type)
                    fragment.loginViewModel!!.resetResult()
                    fragment.loginViewModel!!.resetSuccess()
                    fragment.loginViewModel!!.resetError()
                    if (fragment.isAdded) {
                        fragment.requireActivity().finish()
                        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing
                        // StartMenuActivity in the task instead of stacking a second copy. The
                        // login and jumpProfile extras travel with the intent in either case.
                        val intent = android.content.Intent(
                            fragment.activity,
                            br.talvoria.flamengo.StartMenuActivity::class.java
                        )
                        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("login", 1)
                        intent.putExtra("jumpProfile", true)
                        fragment.startActivity(intent)
                    }
                }
            }

            1 -> {
                val itemResult = p1 as results.ItemResult?
                itemResult?.let {
                    fragment.showErrorDialog(it.message)
                    fragment.loginViewModel!!.resetResult()
                    fragment.loginViewModel!!.resetSuccess()
                    fragment.loginViewModel!!.resetError()
                }
            }

            2 -> {
                val errorResult = p1 as results.ErrorResult?
                errorResult?.let {
                    fragment.showErrorDialog(it.message)
                    fragment.loginViewModel!!.resetResult()
                    fragment.loginViewModel!!.resetSuccess()
                    fragment.loginViewModel!!.resetError()
                }
            }

            // Shows the received HTML in a dialog with a transparent background
            else -> {
                val badge = p1 as badges.BadgeModel
                // A detached fragment shows nothing, since requireActivity and layoutInflater need
                // an attached host.
                if (fragment.isAdded) {
                    val dialogBuilder =
                        androidx.appcompat.app.AlertDialog.Builder(
                            fragment.requireActivity()
                        )
                    val dialogView = fragment.layoutInflater.inflate(
                        br.talvoria.flamengo.R.layout.badge_dialog, null
                    )
                    val badgeImage =
                        dialogView.findViewById<android.widget.ImageView>(
                            br.talvoria.flamengo.R.id.badgeImage
                        )!!
                    val badgeWebView =
                        dialogView.findViewById<android.webkit.WebView>(
                            br.talvoria.flamengo.R.id.badgeWebView
                        )!!
                    // Zero is a fully transparent ARGB colour. With the image hidden below, only
                    // the web content is visible in the dialog.
                    badgeWebView.setBackgroundColor(0)
                    badgeImage.visibility = android.view.View.GONE
                    badgeWebView.visibility = android.view.View.VISIBLE
                    // The wide viewport together with overview mode zooms the page out to fit the
                    // dialog's width when the content is wider than it.
                    badgeWebView.settings.useWideViewPort = true
                    badgeWebView.settings.loadWithOverviewMode = true
                    badgeWebView.loadData(
                        badge.html,
                        "text/html; charset=utf-8",
                        null
                    )
                    dialogBuilder.setView(dialogView)
                    val dialog = dialogBuilder.create()
                    dialog.window!!.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
                    dialog.show()
                }
            }
        }
    }
}
