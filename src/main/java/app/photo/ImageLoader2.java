package app.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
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

    public static void load(Context context, String url, ImageView view, BaseRequestOptions<?> options) {
        loadImage(context, url, view, options);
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

    /** A match's date-time as "dd/MM - HH:mm"; text that is not a date comes back unchanged. */
    public static String formatDateTime(String dateTime) {
        Date date = parseDate(dateTime);
        if (date == null) {
            return dateTime;
        }
        return new SimpleDateFormat("dd/MM - HH:mm", Locale.getDefault()).format(date);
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

    /** The text with its first letter upper-cased ("samsung" gives "Samsung"). */
    public static String capitalize(String text) {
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

    public static void track(Context context, int actionId) {
        trackEvent(actionId, 0, context);
    }

    /** As formatDate; the context is not needed for it. */
    public static String formatDate(Context context, String date) {
        return formatDate(date);
    }

    public static void track(int actionId, int itemId, Context context) {
        trackEvent(actionId, itemId, context);
    }

    public static void logAction(int actionId, int itemId, Context context) {
        trackEvent(actionId, itemId, context);
    }

    public static void fetch(int actionId, int itemId, Context context) {
        trackEvent(actionId, itemId, context);
    }

    public static void sendItemEvent(int actionId, int itemId, Context context) {
        trackEvent(actionId, itemId, context);
    }

    public static void sendEvent(Context context, int actionId) {
        trackEvent(actionId, 0, context);
    }

    public static void signal(Context context, int actionId) {
        trackEvent(actionId, 0, context);
    }

    public static void record(Context context, int actionId) {
        trackEvent(actionId, 0, context);
    }

    /** Writes an error the server reported to the log. */
    public static void showError(String message) {
        Logger2.logError(message);
    }

    /**
     * Links another app must open: any scheme but http and https (mailto:, tel:, intent:, market:)
     * and the Play store's pages.
     */
    public static boolean isExternalLink(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }
        if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https")) {
            return true;
        }
        return "play.google.com".equalsIgnoreCase(uri.getHost());
    }

    public static boolean shouldOpenExternally(String url) {
        return isExternalLink(url);
    }

    /** A path the server gave, made absolute against the server's address; absolute URLs stay. */
    public static String resolveUrl(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) {
            return path;
        }
        String base = ApiConfig.buildBaseUrl();
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static String resolveAudioUrl(String path) {
        return resolveUrl(path);
    }

    /** Forgets the pictures kept in memory at once and those on disk in the background (after a sign-out). */
    public static void clear(Context context) {
        final Glide glide = Glide.get(context);
        glide.clearMemory();
        new Thread(glide::clearDiskCache).start();
    }

    public static void reset(Context context) {
        clear(context);
    }

    /** No user record could be read: the session's flags go back to a fresh start and the pictures are forgotten. */
    public static void resetSession(Activity activity) {
        loaded = false;
        signedUp = false;
        resumedOnce = false;
        clear(activity);
    }

    /** The date part of a birth date ("1990-05-20T00:00:00" gives "1990-05-20"); "" without one. */
    public static String normalizeDn(String dn) {
        if (dn == null) {
            return "";
        }
        return dn.trim().split("[T ]", 2)[0];
    }

    public static boolean hasImage(models.user.UserModel user) {
        return user != null && user.getImg() != null && !user.getImg().isEmpty();
    }

    /** The wallet card can be made: the user has a picture, a name and a birth date. */
    public static boolean canSubmit(models.user.UserModel user) {
        return hasImage(user) && user.getNome() != null && !user.getNome().isEmpty()
                && !normalizeDn(user.getDn()).isEmpty();
    }

    /** An id of this device, the same on every call: derived from its build fingerprint, brand and model. */
    public static String deviceId() {
        String source = Build.BRAND + "/" + Build.MODEL + "/" + Build.FINGERPRINT;
        return java.util.UUID.nameUUIDFromBytes(source.getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString();
    }

    /** The view as drawn now, at its laid-out size. */
    public static android.graphics.Bitmap viewToBitmap(android.view.View view) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, view.getWidth()),
                Math.max(1, view.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /** The addresses in the src of each img tag of an HTML text, in order. */
    public static java.util.List<String> extractImageUrls(String html) {
        java.util.List<String> urls = new java.util.ArrayList<>();
        if (html == null) {
            return urls;
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern
                .compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']*)[\"']", java.util.regex.Pattern.CASE_INSENSITIVE)
                .matcher(html);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }

    /** Menu items with embed 3 show their link as openLink does. */
    public static void openImage(Context context, String url) {
        openLink(context, url);
    }

    /** The file path of a picked picture, from the media store's record of it. */
    public static String resolveImagePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return queryDataColumn(context, uri, null, null);
    }

    /** The file path of a picture picked through the documents provider ("image:42" looks up image 42). */
    public static String resolveDocumentPath(Context context, Uri uri) {
        String id = android.provider.DocumentsContract.getDocumentId(uri);
        String[] parts = id.split(":", 2);
        String number = parts.length == 2 ? parts[1] : parts[0];
        return queryDataColumn(context, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                android.provider.MediaStore.Images.Media._ID + "=?", new String[]{number});
    }

    public static String resolvePath(Context context, Uri uri) {
        return resolveImagePath(context, uri);
    }

    public static String resolvePathFallback(Context context, Uri uri) {
        return resolveDocumentPath(context, uri);
    }

    static String queryDataColumn(Context context, Uri uri, String selection, String[] args) {
        String column = android.provider.MediaStore.Images.Media.DATA;
        try (android.database.Cursor cursor = context.getContentResolver().query(uri, new String[]{column},
                selection, args, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new IllegalArgumentException("No file for " + uri);
            }
            return cursor.getString(cursor.getColumnIndexOrThrow(column));
        }
    }

    /** The photo turned upright as its EXIF orientation says (rotations and mirrorings). */
    public static android.graphics.Bitmap applyExifOrientation(android.graphics.Bitmap bitmap, int orientation) {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        switch (orientation) {
            case 2: matrix.setScale(-1, 1); break;
            case 3: matrix.setRotate(180); break;
            case 4: matrix.setScale(1, -1); break;
            case 5: matrix.setRotate(90); matrix.postScale(-1, 1); break;
            case 6: matrix.setRotate(90); break;
            case 7: matrix.setRotate(-90); matrix.postScale(-1, 1); break;
            case 8: matrix.setRotate(-90); break;
            default: return bitmap;
        }
        return android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The photo mirrored left to right, as a front camera's picture is seen on its screen. */
    public static android.graphics.Bitmap transformBitmap(android.graphics.Bitmap bitmap) {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setScale(-1, 1);
        return android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Fills a sponsor card: the card takes the given background, and the sponsor's pictures are
     * stacked in it, the first one shown; with more than one, they take turns sliding in on the
     * handler (ImageSlideshowRunnable), the next one every two seconds.
     */
    public static void loadSponsorImage(Context context, data.SponsorData sponsor, android.view.View card,
            android.os.Handler handler, int backgroundRes) {
        card.setBackgroundResource(backgroundRes);
        data.SponsorInfoData info = sponsor.getData();
        if (info == null || info.getImagens() == null || info.getImagens().isEmpty()) {
            return;
        }
        android.widget.FrameLayout frame = new android.widget.FrameLayout(context);
        java.util.ArrayList<ImageView> views = new java.util.ArrayList<>();
        for (String url : info.getImagens()) {
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            image.setVisibility(views.isEmpty() ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            loadImage(context, url, image);
            frame.addView(image);
            views.add(image);
        }
        ((android.view.ViewGroup) card).addView(frame);
        if (views.size() > 1) {
            Runnable[] next = new Runnable[1];
            next[0] = new ImageSlideshowRunnable(views, new int[]{0}, new int[]{1}, new int[]{0}, handler, next);
            handler.postDelayed(next[0], 2000L);
        }
    }
}
