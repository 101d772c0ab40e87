package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.ClickElement;
import br.talvoria.flamengo.MyApplication;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The sign-in and account jobs, each from the app's start, against the stand-in server. */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h640dp")
public class SignInJobsTest {
    @After
    public void tearDown() {
        StartHarness.reset();
    }

    /** The sign-in screen, as the splash opens it for a user with no saved account. */
    private static Activity signInScreen() throws Exception {
        StartHarness.server();
        StartHarness.open(StartHarness.launcherIntent(""));
        return StartHarness.open(StartHarness.next(10000));
    }

    private static LayoutNode tree(Activity activity) {
        return StartHarness.composition(activity.getWindow().getDecorView());
    }

    private static String shown(Activity activity) {
        return String.join("\n", tree(activity).texts());
    }

    /** Presses the clickable whose only text is [label] (the screen has "ENTRAR" and "ENTRAR COM"). */
    private static void press(Activity activity, String label) throws Exception {
        for (LayoutNode node : tree(activity).all()) {
            if (node.getModifier().elements().stream().anyMatch(e -> e instanceof ClickElement)
                    && node.texts().equals(java.util.List.of(label))) {
                node.getModifier().elements().stream().filter(e -> e instanceof ClickElement).map(e -> (ClickElement) e)
                        .findFirst().get().getOnClick().invoke();
                StartHarness.settle(1000);
                return;
            }
        }
        throw new AssertionError("no \"" + label + "\" in " + shown(activity));
    }

    /** Ticks "Manter Conectado": the clickable box in the row of that label. */
    private static void keepConnected(Activity activity) {
        LayoutNode row = tree(activity).all().stream().filter(n -> n.texts().equals(java.util.List.of("Manter Conectado")))
                .findFirst().get();
        row.all().stream().flatMap(n -> n.getModifier().elements().stream()).filter(e -> e instanceof ClickElement)
                .map(e -> (ClickElement) e).findFirst().get().getOnClick().invoke();
    }

    /** The screen the app opens after the splash on its next start. */
    private static String nextStart() throws Exception {
        StartHarness.open(StartHarness.launcherIntent(""));
        return screen(StartHarness.next(10000));
    }

    /** Types the e-mail and password into the sign-in form and presses ENTRAR. */
    private static void signIn(Activity screen, String email, String password) throws Exception {
        tree(screen).type(0, email);
        tree(screen).type(1, password);
        StartHarness.settle(100);
        press(screen, "ENTRAR");
    }

    /** Signs in with the e-mail and password, then opens the profile from the home toolbar's picture. */
    private static Activity profile(String email, String password) throws Exception {
        signIn(signInScreen(), email, password);
        StartHarness.open(StartHarness.next(10000)).findViewById(2131363097).performClick();
        return StartHarness.open(StartHarness.next(5000));
    }

    /** Presses the view that shows [text] in a screen made of views, or its nearest clickable parent. */
    private static void clickText(Activity activity, String text) throws Exception {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View view = found.get(0);
        while (!view.hasOnClickListeners()) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        StartHarness.settle(500);
    }

    private static JSONObject user(String id) throws Exception {
        org.json.JSONArray users = StartHarness.server().data().getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("id").equals(id)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static JSONObject signinData() throws Exception {
        return StartHarness.server().data().getJSONObject("signin");
    }

    @Test
    public void aSignOnAccountWhoseEmailIsLinkedElsewhereShowsTheServersMessageAndNoLoading() throws Exception {
        StartHarness.server().data().getJSONArray("users")
                .put(new JSONObject().put("id", "150").put("ssoId", "sso-150").put("email", "local-user").put("password", "x"));
        Activity screen = signInScreen();
        tree(screen).click("ENTRAR COM");
        StartHarness.settle(1000);
        String shown = shown(screen);
        assertTrue(shown, shown.contains(signinData().getString("otherSignOn")));
        assertFalse(shown, shown.contains("Carregando"));
    }

    @Test
    public void signingInWithEmailAndPasswordOpensHome() throws Exception {
        Activity screen = signInScreen();
        signIn(screen, "ana@example.com", "aurora-2026");
        assertEquals("StartMenuActivity", screen(StartHarness.next(10000)));
        assertTrue(br.talvoria.flamengo.MainActivity.prefs.A("prts:user:11FsERsC$*sdaQ!2", "").contains("Ana Torcedora"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        Activity screen = signInScreen();
        signIn(screen, "ana@example.com", "wrong");
        String shown = shown(screen);
        assertTrue(shown, shown.contains(StartHarness.server().data().getJSONObject("messages").getString("badLogin")));
    }

    @Test
    public void unticked_keepConnected_theNextStartAsksForSignInAgain_ticked_itOpensHome() throws Exception {
        Activity screen = signInScreen();
        signIn(screen, "ana@example.com", "aurora-2026");
        assertEquals("StartMenuActivity", screen(StartHarness.next(10000)));
        assertEquals("StartAzureSSOScreen", nextStart());

        screen = StartHarness.open(StartHarness.launcherIntent(""));
        screen = StartHarness.open(StartHarness.next(10000));
        keepConnected(screen);
        signIn(screen, "ana@example.com", "aurora-2026");
        assertEquals("StartMenuActivity", screen(StartHarness.next(10000)));
        assertEquals("StartMenuActivity", nextStart());
    }

    @Test
    public void skippingSignInEntersHomeAsAGuest() throws Exception {
        Activity screen = signInScreen();
        tree(screen).click("Pular");
        StartHarness.settle(1000);
        assertEquals("StartMenuActivity", screen(StartHarness.next(10000)));
        assertEquals("g1", signinData().getJSONArray("guests").getJSONObject(0).getString("id"));
        assertTrue(br.talvoria.flamengo.MainActivity.prefs.A("prts:user:11FsERsC$*sdaQ!2", "").contains("Visitante"));
    }

    @Test
    public void forgotPasswordShowsTheServersAnswerForAKnownAndAnUnknownEmail() throws Exception {
        Activity screen = signInScreen();
        tree(screen).type(0, "bruno@example.com");
        StartHarness.settle(100);
        tree(screen).click("ESQUECI MINHA SENHA");
        StartHarness.settle(1000);
        assertTrue(shown(screen), shown(screen).contains(String.format(signinData().getString("recoverySent"), "bruno@example.com")));
        assertEquals("bruno@example.com", signinData().getJSONArray("sentMail").getString(0));

        press(screen, "OK");
        tree(screen).type(0, "nobody@example.com");
        StartHarness.settle(100);
        tree(screen).click("ESQUECI MINHA SENHA");
        StartHarness.settle(1000);
        assertTrue(shown(screen), shown(screen).contains(signinData().getString("unknownEmail")));
        assertEquals(1, signinData().getJSONArray("sentMail").length());
    }

    @Test
    public void backOnTheSignInScreenOffersToResendTheEmailAndSendsIt() throws Exception {
        Activity screen = signInScreen();
        tree(screen).type(0, "ana@example.com");
        StartHarness.settle(100);
        ((androidx.activity.ComponentActivity) screen).getOnBackPressedDispatcher().onBackPressed();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(br.talvoria.flamengo.R.string.ALERTA_REENVIAR_EMAIL_CONFIRMACAO),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StartHarness.settle(1000);
        assertEquals("ana@example.com", signinData().getJSONArray("sentMail").getString(0));
        assertTrue(shown(screen), shown(screen).contains(String.format(signinData().getString("recoverySent"), "ana@example.com")));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aTapOnTheBannerAsksForTheAdminModuleAndShowsThatItIsNotInstalled() throws Exception {
        Activity screen = signInScreen();
        tree(screen).click("Logo");
        StartHarness.settle(1000);
        // The feature-delivery library finds no "admin" module and no store to install it from: the code's error dialog.
        assertTrue(shown(screen), shown(screen).contains("Erro ao carregar módulo: -14"));
        press(screen, "OK");
        assertFalse(shown(screen), shown(screen).contains("Erro ao carregar"));
    }

    @Test
    public void registeringThroughTheSignOnOpensHomeAsTheNewUser() throws Exception {
        Activity screen = signInScreen();
        int users = StartHarness.server().data().getJSONArray("users").length();
        tree(screen).click("Crie Aqui!");
        assertEquals("StartMenuActivity", screen(StartHarness.next(10000)));
        assertEquals(users + 1, StartHarness.server().data().getJSONArray("users").length());
    }

    @Test
    public void aPartnersFirstAccessThroughTheSignOnOpensHome() throws Exception {
        Activity screen = signInScreen();
        tree(screen).click("Clique Aqui!");
        assertEquals("StartMenuActivity", screen(StartHarness.next(10000)));
        assertTrue(StartHarness.server().served.contains("POST fla_id/setData"));
    }

    @Test
    public void changingThePasswordFromTheProfileKeepsTheNewOneForTheNextSignIn() throws Exception {
        clickText(profile("ana@example.com", "aurora-2026"), "ALTERAR SENHA");
        Activity change = StartHarness.open(StartHarness.next(5000));
        tree(change).type(0, "aurora-2026");
        tree(change).type(1, "nova-2027");
        tree(change).type(2, "nova-2027");
        press(change, "SALVAR");
        assertTrue(shown(change), shown(change).contains(signinData().getString("passwordChanged")));
        assertEquals("nova-2027", user("101").getString("password"));

        signIn(signInScreen(), "ana@example.com", "nova-2027");
        assertEquals("StartMenuActivity", screen(StartHarness.next(10000)));
    }

    @Test
    public void deletingTheAccountFromTheProfileRemovesItAndSignsOut_aWrongPasswordShowsTheServersMessage() throws Exception {
        clickText(profile("ana@example.com", "aurora-2026"), "EXCLUIR CONTA");
        Activity delete = StartHarness.open(StartHarness.next(5000));
        tree(delete).click("PROSSEGUIR");
        StartHarness.settle(500);
        tree(delete).type(0, "wrong");
        tree(delete).click("SIM, QUERO EXCLUIR MINHA CONTA");
        StartHarness.settle(1000);
        assertTrue(shown(delete), shown(delete).contains(signinData().getString("wrongPassword")));
        press(delete, "OK");

        tree(delete).type(0, "aurora-2026");
        tree(delete).click("SIM, QUERO EXCLUIR MINHA CONTA");
        StartHarness.settle(1000);
        assertEquals(null, user("101"));
        assertTrue(StartHarness.server().sessions.isEmpty() || StartHarness.server().sessions.values().stream()
                .noneMatch(session -> "101".equals(session.optString("userId"))));
        tree(delete).click("SAIR");
        StartHarness.settle(500);
        assertEquals("PrepareSplash", screen(StartHarness.next(5000)));
        assertEquals("", br.talvoria.flamengo.MainActivity.prefs.A("prts:user:11FsERsC$*sdaQ!2", ""));
    }

    @Test
    public void signingOutFromTheProfileClosesTheSessionAndTheSignOnAndTheNextStartAsksForSignIn() throws Exception {
        tree(signInScreen()).click("ENTRAR COM");
        StartHarness.open(StartHarness.next(10000)).findViewById(2131363097).performClick();
        features.profile.ui.activity.ProfileCompatActivity profile =
                (features.profile.ui.activity.ProfileCompatActivity) StartHarness.open(StartHarness.next(5000));
        int session = app.util.AppHelper.retryCount;
        assertTrue(StartHarness.server().sessions.containsKey(session));
        profile.getBinding().socialLogoutButton.performClick();
        StartHarness.settle(1000);
        assertFalse(StartHarness.server().sessions.containsKey(session));
        assertTrue(auth.AccountManager.application.getAccounts().isEmpty());
        assertEquals("", br.talvoria.flamengo.MainActivity.prefs.A("prts:user:11FsERsC$*sdaQ!2", ""));
        assertEquals("SplashActivity", screen(StartHarness.next(5000)));
        assertEquals("StartAzureSSOScreen", nextStart());
    }

    @Test
    public void signingOutFromTheSideMenuClosesTheSessionAndTheSignOnAndOpensSignIn() throws Exception {
        tree(signInScreen()).click("ENTRAR COM");
        Activity home = StartHarness.open(StartHarness.next(10000));
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(2131362539))
                .setSelectedItemId(br.talvoria.flamengo.R.id.section_hub);
        StartHarness.settle(1000);
        int session = app.util.AppHelper.retryCount;
        clickText(home, "Sair");
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StartHarness.settle(1000);
        assertFalse(StartHarness.server().sessions.containsKey(session));
        assertTrue(auth.AccountManager.application.getAccounts().isEmpty());
        Intent signIn = StartHarness.next(5000);
        assertEquals("StartAzureSSOScreen", screen(signIn));
        StartHarness.open(signIn);
        assertEquals("", br.talvoria.flamengo.MainActivity.prefs.A("prts:user:11FsERsC$*sdaQ!2", ""));
        assertEquals("StartAzureSSOScreen", nextStart());
    }

    @Test
    public void leavingTheAppEndsItsSessionOnTheServer() throws Exception {
        StartHarness.saveUser();
        ActivityController<br.talvoria.flamengo.SplashActivity> splash =
                Robolectric.buildActivity(br.talvoria.flamengo.SplashActivity.class, StartHarness.launcherIntent("")).setup();
        ActivityController<br.talvoria.flamengo.StartMenuActivity> home =
                Robolectric.buildActivity(br.talvoria.flamengo.StartMenuActivity.class, StartHarness.next(10000)).setup();
        splash.pause().stop().destroy();
        StartHarness.settle(500);
        int session = app.util.AppHelper.retryCount;
        home.pause().stop();
        StartHarness.settle(1500);
        assertTrue(StartHarness.server().sessions.containsKey(session));
        home.start().resume();
        StartHarness.settle(1000);
        assertFalse(StartHarness.server().sessions.containsKey(session));
    }
}
