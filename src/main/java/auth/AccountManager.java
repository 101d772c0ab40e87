package auth;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.microsoft.identity.client.AcquireTokenParameters;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.Prompt;
import com.microsoft.identity.client.exception.MsalException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the multiple-account sign-in client once it is created, the accounts it last loaded and
 * the account the app works with. Every sign-in reloads the accounts before its caller hears of
 * it.
 */
public final class AccountManager {
   /**
    * The B2C tenant of the sign-in config (raw/auth_config_single_account_custom_policy); a
    * policy name follows it.
    */
   public static final String AUTHORITY_BASE = "https://login.example/tfp/tenant/";
   public static final String PROFILE_EDIT_POLICY = "B2C_1_ProfileEdit";
   public static final List<String> scopes = Arrays.asList("openid", "offline_access");

   public static IMultipleAccountPublicClientApplication application;
   public static final MutableLiveData<List<IAccount>> accounts = new MutableLiveData<>(new ArrayList<IAccount>());
   private static IAccount currentUser;

   private AccountManager() {
   }

   public static String authorityFor(String policy) {
      return AUTHORITY_BASE + policy + "/";
   }

   /**
    * Stores the client's accounts in accounts, then tells callback (which may be null). Nothing
    * runs before the client exists.
    */
   public static void loadAccounts(final IPublicClientApplication.LoadAccountsCallback callback) {
      if (application == null) {
         return;
      }
      application.getAccounts(new AccountsCallbackWrapper(callback));
   }

   /** The account set by setCurrentUser, else the first loaded one; null when none is signed in. */
   public static IAccount getCurrentAccount() {
      if (currentUser != null) {
         return currentUser;
      }
      List<IAccount> loaded = accounts.getValue();
      return loaded == null || loaded.isEmpty() ? null : loaded.get(0);
   }

   public static void setCurrentUser(IAccount account) {
      currentUser = account;
   }

   public static void signIn(Activity activity, AuthenticationCallback callback) {
      signIn(activity, AuthPolicy.SIGNIN, callback);
   }

   public static void signIn(Activity activity, AuthPolicy policy, AuthenticationCallback callback) {
      acquire(activity, authorityFor(policy.policyName), null, Prompt.LOGIN, new ForwardingAuthCallback(callback));
   }

   /** Runs the profile-edit flow for the current account; the caller hears once accounts reload. */
   public static void editProfile(Activity activity, AuthenticationCallback callback) {
      acquire(activity, authorityFor(PROFILE_EDIT_POLICY), getCurrentAccount(), Prompt.SELECT_ACCOUNT,
            new AccountLoadingAuthCallback(callback));
   }

   /**
    * Removes every signed-in account and forgets the current one; the caller gets onSuccess with
    * no result, or the first removal error (a null callback hears nothing).
    */
   public static void signOut(Activity activity, AuthenticationCallback callback) {
      currentUser = null;
      List<IAccount> loaded = accounts.getValue();
      try {
         for (IAccount account : loaded == null || application == null ? new ArrayList<IAccount>() : loaded) {
            application.removeAccount(account);
         }
      } catch (MsalException | InterruptedException e) {
         if (callback != null) {
            callback.onError(e instanceof MsalException ? (MsalException) e : null);
         }
         return;
      }
      loadAccounts(null);
      if (callback != null) {
         callback.onSuccess(null);
      }
   }

   /** The signed-in account as the server's setData expects it: id, e-mail and id token. */
   public static JSONObject buildJson() {
      JSONObject json = new JSONObject();
      IAccount account = getCurrentAccount();
      if (account != null) {
         try {
            json.put("id", account.getId());
            json.put("email", account.getUsername());
            json.put("id_token", account.getIdToken());
         } catch (JSONException e) {
            throw new IllegalStateException(e);
         }
      }
      return json;
   }

   /** buildJson's object, or null when no account is signed in. */
   public static JSONObject getAccountJson() {
      return getCurrentAccount() == null ? null : buildJson();
   }

   private static void acquire(Activity activity, String authority, IAccount account, Prompt prompt,
         AuthenticationCallback callback) {
      if (application == null) {
         return;
      }
      AcquireTokenParameters.Builder builder = new AcquireTokenParameters.Builder()
            .startAuthorizationFromActivity(activity)
            .fromAuthority(authority)
            .withScopes(scopes)
            .withPrompt(prompt)
            .withCallback(callback);
      if (account != null) {
         builder = builder.forAccount(account);
      }
      application.acquireToken(builder.build());
   }
}
