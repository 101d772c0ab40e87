// Stands in for msal's shrunk native-auth configuration (c6.b_2), which the served msal 4.10 lacks: a
// public client configuration whose package-private steps are reached through ConfigurationAccess;
// d merges another native-auth configuration over this one, b is its client id, c whether it uses the broker.
package c6;

import android.content.Context;

import com.microsoft.identity.client.ConfigurationAccess;
import com.microsoft.identity.client.PublicClientApplicationConfiguration;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2TokenCache;

public class b_2 extends PublicClientApplicationConfiguration {

    public void setAppContext(Context context) {
        ConfigurationAccess.setAppContext(this, context);
    }

    public void mergeConfiguration(PublicClientApplicationConfiguration other) {
        ConfigurationAccess.merge(this, other);
    }

    public void d(b_2 other) {
        ConfigurationAccess.merge(this, other);
    }

    public void validateConfiguration() {
        ConfigurationAccess.validate(this);
    }

    public void setOAuth2TokenCache(OAuth2TokenCache cache) {
        ConfigurationAccess.setTokenCache(this, cache);
    }

    public String b() {
        return getClientId();
    }

    public Boolean c() {
        return getUseBroker();
    }
}
