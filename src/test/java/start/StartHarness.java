package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import app.auth.callback.AuthManager;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.ApiServer;

/**
 * Runs the app as its users start it: the stand-in server on this machine, the app pointed at it by the
 * app.api.base setting, the manifest's launcher intent, then each screen the app opens in turn.
 */
final class StartHarness {
    /** One server per run: the app reads its base URL once (ApiConfig), so the port stays the same. */
    static ApiServer server;
    static int port;

    static ApiServer server() throws Exception {
        if (server == null) {
            server = ApiServer.start(ApiServer.defaultSeed(), port);
            port = Integer.parseInt(server.baseUrl().replaceAll("\\D+$", "").replaceAll(".*:", ""));
            System.setProperty("app.api.base", server.baseUrl());
        }
        return server;
    }

    static void stopServer() {
        server.stop();
        server = null;
    }

    /**
     * After a start, as if its process ended: the server back to its seed, Koin stopped (the next application starts
     * it), and the app's process-wide state that a start fills (the cached version answer, the shared application
     * and main screen, the session token its requests carry, the launch flag, the screens' guard, whether a screen is
     * shown) cleared, and the process lifecycle as a new process's: no activity started, no earlier application
     * observing it, started again by the next application's androidx.startup provider.
     */
    static void reset() {
        if (server != null) {
            stopServer();
        }
        androidx.lifecycle.LifecycleOwner process = androidx.lifecycle.ProcessLifecycleOwner.get();
        if (br.talvoria.flamengo.MyApplication.instance != null) {
            process.getLifecycle().removeObserver(br.talvoria.flamengo.MyApplication.instance);
        }
        ((androidx.lifecycle.LifecycleRegistry) process.getLifecycle()).setCurrentState(androidx.lifecycle.Lifecycle.State.CREATED);
        set(process.getClass(), process, "startedCounter", 0);
        set(process.getClass(), process, "resumedCounter", 0);
        set(process.getClass(), process, "pauseSent", true);
        set(process.getClass(), process, "stopSent", true);
        set(androidx.startup.AppInitializer.class, null, "sInstance", null);
        // The double-tap guard keeps, for the process, when each screen last opened; the next start's clock begins anew.
        try {
            java.lang.reflect.Field opened = guard.ActivityGuard.class.getDeclaredField("lastPassed");
            opened.setAccessible(true);
            ((java.util.Map<?, ?>) opened.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        br.talvoria.flamengo.MyApplication.appSettings = null;
        br.talvoria.flamengo.MyApplication.instance = null;
        br.talvoria.flamengo.MainActivity.instance = null;
        com.twitter.sdk.android.tweetcomposer.UiUtils.token = null;
        helpers.AppState.launched = false;
        app.photo.SecondaryUserViewModel.isInForeground = false;
    }

    /** Sets a library's private field, as a new process would have it. */
    private static void set(Class<?> type, Object owner, String name, Object value) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Makes the seed's account at the index a club member (no seed account is one): the user flagged a member and an
     * active plan on the CPF 123.456.789-09 in the member program's records, as the server holds a member's.
     */
    static JSONObject member(int index) throws Exception {
        JSONObject user = server().data().getJSONArray("users").getJSONObject(index);
        user.put("socioTorcedor", 1).put("socioStatus", "ATIVO");
        server().data().getJSONObject("profile").getJSONObject("members").put(user.getString("id"), new JSONObject()
                .put("cpf", "12345678909").put("tipo", "Ouro").put("status", "ATIVO").put("contratoAtivo", true)
                .put("cartoesIngresso", new JSONArray().put(new JSONObject().put("numero", "0001-2345").put("setor", "Norte")))
                .put("ultimoPagamento", new JSONArray().put(new JSONObject().put("data", "2026-12-01").put("valor", 49.9))));
        return user;
    }

    /** Saves the seed's first account as the signed-in user, the way the app's sign-in leaves it. */
    static void saveUser() throws Exception {
        JSONObject seed = server().data().getJSONArray("users").getJSONObject(0);
        // The server opens a session as it does for a sign-in: its token goes with each request (X-SMApiKey).
        JSONObject user = server().signedIn(seed).getJSONObject("Object");
        br.talvoria.flamengo.MainActivity.prefs.F("prts:token:11FsERC$*sdaQ!2", user.getString("token"));
        com.twitter.sdk.android.tweetcomposer.UiUtils.token = null;
        // A password sign-in marks the login as kept before it saves the user (the user key, not the temporary one).
        AuthManager.Companion.markTemporaryLogin(RuntimeEnvironment.getApplication());
        // The sign-on's bearer, as the sign-in keeps it (the server answers the profile by it).
        br.talvoria.flamengo.MainActivity.prefs.F("prts:token_sso:11FsERC$*sdaQ!2", seed.getString("ssoId"));
        AuthManager.Companion.saveUser(RuntimeEnvironment.getApplication(), new com.google.gson.Gson().fromJson(user.toString(), models.user.UserModel.class));
        br.talvoria.flamengo.MainActivity.prefs.F("keep_con_92sJf9238S", "true");
    }

    /** The signed-in app started by a push with the given payload: the screen the main shell opens for it. */
    static Activity fromPush(String payload) throws Exception {
        server();
        saveUser();
        open(launcherIntent(payload));
        open(next(10000));
        return open(next(10000));
    }

    /** The manifest's launcher intent, with the given extras (a push's payload). */
    static Intent launcherIntent(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extras != null && !extras.isEmpty()) {
            for (String pair : extras.split(",")) {
                String[] kv = pair.split("=", 2);
                intent.putExtra(kv[0], kv[1]);
            }
        }
        return intent;
    }

    /** Starts the activity the intent names and lets it run until it has settled. */
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(500);
        return activity;
    }

    /** Runs the main looper (and the clock) while requests answer, for about the given time. */
    static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The next screen the app asks for (the system's permission request aside), waiting up to the given time; null when none. */
    static Intent next(long millis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (long waited = 0; waited < millis; waited += 50) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                return intent;
            }
            settle(50);
        }
        return null;
    }

    /** What the screen shows: its visible texts and buttons, and the texts of its compositions. */
    static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ComposeView) {
            for (String text : ((ComposeView) view).getRoot().texts()) {
                out.append("  text: ").append(text).append('\n');
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(view.isClickable() ? "  button: " : "  text: ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first shown text view whose text is the given one, under the view; null when none. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen's composition: the first ComposeView's tree. */
    static androidx.compose.ui.node.LayoutNode composition(View view) {
        if (view instanceof ComposeView) {
            return ((ComposeView) view).getRoot();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            androidx.compose.ui.node.LayoutNode found = composition(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Draws the screen into a PNG file. */
    static File screenshot(Activity activity, File folder) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        folder.mkdirs();
        File file = new File(folder, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }
}
