/*
 * Reacts to async operations started from the main activity. Operation 1242 (logged as a version
 * check) reads optional response fields and may update the shared retry count and API URL. For
 * status 425 or 666 it closes the activity and opens the update screen. Operation 3234 (sign-out)
 * posts a result runnable to the UI thread when the response Status is 200, with result code 0
 * after a successful call and 1 after an unsuccessful one. Every other operation code, and any
 * other failed operation, is ignored.
 */
package app.callbacks;

import android.content.Intent;

import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.UpdateAppActivity;

import app.photo.ApiConfig;
import app.photo.ImageLoader2;
import app.util.AppHelper;
import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AsyncOperation;

public final class MainAsyncCallback implements AsyncOperation.IAsyncOpCallback {

    public final MainActivity activity;

    public MainAsyncCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOperationComplete(int operationCode, JSONObject responseObj, boolean isSuccessful) {
        if (isSuccessful) {
            // Defaults for missing fields or JSON null values. Status 0 triggers no navigation,
            // and the message and URL are passed on as empty strings.
            int status = 0;
            String message = "";
            String url = "";

            switch (operationCode) {
                case 1242:
                    Logger2.log("OP_CHECK_VERSION");
                    try {
                        // A positive sId is copied into AppHelper.retryCount; zero or a negative
                        // value leaves it unchanged.
                        if (responseObj.has("sId") && responseObj.getInt("sId") > 0) {
                            AppHelper.retryCount = responseObj.getInt("sId");
                        }

                        if (responseObj.has("Message") && responseObj.get("Message") != JSONObject.NULL) {
                            message = responseObj.getString("Message");
                        }

                        if (responseObj.has("url") && responseObj.get("url") != JSONObject.NULL) {
                            url = responseObj.getString("url");
                        }

                        if (responseObj.has("Status") && responseObj.get("Status") != JSONObject.NULL) {
                            status = responseObj.getInt("Status");
                        }

                        // The prefix is appended only when the current URL does not already
                        // contain the "api" value, so repeated checks with the same value do not
                        // stack it. Example: apiUrl "base/" with api "v2" gives baseUrlPrefix
                        // "v2/" and apiUrl "base/v2/".
                        if (responseObj.has("api") && responseObj.get("api") != JSONObject.NULL && !ApiConfig.apiUrl.contains(responseObj.getString("api"))) {
                            ApiConfig.baseUrlPrefix = responseObj.getString("api") + "/";
                            ApiConfig.apiUrl += ApiConfig.baseUrlPrefix;
                        }

                        if (responseObj.has("regulamento")) {
                            responseObj.getString("regulamento");
                        }

                    } catch (JSONException e) {
                        // Fields read before the failing one keep their values, and the status
                        // checks below still run with them.
                        ImageLoader2.handleException(e);
                    }

                    // Status 425 sends both the message and the URL to the update screen, while
                    // 666 sends only the message. CLEAR_TOP and NEW_TASK start the update screen
                    // after the current activity has been finished.
                    if (status == 425) {
                        activity.finish();
                        Intent checkVersion = new Intent(activity, UpdateAppActivity.class);
                        checkVersion.putExtra("msg", message);
                        checkVersion.putExtra("url", url);
                        checkVersion.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        checkVersion.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(checkVersion);
                    } else if (status == 666) {
                        activity.finish();
                        Intent checkVersion = new Intent(activity, UpdateAppActivity.class);
                        checkVersion.putExtra("msg", message);
                        checkVersion.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        checkVersion.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(checkVersion);
                    }
                    break;

                case 3234:
                    Logger2.log("OP_ID_SING_OUT");
                    status = 0;
                    if (responseObj.has("Status")) {
                        try {
                            status = responseObj.getInt("Status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Posting through runOnUiThread runs the sign-out result on the main thread.
                    if (status == 200) {
                        activity.activity.runOnUiThread(new SignOutResultRunnable(this, 0));
                    }

                    break;

            }
        } else {

            // A failed sign-out call whose response still carries Status 200 produces a result,
            // with code 1 instead of 0.
            if (operationCode == 3234) {
                int status = 0;
                if (responseObj.has("Status")) {
                    try {
                        status = responseObj.getInt("Status");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (status == 200) {
                    activity.activity.runOnUiThread(new SignOutResultRunnable(this, 1));
                }

            }

        }
    }
}
