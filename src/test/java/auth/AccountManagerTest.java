/*
 * Walks a sign-in and then a sign-out through AccountManager's static state with an MSAL
 * multiple-account client. The client created from the activity is stored in
 * AccountManager.application. One callback records, on each success, the account count it sees and
 * then the result it got. The asserts can therefore check both the order of steps and what
 * AccountManager keeps afterwards.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    @Test
    public void signInReportsAfterAccountsReloadAndSignOutForgetsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The created listener writes the client into AccountManager's static field; creation
        // errors are dropped.
        PublicClientApplication.createMultipleAccountPublicClientApplication(activity, 0,
                new IPublicClientApplication.IMultipleAccountApplicationCreatedListener() {
                    @Override
                    public void onCreated(IMultipleAccountPublicClientApplication application) {
                        AccountManager.application = application;
                    }

                    @Override
                    public void onError(MsalException exception) {
                    }
                });
        final List<Object> heard = new ArrayList<>();
        AuthenticationCallback callback = new AuthenticationCallback() {
            @Override
            public void onSuccess(IAuthenticationResult result) {
                // The reload has already stored the account when the caller hears of the sign-in.
                heard.add(AccountManager.accounts.getValue().size());
                heard.add(result);
            }

            @Override
            public void onError(MsalException exception) {
                heard.add(exception);
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }
        };

        AccountManager.signIn(activity, AuthPolicy.SIGNUP, callback);

        // The test reads heard straight after signIn returns, so it counts on the callback having
        // fired by then; index 0 holds the account count, index 1 the result.
        assertEquals(1, heard.get(0));
        IAuthenticationResult result = (IAuthenticationResult) heard.get(1);
        assertEquals(result.getAccount().getId(), AccountManager.getCurrentAccount().getId());
        assertEquals(result.getAccount().getUsername(), AccountManager.getAccountJson().optString("email"));

        heard.clear();
        AccountManager.signOut(activity, callback);

        assertEquals(0, heard.get(0));
        // After sign-out the callback gets a null result and sees no accounts left, and the stored
        // account JSON is gone as well.
        assertNull(heard.get(1));
        assertNull(AccountManager.getAccountJson());
    }
}
