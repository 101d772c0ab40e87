/*
 * Authentication callback that passes cancel and error straight through and, on success, starts an
 * account reload with no callback before forwarding the result.
 */
package auth;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.exception.MsalException;

public final class ClearAccountAuthCallback implements AuthenticationCallback {
   public final AuthenticationCallback callback;

   public ClearAccountAuthCallback(AuthenticationCallback callback) {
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
      // Success is forwarded at once, without waiting for this reload to finish.
      AccountManager.loadAccounts(null);
      this.callback.onSuccess(result);
   }
}
