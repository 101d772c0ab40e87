package builders;

import com.google.android.gms.common.api.Api;

/**
 * Stands in for the Play services client builders of the sign-in APIs (kind 6: Google sign-in,
 * kind 7: the auth proxy). Sign-in is a service the app can't reach here, so no client is built:
 * asking for one fails as the base builder does.
 */
public final class ClientBuilder extends Api.AbstractClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
