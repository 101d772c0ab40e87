/*
 * Turns a click on the profile screen into one action chosen by the integer given at construction:
 * deleting the account, resetting the password, confirming logout, going back, picking an image,
 * editing the profile, signing out or signing up. The action is a val read on each click, so one
 * listener serves one role. Sign-in, sign-out and password reset pass a ProfileAuthCallback whose
 * kind decides what happens after the auth library answers. Through that callback the result
 * reaches ProfileStateHandler.
 */
package app.profile2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.auth.callbacks.DialogClickHandler
import app.auth.callbacks.DialogDismissHandler
import app.photo.ImageLoader2
import app.util.AppHelper
import auth.AccountManager
import auth.AccountSavingAuthCallback
import auth.AuthPolicy
import br.talvoria.flamengo.EditarPerfilActivity
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.Prompt
import features.delete_account.ui.screens.DeleteAccountScreen
import features.profile.ui.activity.ProfileCompatActivity

class ProfileActionListener(val profileActivity: ProfileCompatActivity, val action: Int) : View.OnClickListener
{
    override fun onClick(view: View)
    {
        // Any value outside 0 to 6, negative ones included, falls to the sign-up branch at the
        // end.
        when(action)
        {
            0 ->
            {
                ImageLoader2.track(profileActivity, 291)

                // With the flag set, deletion goes through the main menu's push handler instead of
                // DeleteAccountScreen; MainActivity.startMenu must be non-null, or the !! throws.
                if (AppHelper.isFlaIdFlagSet())
                {
                    val delete_account = AppHelper.getUserData()?.delete_account
                    val bundle = Bundle()
                    bundle.putInt("t", 29)
                    bundle.putInt("idPush", 0)
                    // Missing account-deletion data falls back to an empty url and an embed of
                    // "-1" rather than leaving the keys out.
                    bundle.putString("url", delete_account?.url ?: "")
                    bundle.putString("embed", delete_account?.embed?.toString() ?: "-1")
                    MainActivity.startMenu!!.handlePushBundle(bundle)
                }
                else
                    profileActivity.startActivity(Intent(profileActivity, DeleteAccountScreen::class.java))
            }
            1 ->
            {
                // Nothing happens when the flag is clear or AccountManager.application is null.
                // ProfileAuthCallback kind 0 ignores success and reports only failures.
                if (AppHelper.isFlaIdFlagSet())
                {
                    AccountManager.application?.acquireToken(
                        AcquireTokenParameters
                            .Builder()
                            .startAuthorizationFromActivity(profileActivity)
                            .fromAuthority(AccountManager.authorityFor("B2C_1_PassReset"))
                            .withScopes(AccountManager.scopes)
                            .withPrompt(Prompt.LOGIN)
                            .withCallback(AccountSavingAuthCallback(ProfileAuthCallback(profileActivity, 0))).build()
                    )
                }
            }
            2 ->
            {
                ImageLoader2.track(profileActivity, 291)

                AlertDialog.Builder(profileActivity, R.style.AppCompatAlertDialogStyle).apply {
                    setMessage("Você realmente deseja sair?")
                    setPositiveButton("Sim", DialogClickHandler(profileActivity, 6))
                    setNegativeButton("Não", DialogDismissHandler(12))
                }.create().show()
            }
            3 -> profileActivity.onBackPressedDispatcher.onBackPressed()
            4 -> profileActivity.pickImage()
            5 ->
            {
                ImageLoader2.track(profileActivity, 286)

                // Kind 1 makes the callback fetch the user on success with a callback that
                // discards the model.
                AccountManager.signOut(profileActivity, ProfileAuthCallback(profileActivity, 1))
            }
            6 ->
            {
                ImageLoader2.track(profileActivity, 290)

                profileActivity.startActivity(Intent(profileActivity, EditarPerfilActivity::class.java))
            }
            else ->
            {
                ImageLoader2.track(profileActivity, 285)

                // Kind 2 fetches the user on success and then switches the screen to its logged-in
                // layout.
                AccountManager.signIn(profileActivity, AuthPolicy.SIGNUP, ProfileAuthCallback(profileActivity, 2))
            }
        }
    }
}
