/*
 * Wraps an authentication callback so that success is reported only after the account list
 * reloads. Cancel and error pass straight through, while onSuccess starts
 * AccountManager.loadAccounts with a LoadedResultForwarder that holds the result.
 */
package auth;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

public final class AccountLoadingAuthCallback implements AuthenticationCallback {
   public final AuthenticationCallback callback;

   public AccountLoadingAuthCallback(AuthenticationCallback callback) {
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
      // The wrapped callback gets onSuccess with this result when loading completes, or onError if
      // loading fails.
      AccountManager.loadAccounts(new LoadedResultForwarder(this.callback, result));
   }
}
