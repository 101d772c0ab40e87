// Stands in for Play services' GoogleApiAvailability (the real class asks the device for the Play services
// package and its signature, which no test device has): the services the app uses here are the local stand-ins
// beside this file, so it reports them available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    @Override
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Override
    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * An alert naming the error whose button starts the fix for requestCode; null when the user
     * can't resolve the error.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        if (!isUserResolvableError(errorCode)) {
            return null;
        }
        Intent fix = getErrorResolutionIntent(activity, errorCode, "d");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(getErrorString(errorCode))
                .setOnCancelListener(cancelListener);
        if (fix != null) {
            builder.setPositiveButton(android.R.string.ok, (d, which) -> activity.startActivityForResult(fix, requestCode));
        }
        return builder.create();
    }
}
