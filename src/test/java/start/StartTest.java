package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import br.talvoria.flamengo.MyApplication;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's start as its users see it, against the stand-in server. */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h640dp")
public class StartTest {
    @After
    public void tearDown() throws Exception {
        StartHarness.reset();
    }

    /** The simple name of the screen an intent opens. */
    private static String screen(Intent intent) {
        // Keeps only the text after the last dot, so ".start.StartMenuActivity" and a fully
        // qualified name both give "StartMenuActivity".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** The splash's next screen, from the launcher intent. */
    private static Intent afterSplash() throws Exception {
        // The server must be running before the splash opens, because starting it sets
        // app.api.base, the address the app sends its requests to.
        StartHarness.server();
        StartHarness.open(StartHarness.launcherIntent(""));
        return StartHarness.next(10000);
    }

    @Test
    public void withoutSavedUserTheSplashOpensSignIn() throws Exception {
        Intent next = afterSplash();
        assertNotNull(next);
        assertEquals("StartAzureSSOScreen", screen(next));
        assertTrue(StartHarness.server().served.contains("POST getVersion"));
    }

    @Test
    public void withSavedUserTheSplashOpensHomeFilledFromTheServer() throws Exception {
        StartHarness.server();
        StartHarness.saveUser();
        Intent next = afterSplash();
        assertEquals("StartMenuActivity", screen(next));
        Activity home = StartHarness.open(next);
        // Reads the expected title from the same seed the server answers with, so the check
        // follows the data instead of a fixed string.
        String title = StartHarness.server().data().getJSONObject("lists").getJSONObject("getHome").getJSONArray("items")
                .getJSONObject(0).getJSONObject("data").getString("titulo");
        String shown = StartHarness.describe(home);
        assertTrue(shown, shown.contains(title));
    }

    @Test
    public void signingInWithTheSingleSignOnOpensHome() throws Exception {
        StartHarness.server();
        Activity signIn = StartHarness.open(afterSplash());
        // Clicks the composition's node that shows "ENTRAR COM". The sign-in then posts to
        // fla_id/setData, and the next intent opens home.
        StartHarness.composition(signIn.getWindow().getDecorView()).click("ENTRAR COM");
        Intent next = StartHarness.next(10000);
        assertEquals("StartMenuActivity", screen(next));
        assertTrue(StartHarness.server().served.contains("POST fla_id/setData"));
        // The app keeps the session token the server gave.
        assertTrue(br.talvoria.flamengo.MainActivity.prefs.A("prts:token:11FsERC$*sdaQ!2", "").startsWith("session-"));
    }

    @Test
    public void aNewsPushOpensTheNewsFromTheServer() throws Exception {
        StartHarness.server();
        StartHarness.saveUser();
        // t=1 and idPush=7 become string extras on the launcher intent, as a push delivers them.
        // The splash's next screen is opened, and the screen after it is expected to be the news
        // screen.
        StartHarness.open(StartHarness.launcherIntent("t=1,idPush=7"));
        StartHarness.open(StartHarness.next(10000));
        Intent news = StartHarness.next(10000);
        assertEquals("CentralNoticiasActivity", screen(news));
        String title = StartHarness.server().data().getJSONObject("lists").getJSONObject("getNoticias").getJSONArray("items")
                .getJSONObject(0).getString("titulo");
        Activity screen = StartHarness.open(news);
        String shown = StartHarness.describe(screen);
        assertTrue(shown, shown.contains(title));
    }

    @Test
    public void anOldVersionOpensTheUpdateScreenWithTheStoreLink() throws Exception {
        // A minimum of 9.0.0 makes the version answer demand an update, and the update intent
        // carries the store link in its url extra.
        StartHarness.server().data().getJSONObject("version").put("minimum", "9.0.0");
        Intent update = afterSplash();
        assertEquals("UpdateAppActivity", screen(update));
        assertEquals("market://details?id=br.talvoria.flamengo", update.getStringExtra("url"));
    }

    @Test
    public void aBlockedVersionOpensTheUpdateScreenWithoutALink() throws Exception {
        StartHarness.server().data().getJSONObject("version").put("blocked", new JSONArray().put("4.53.0"));
        Intent blocked = afterSplash();
        assertEquals("UpdateAppActivity", screen(blocked));
        assertEquals("Esta versão do app foi bloqueada.", blocked.getStringExtra("msg"));
        // A blocked version gets only the message, with no url extra for the link to open.
        assertFalse(blocked.hasExtra("url"));
    }

    @Test
    public void aBlockedVersionsEmptyLinkOpensNothing() throws Exception {
        StartHarness.server().data().getJSONObject("version").put("blocked", new JSONArray().put("4.53.0"));
        Activity update = StartHarness.open(afterSplash());
        // As on a device: a screen that no app handles cannot be opened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        update.findViewById(br.talvoria.flamengo.R.id.update_link).performClick();
        // Only a short wait is needed, because the click should lead to no started screen at all.
        assertNull(StartHarness.next(500));
    }

    @Test
    public void withoutServerTheSplashSaysSoAndItsButtonRetries() throws Exception {
        // Starting and then stopping the server leaves app.api.base naming a port where nothing
        // listens, so the splash's request fails and it shows its error.
        StartHarness.server();
        StartHarness.stopServer();
        Activity splash = StartHarness.open(StartHarness.launcherIntent(""));
        View error = splash.findViewById(2131362050);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(splash.getString(br.talvoria.flamengo.R.string.error_generic),
                ((android.widget.TextView) splash.findViewById(2131362960)).getText().toString());
        // server() starts again on the port kept from the first start, so the base URL the app
        // already holds reaches it.
        StartHarness.server();
        splash.findViewById(2131362672).performClick();
        Intent next = StartHarness.next(10000);
        assertEquals("StartAzureSSOScreen", screen(next));
    }
}
