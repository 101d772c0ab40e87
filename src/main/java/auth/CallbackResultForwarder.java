/*
 * Account-load callback that carries an earlier authentication result to a ProfileAuthCallback. A
 * finished load reports that stored result as success, and a failed load reports the load error
 * instead.
 */
package auth;

import app.profile2.ProfileAuthCallback;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.util.List;

public final class CallbackResultForwarder implements IPublicClientApplication.LoadAccountsCallback {
    public final AuthenticationCallback callback;
    public final IAuthenticationResult result;

    public CallbackResultForwarder(ProfileAuthCallback callback, IAuthenticationResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void onError(MsalException exception) {
        this.callback.onError(exception);
    }

    @Override
    public final void onTaskCompleted(List result) {
        // The loaded list is ignored; only the result captured at construction is passed on.
        this.callback.onSuccess(this.result);
    }
}
