// Stands in for nothing of its own: it opens the package-private steps of msal's
// PublicClientApplicationConfiguration (context, merge, validation, token cache) to the native-auth
// configuration stand-in (c6.b_2), which lives in another package.
package com.microsoft.identity.client;

import android.content.Context;

import com.microsoft.identity.common.java.providers.oauth2.OAuth2TokenCache;

public final class ConfigurationAccess {
    private ConfigurationAccess() {
    }

    public static void setAppContext(PublicClientApplicationConfiguration config, Context context) {
        config.setAppContext(context);
    }

    public static void merge(PublicClientApplicationConfiguration config, PublicClientApplicationConfiguration other) {
        config.mergeConfiguration(other);
    }

    public static void validate(PublicClientApplicationConfiguration config) {
        config.validateConfiguration();
    }

    public static void setTokenCache(PublicClientApplicationConfiguration config, OAuth2TokenCache cache) {
        config.setOAuth2TokenCache(cache);
    }
}
