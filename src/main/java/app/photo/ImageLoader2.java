package app.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import androidx.browser.customtabs.CustomTabsIntent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import logging.Logger2;

import br.talvoria.flamengo.R;
import data.SponsorData;

/**
 * The app's shared helpers: image loading into views, the dates shown on screens, checks of
 * typed input, error logging, and process-wide flags of the session.
 */
public final class ImageLoader2 {
    /** Whether the app records the user's sessions (start and end) while it is open. */
    public static boolean sessionEnabled;
    /** Set once the splash has handed the launch over. */
    public static boolean launchCompleted;
    public static boolean loaded;
    public static boolean resumedOnce;
    public static boolean signedUp;
    public static String lastUrl = "";

    private ImageLoader2() {
    }

    /** Loads the picture at url into the view; a null or empty url leaves the view as it is. */
    public static void loadImage(Context context, String url, ImageView view) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Glide.with(context).load(url).into(view);
    }

    /** As loadImage, with the request options the caller built (placeholder, cache, shape). */
    public static void loadImage(Context context, String url, ImageView view, BaseRequestOptions<?> options) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void loadImageWithOptions(Context context, String url, ImageView view, BaseRequestOptions<?> options) {
        loadImage(context, url, view, options);
    }

    public static void load(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadIcon(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void show(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    /** Loads without keeping the view's old picture while the new one arrives. */
    public static void loadImageWithoutPlaceholder(Context context, String url, ImageView view) {
        view.setImageDrawable(null);
        loadImage(context, url, view);
    }

    /** Opens the page in a browser tab shown over the app (navigation links with embed "3"). */
    public static void openLink(Context context, String url) {
        new CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url));
    }

    /**
     * Turns a date between the server's year-first form and the screen's day-first form: the
     * three parts of the date (before any time part) are reversed and joined by "-". So
     * "1990-05-20" gives "20-05-1990" and "20/05/1990" gives "1990-05-20". Text that is not a
     * three-part date comes back unchanged.
     */
    public static String formatDate(String date) {
        if (date == null) {
            return "";
        }
        String day = date.trim().split("[T ]", 2)[0];
        String[] parts = day.split("[-/]");
        if (parts.length != 3) {
            return date;
        }
        return parts[2] + "-" + parts[1] + "-" + parts[0];
    }

    /** Parses the server's date-time ("yyyy-MM-ddTHH:mm:ss", or a space for the T); null if not one. */
    public static Date parseDate(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        String text = dateTime.trim().replace(' ', 'T');
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(text);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    /** Day and month as "dd/MM"; "--/--" without a date. */
    public static String formatDayMonth(Context context, Date date) {
        if (date == null) {
            return "--/--";
        }
        return new SimpleDateFormat("dd/MM", Locale.getDefault()).format(date);
    }

    /** Day, month and time of a server date-time as "dd/MM HH:mm"; "--/--" without a date. */
    public static String formatDateTime(String dateTime) {
        Date date = parseDate(dateTime);
        if (date == null) {
            return "--/--";
        }
        return new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault()).format(date);
    }

    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** The device as people know it: the model, led by its maker unless the model already names it. */
    public static String deviceName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    static String capitalize(String text) {
        if (text.isEmpty() || Character.isUpperCase(text.charAt(0))) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    public static void logError(Object error) {
        Logger2.logError(error);
    }

    /** Writes a server reply to the log. */
    public static void logResponse(Context context, JSONObject response) {
        Logger2.debug(response);
    }

    public static void logException(Throwable e) {
        Logger2.error(e);
    }

    public static void handleException(Throwable e) {
        Logger2.error(e);
    }

    /** The latest push token handed over by the messaging service. */
    public static String pushToken = "";

    /** A server reply passes when its Status is 200; the reply is logged either way. */
    public static boolean validateResponse(Context context, JSONObject response) {
        logResponse(context, response);
        return response != null && response.optInt("Status") == 200;
    }

    public static boolean handleResponse(Context context, JSONObject response) {
        return validateResponse(context, response);
    }

    public static boolean isResponseValid(Context context, JSONObject response) {
        return validateResponse(context, response);
    }

    public static boolean isValidResponse(Context context, JSONObject response) {
        return validateResponse(context, response);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void saveToken(String token) {
        pushToken = token;
    }

    /** Asks for the camera and storage permissions the photo screens use, under requestCode. */
    public static void requestPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
    }

    /** Records a user action by its id, with the id of the item it concerns (0 for none). */
    public static void trackEvent(int actionId, int itemId, Context context) {
        Bundle params = new Bundle();
        params.putInt("action", actionId);
        params.putInt("item", itemId);
        FirebaseAnalytics.getInstance(context).logEvent("action_" + actionId, params);
    }

    public static void trackEvent(Context context, int actionId) {
        trackEvent(actionId, 0, context);
    }

    public static void logEvent(int actionId, int itemId, Context context) {
        trackEvent(actionId, itemId, context);
    }

    public static void logEvent(Context context, int actionId) {
        trackEvent(actionId, 0, context);
    }

    /**
     * Shows a sponsor's images in the sponsor card: the first at once (over the placeholder), and
     * when there are more, the next one every 3 s through handler, round and round, until the
     * handler's callbacks are removed.
     */
    public static void loadSponsorImage(Context context, SponsorData sponsor, View card, Handler handler, int placeholder) {
        ImageView image = card.findViewById(R.id.sponsor_image);
        java.util.List<String> images = sponsor.getData().getImages();
        if (image == null || images.isEmpty()) {
            return;
        }
        image.setImageResource(placeholder);
        Runnable[] next = new Runnable[1];
        int[] shown = {0};
        next[0] = () -> {
            Glide.with(context).load(images.get(shown[0] % images.size())).placeholder(placeholder).into(image);
            shown[0]++;
            if (images.size() > 1) {
                handler.postDelayed(next[0], 3000L);
            }
        };
        next[0].run();
    }

    /** Forgets the signed-in user: both saved user records are removed from the app's store. */
    public static void clear(Context context) {
        com.google.android.datatransport.runtime.scheduling.persistence.d_2 store =
                new com.google.android.datatransport.runtime.scheduling.persistence.d_2(context);
        store.G("prts:user:11FsERsC$*sdaQ!2");
        store.G("prts:usertemporary:11FsERsC$*sdaQ!2");
    }

    public static void track(Context context, int actionId) {
        trackEvent(actionId, 0, context);
    }
}
