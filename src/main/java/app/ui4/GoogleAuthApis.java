/*
 * Defines the static Api named Auth.GOOGLE_SIGN_IN_API, built from ClientBuilder(6) and a new
 * client key.
 */
package app.ui4;

import builders.ClientBuilder;

import com.google.android.gms.common.api.Api;

public abstract class GoogleAuthApis {
    public static final Api GOOGLE_SIGN_IN_API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        GOOGLE_SIGN_IN_API = new Api("Auth.GOOGLE_SIGN_IN_API", new ClientBuilder(6), clientKey);
    }
}
