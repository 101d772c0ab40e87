/*
 * Defines the static Api named Auth.PROXY_API, built from ClientBuilder(7) and its own new client
 * key, along with one static PROXY_CLIENT instance created next to it.
 */
package app.ui4;

import builders.ClientBuilder;

import com.google.android.gms.common.api.Api;

public abstract class ProxyAuthApis {
    public static final Api PROXY_API;
    public static final com.google.android.gms.internal.auth.b_2 PROXY_CLIENT;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        PROXY_API = new Api("Auth.PROXY_API", new ClientBuilder(7), clientKey);
        PROXY_CLIENT = new com.google.android.gms.internal.auth.b_2();
    }
}
