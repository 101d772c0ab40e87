/*
 * Checks the listener that finishes an MSAL client's creation during start-up. Given the created
 * client, the listener stores it in AccountManager, loads its accounts into
 * AccountManager.accounts and resumes the waiting coroutine. Java dynamic proxies implement the
 * MSAL interfaces for the test. A hand-written Continuation records the value the start is resumed
 * with.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.IPublicClientApplication;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsalStartTest {

    /** When the sign-in client is created at start, it is kept, its accounts are loaded, and the start goes on. */
    @Test
    public void createdClientIsKeptAndItsAccountsLoaded() {
        // Every call on this account returns null; the test only compares it by identity.
        IAccount account = (IAccount) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IAccount.class}, (p, m, a) -> null);
        IMultipleAccountPublicClientApplication client = (IMultipleAccountPublicClientApplication) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{IMultipleAccountPublicClientApplication.class}, (p, m, a) -> {
                    // Only getAccounts does anything: it completes the load callback at once with
                    // the single account, so the accounts are in place before onCreated returns.
                    if (m.getName().equals("getAccounts")) {
                        ((IPublicClientApplication.LoadAccountsCallback) a[0]).onTaskCompleted(Collections.singletonList(account));
                    }
                    return null;
                });
        Object[] resumedWith = new Object[1];
        Continuation<Unit> start = new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumedWith[0] = result;
            }
        };

        new MultipleAccountCreatedListener(start).onCreated(client);

        assertSame(client, AccountManager.application);
        List<IAccount> loaded = AccountManager.accounts.getValue();
        assertEquals(1, loaded.size());
        assertSame(account, loaded.get(0));
        // A successful resume arrives as the bare value, so the recorded object is Unit itself
        // rather than a wrapper.
        assertSame(Unit.INSTANCE, resumedWith[0]);
    }
}
