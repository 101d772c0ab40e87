// Stands in for MSAL's PublicClientApplication (the Microsoft sign-in service can't be reached here): creating
// the multiple-account client gives a LocalPublicClientApplication, which signs in local accounts. The rest of
// MSAL (parameters, callbacks, accounts' interfaces, exceptions) is the real msal 4.10.0.
package com.microsoft.identity.client;

import android.content.Context;

public class PublicClientApplication {
    private PublicClientApplication() {
    }

    public static void createMultipleAccountPublicClientApplication(
            Context context, int configFileResourceId,
            IPublicClientApplication.IMultipleAccountApplicationCreatedListener listener) {
        listener.onCreated(new LocalPublicClientApplication());
    }
}
