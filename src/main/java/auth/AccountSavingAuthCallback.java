/*
 * Authentication callback for a ProfileAuthCallback that holds back success until the accounts
 * reload. Cancel and error pass through, and onSuccess loads accounts through a
 * CallbackResultForwarder that then reports the original result.
 */
package auth;

import app.profile2.ProfileAuthCallback;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

public final class AccountSavingAuthCallback implements AuthenticationCallback {
   public final AuthenticationCallback callback;

   public AccountSavingAuthCallback(ProfileAuthCallback callback) {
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
      // The cast holds because the only constructor stores a ProfileAuthCallback in this field.
      AccountManager.loadAccounts(new CallbackResultForwarder((ProfileAuthCallback) this.callback, result));
   }
}
