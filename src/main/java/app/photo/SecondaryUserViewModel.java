package app.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import models.user.UserModel;

import org.json.JSONObject;

/**
 * The session flags the sign-in screens share, the check of a server reply and the click events
 * the screens send to analytics.
 */
public final class SecondaryUserViewModel {

    /** Set once a sign-in or sign-up has gone through in this process. */
    public static boolean loggedIn;

    /** A sign-in waits for the user's data; cleared with loginData once the data is in. */
    public static boolean loginPending;

    public static String loginData = "";

    /** Set when the server accepted the user id the sign-in returned. */
    public static boolean userIdValid;

    /** Set while one of the app's screens is shown; pushes then open their screen at once. */
    public static boolean isInForeground;

    private SecondaryUserViewModel() {
    }

    /**
     * A reply counts when its status was accepted and it carries no "error": {"status":200} and
     * true pass, {"status":200,"error":{...}} does not.
     */
    public static boolean isValidResponse(JSONObject response, boolean accepted) {
        return accepted && response != null && !response.has("error");
    }

    /** A tap on the item with the given id, logged under the event code: "click_21" with id 7. */
    public static void trackFirebaseClick(int code, int id, Context context) {
        Bundle params = new Bundle();
        params.putInt("id", id);
        FirebaseAnalytics.getInstance(context).logEvent("click_" + code, params);
    }

    /** A tap on an item that has a label instead of an id (a category name). */
    public static void trackFirebaseLabeledClick(int code, Context context, String label) {
        Bundle params = new Bundle();
        params.putString("label", label == null ? "" : label);
        FirebaseAnalytics.getInstance(context).logEvent("click_" + code, params);
    }

    /** An event with no item: its code alone. */
    public static void trackFirebaseEvent(Context context, int code) {
        FirebaseAnalytics.getInstance(context).logEvent("event_" + code, new Bundle());
    }

    /** The user's data is in after a sign-in: the sign-in no longer waits, and counts as done. */
    public static void onUserLoaded(UserModel user) {
        loginPending = false;
        loginData = "";
        loggedIn = user != null;
    }

    /** Logs the event code, then shows the screen again with the data as it is now. */
    public static void refresh(Activity activity, int code) {
        trackFirebaseEvent(activity, code);
        activity.recreate();
    }

    /** Opens a link in the app that handles it (the browser for web pages); an empty link does nothing. */
    public static void openLink(Activity activity, String link) {
        if (link == null || link.isEmpty()) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
