/*
 * Account-load callback that holds an authentication result and, once the load ends, reports to
 * the wrapped callback either success with the stored result or the load's error.
 */
package auth;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.util.List;

public final class LoadedResultForwarder implements IPublicClientApplication.LoadAccountsCallback {
   public final AuthenticationCallback callback;
   public final IAuthenticationResult result;

   public LoadedResultForwarder(AuthenticationCallback callback, IAuthenticationResult result) {
      this.callback = callback;
      this.result = result;
   }

   @Override
   public final void onError(MsalException exception) {
      this.callback.onError(exception);
   }

   @Override
   public final void onTaskCompleted(List result) {
      // Ignores the loaded list and passes on the stored field, not the parameter of the same
      // name.
      this.callback.onSuccess(this.result);
   }
}
