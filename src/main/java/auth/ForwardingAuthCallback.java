/*
 * Wraps an authentication callback so that its onSuccess waits for an account reload. Cancel and
 * error pass through, and success starts AccountManager.loadAccounts with a ResultForwarder that
 * holds the result.
 */
package auth;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

public final class ForwardingAuthCallback implements AuthenticationCallback {
    public final AuthenticationCallback callback;

    public ForwardingAuthCallback(AuthenticationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel() {
        this.callback.onCancel();
    }

    @Override
    public final void onError(MsalException exception) {
        this.callback.onError(exception);
    }

    @Override
    public final void onSuccess(IAuthenticationResult result) {
        IMultipleAccountPublicClientApplication application = AccountManager.application;
        // The wrapped callback then gets onSuccess with this result, or onError with the load's
        // exception if loading fails.
        AccountManager.loadAccounts(new ResultForwarder(this.callback, result));
    }
}
