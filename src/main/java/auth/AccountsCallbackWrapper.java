/*
 * Account-load callback that publishes the loaded accounts to AccountManager.accounts, logs, and
 * then forwards to an optional wrapped callback, which may be null. Errors are logged when present
 * and passed on as well.
 */
package auth;

import core.SharedState;
import logging.Logger;

import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AccountsCallbackWrapper implements IPublicClientApplication.LoadAccountsCallback {
    public final IPublicClientApplication.LoadAccountsCallback callback;

    public AccountsCallbackWrapper(IPublicClientApplication.LoadAccountsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(MsalException exception) {
        // A null exception skips logging but is still forwarded below.
        if (exception != null) {
            Logger logger = SharedState.logger;
            logger.getClass();
            Logger.error();
        }

        IPublicClientApplication.LoadAccountsCallback wrapped = this.callback;
        if (wrapped != null) {
            wrapped.onError(exception);
        }

    }

    @Override
    public final void onTaskCompleted(List result) {
        // A null result does nothing: the shared list keeps its old value and the wrapped callback
        // is not called.
        if (result != null) {
            IMultipleAccountPublicClientApplication application = AccountManager.application;
            // toList copies the result into a new list, so later changes to the loaded list do not
            // reach the stored value, while the wrapped callback still gets the original list.
            List accounts = CollectionsKt.toList((Iterable) result);
            AccountManager.accounts.setValue(accounts);
            Logger logger = SharedState.logger;
            result.size();
            Object[] arguments = new Object[0];
            logger.getClass();
            Logger.log(arguments);
            IPublicClientApplication.LoadAccountsCallback wrapped = this.callback;
            if (wrapped != null) {
                wrapped.onTaskCompleted(result);
            }
        }

    }
}
