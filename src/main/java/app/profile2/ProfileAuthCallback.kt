/*
 * Handles the auth library's answers for the profile screen, with kind recording which request
 * started it; ProfileActionListener passes 0 for password reset, 1 for sign-out and 2 for sign-up.
 * On success, kinds other than 0 ask the activity's AccountViewModel to fetch the account's user.
 * On error, each kind builds a ProfileStateHandler with kind 3, 4 or 5 to report the failure.
 */
package app.profile2

import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException
import features.profile.ui.activity.ProfileCompatActivity
import java.util.Locale

class ProfileAuthCallback(val activity: ProfileCompatActivity, val kind: Int) : AuthenticationCallback
{
    override fun onSuccess(result: IAuthenticationResult?)
    {
        // Kind 0 ignores success entirely; the other kinds end quietly on a null result.
        when(kind)
        {
            1 ->
            {
                if (result == null)
                    return

                // IGNORE_USER drops the fetched model, so nothing here reacts to it.
                activity.accountViewModel.fetchUser(activity, result.account, IgnoreUserModel.IGNORE_USER)
            }
            0 ->
            {
            }
            else ->
            {
                if (result == null)
                    return

                // ProfileStateHandler kind 6 falls to its else branch, which shows the logged-in
                // layout and hides the logged-out one.
                activity.accountViewModel.fetchUser(activity, result.account, ProfileStateHandler(activity, 6))
            }
        }
    }


    private fun onTokenReceived(result: IAuthenticationResult)
    {

    }

    override fun onError(exception: MsalException?)
    {
        // errors whose message carries the code AADB2C90091 are not reported
        when(kind)
        {
            0 ->
            {
                // A null exception, or one whose message is null, reports nothing.
                when (exception)
                {
                    null -> return
                    else ->
                    {
                        val onFailure = ProfileStateHandler(activity, 3)
                        val message = exception.message ?: return
                        // Both sides are lowercased with Locale.ROOT so the match is
                        // case-insensitive and unaffected by the device locale.
                        if (!message.lowercase(Locale.ROOT).contains("AADB2C90091".lowercase(Locale.ROOT)))
                            onFailure(exception)
                    }
                }
            }
            1 ->
            {
                when (exception)
                {
                    null -> return
                    else ->
                    {
                        // All three handler kinds show the same classificacao_msg string and
                        // ignore the exception passed in.
                        val onFailure = ProfileStateHandler(activity, 4)
                        val message = exception.message ?: return
                        if (!message.lowercase(Locale.ROOT).contains("AADB2C90091".lowercase(Locale.ROOT)))
                            onFailure(exception)
                    }
                }
            }
            else ->
            {
                when (exception)
                {
                    null -> return
                    else ->
                    {
                        val onFailure = ProfileStateHandler(activity, 5)
                        val message = exception.message ?: return
                        if (!message.lowercase(Locale.ROOT).contains("AADB2C90091".lowercase(Locale.ROOT)))
                            onFailure(exception)
                    }
                }
            }
        }
    }


    override fun onCancel()
    {
        when(kind)
        {
            1 ->
            {
            }
            0 ->
            {
            }
            else ->
            {
            }
        }
    }

    private fun onLoginStarted()
    {
    }

    private fun onLogoutStarted()
    {
    }

    private fun onLoginRetry()
    {
    }
}
