/*
 * Bridges creation of a multiple-account client application to a Kotlin coroutine. On creation it
 * stores the application in AccountManager.application, starts an account load with no callback
 * and resumes the continuation with Unit. On error it logs and also resumes with Unit, so the
 * waiting coroutine continues in both cases without an exception.
 */
package auth;

import core.SharedState;
import logging.Logger;

import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MultipleAccountCreatedListener implements IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
   public final Continuation continuation;

   public MultipleAccountCreatedListener(Continuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onCreated(IMultipleAccountPublicClientApplication application) {
      if (application != null) {
         // The application is stored before resuming, so code that runs after the continuation
         // resumes sees it.
         AccountManager.application = application;
         AccountManager.loadAccounts(null);
         Unit unit = Unit.INSTANCE;
         this.continuation.resumeWith(unit);
      }

   }

   @Override
   public final void onError(MsalException exception) {
      if (exception != null) {
         Logger logger = SharedState.logger;
         logger.getClass();
         Logger.error();
      }

      Unit unit = Unit.INSTANCE;
      this.continuation.resumeWith(unit);
   }
}
