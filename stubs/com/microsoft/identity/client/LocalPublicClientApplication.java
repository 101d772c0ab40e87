// Stands in for MSAL's multiple-account client (the Microsoft sign-in service can't be reached here): an
// interactive sign-in signs in a local account, named by the login hint when the app passes one, and issues
// it a token; silent token requests succeed for a signed-in account only; accounts are kept for the process
// and removed on sign-out. Callbacks run on the calling thread.
package com.microsoft.identity.client;

import android.app.Activity;

import com.microsoft.identity.client.claims.ClaimsRequest;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class LocalPublicClientApplication implements IMultipleAccountPublicClientApplication {
    static final String DEFAULT_USERNAME = "local-user";
    static final long TOKEN_LIFETIME_MS = 60 * 60 * 1000L;

    /** The signed-in accounts, shared by every client of the process, as a device's account store is. */
    private static final List<IAccount> ACCOUNTS = new ArrayList<>();

    static final class LocalAccount implements IAccount {
        private final String id;
        private final String username;
        private final String authority;

        LocalAccount(String username, String authority) {
            this.id = UUID.nameUUIDFromBytes(username.getBytes(StandardCharsets.UTF_8)).toString();
            this.username = username;
            this.authority = authority;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getAuthority() {
            return authority;
        }

        @Override
        public String getIdToken() {
            // No ID token is given here, unlike MSAL, whose accounts carry the one the sign-in
            // service returned.
            return null;
        }

        @Override
        public Map<String, ?> getClaims() {
            Map<String, Object> claims = new LinkedHashMap<>();
            claims.put("oid", id);
            claims.put("sub", id);
            claims.put("name", username);
            claims.put("emails", Collections.singletonList(username));
            return claims;
        }

        @Override
        public String getUsername() {
            return username;
        }

        @Override
        public String getTenantId() {
            return "local";
        }
    }

    static final class LocalResult implements IAuthenticationResult {
        private final String accessToken = "local." + UUID.randomUUID();
        private final Date expiresOn = new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MS);
        private final UUID correlationId = UUID.randomUUID();
        private final IAccount account;
        private final String[] scope;

        LocalResult(IAccount account, List<String> scopes) {
            this.account = account;
            this.scope = scopes == null ? new String[0] : scopes.toArray(new String[0]);
        }

        @Override
        public String getAccessToken() {
            return accessToken;
        }

        @Override
        public String getAuthorizationHeader() {
            return "Bearer " + accessToken;
        }

        @Override
        public String getAuthenticationScheme() {
            return "Bearer";
        }

        @Override
        public Date getExpiresOn() {
            return expiresOn;
        }

        @Override
        public String getTenantId() {
            return account.getTenantId();
        }

        @Override
        public IAccount getAccount() {
            return account;
        }

        @Override
        public String[] getScope() {
            return scope;
        }

        @Override
        public UUID getCorrelationId() {
            return correlationId;
        }
    }

    private static IAccount signIn(String loginHint, String authority) {
        String username = loginHint == null || loginHint.isEmpty() ? DEFAULT_USERNAME : loginHint;
        synchronized (ACCOUNTS) {
            for (IAccount account : ACCOUNTS) {
                if (account.getUsername().equals(username)) {
                    return account;
                }
            }
            IAccount account = new LocalAccount(username, authority);
            ACCOUNTS.add(account);
            return account;
        }
    }

    private static IAccount find(String idOrUsername) {
        synchronized (ACCOUNTS) {
            for (IAccount account : ACCOUNTS) {
                if (account.getId().equals(idOrUsername) || account.getUsername().equals(idOrUsername)) {
                    return account;
                }
            }
        }
        return null;
    }

    private static IAuthenticationResult silent(IAccount account, List<String> scopes) throws MsalException {
        // Only the account's id is matched against the signed-in list; the scopes and authority
        // are ignored, where MSAL would look in its token cache and may refresh there.
        IAccount signedIn = account == null ? null : find(account.getId());
        if (signedIn == null) {
            throw new MsalUiRequiredException(MsalUiRequiredException.NO_ACCOUNT_FOUND, "No signed-in account matches.");
        }
        return new LocalResult(signedIn, scopes);
    }

    @Override
    public void acquireToken(AcquireTokenParameters parameters) {
        String hint = parameters.getLoginHint();
        if (hint == null && parameters.getAccount() != null) {
            hint = parameters.getAccount().getUsername();
        }
        // No prompt or browser appears, unlike MSAL's interactive flow: the account is signed in
        // at once, and a null or empty hint signs in local-user.
        IAccount account = signIn(hint, parameters.getAuthority());
        parameters.getCallback().onSuccess(new LocalResult(account, parameters.getScopes()));
    }

    @Override
    public void acquireToken(Activity activity, String[] scopes, String loginHint, AuthenticationCallback callback) {
        callback.onSuccess(new LocalResult(signIn(loginHint, null), Arrays.asList(scopes)));
    }

    @Override
    public void acquireToken(Activity activity, String[] scopes, AuthenticationCallback callback) {
        acquireToken(activity, scopes, null, callback);
    }

    @Override
    public IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters) throws MsalException {
        return silent(parameters.getAccount(), parameters.getScopes());
    }

    @Override
    public IAuthenticationResult acquireTokenSilent(String[] scopes, IAccount account, String authority)
            throws MsalException {
        return silent(account, Arrays.asList(scopes));
    }

    @Override
    public void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters) {
        try {
            parameters.getCallback().onSuccess(silent(parameters.getAccount(), parameters.getScopes()));
        } catch (MsalException e) {
            parameters.getCallback().onError(e);
        }
    }

    @Override
    public void acquireTokenSilentAsync(String[] scopes, IAccount account, String authority,
            SilentAuthenticationCallback callback) {
        try {
            callback.onSuccess(silent(account, Arrays.asList(scopes)));
        } catch (MsalException e) {
            callback.onError(e);
        }
    }

    @Override
    public void getAccounts(IPublicClientApplication.LoadAccountsCallback callback) {
        callback.onTaskCompleted(getAccounts());
    }

    @Override
    public List<IAccount> getAccounts() {
        synchronized (ACCOUNTS) {
            return new ArrayList<>(ACCOUNTS);
        }
    }

    @Override
    public void getAccount(String identifier, IMultipleAccountPublicClientApplication.GetAccountCallback callback) {
        callback.onTaskCompleted(find(identifier));
    }

    @Override
    public IAccount getAccount(String identifier) {
        return find(identifier);
    }

    @Override
    public void removeAccount(IAccount account, IMultipleAccountPublicClientApplication.RemoveAccountCallback callback) {
        removeAccount(account);
        callback.onRemoved();
    }

    @Override
    public boolean removeAccount(IAccount account) {
        if (account == null) {
            return false;
        }
        synchronized (ACCOUNTS) {
            IAccount signedIn = find(account.getId());
            return signedIn != null && ACCOUNTS.remove(signedIn);
        }
    }

    @Override
    public void acquireTokenWithDeviceCode(List<String> scopes, IPublicClientApplication.DeviceCodeFlowCallback callback,
            ClaimsRequest claimsRequest, UUID correlationId) {
        // The device code flow always fails here, where MSAL would hand the user a code to enter
        // elsewhere.
        callback.onError(new MsalClientException(MsalClientException.UNKNOWN_ERROR, "The device code flow needs the sign-in service."));
    }

    @Override
    public void acquireTokenWithDeviceCode(List<String> scopes, IPublicClientApplication.DeviceCodeFlowCallback callback) {
        acquireTokenWithDeviceCode(scopes, callback, null, null);
    }

    @Override
    public void acquireTokenWithDeviceCode(String[] scopes, IPublicClientApplication.DeviceCodeFlowCallback callback) {
        acquireTokenWithDeviceCode(Arrays.asList(scopes), callback, null, null);
    }

    @Override
    public PublicClientApplicationConfiguration getConfiguration() {
        // Null here, unlike MSAL, which returns the configuration the client was created with.
        return null;
    }

    @Override
    public boolean isSharedDevice() {
        // Always false here, whereas MSAL reports whether the device is in shared device mode.
        return false;
    }

    @Override
    public String generateSignedHttpRequest(IAccount account, PoPAuthenticationScheme scheme) throws MsalException {
        throw new MsalClientException(MsalClientException.UNKNOWN_ERROR, "Signed requests need the sign-in service.");
    }

    @Override
    public void generateSignedHttpRequest(IAccount account, PoPAuthenticationScheme scheme,
            IPublicClientApplication.SignedHttpRequestRequestCallback callback) {
        callback.onError(new MsalClientException(MsalClientException.UNKNOWN_ERROR, "Signed requests need the sign-in service."));
    }
}
