/*
 * Drives the app's coin store, team store, coin balance and cashback screens under Robolectric.
 * Each test starts from the launcher intent and gets its data from StartHarness.server(). The
 * helpers set up that path: signIn puts the server's login answer into the app's preferences and
 * saved user, then pushHome, push and fromMenu follow the intents StartHarness.next yields to
 * reach a screen. tap, buy and text then act on that screen or read from it. Tests call
 * StartHarness.server() (or member) before signIn, and tearDown calls StartHarness.reset after
 * every test. Assertions check both the shown text and the server's own records, such as its
 * served request list and each user's coin count.
 */
package start;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.auth.callback.AuthManager;
import app.util.AppHelper;
import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.MyApplication;
import br.talvoria.flamengo.R;
import br.talvoria.flamengo.StartMenuActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.twitter.sdk.android.tweetcomposer.UiUtils;
import java.net.HttpURLConnection;
import java.net.URL;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The coin store, the team store, the coin balance and cashback, reached from the app's start. */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h640dp")
public class StoreJobsTest {
    /**
     * JUnit runs this after every test, including failing ones.
     */
    @After
    public void tearDown() {
        StartHarness.reset();
    }

    /**
     * Signs the seed's user in as the app's sign-in leaves it: the session token the server's login gives (the store's
     * requests carry it), the sign-on bearer and the saved user.
     */
    private static JSONObject signIn(int index) throws Exception {
        // The index picks a seed user; the tests below read index 0 as a user with 120 coins and
        // index 1 as one with 15.
        JSONObject user = StartHarness.server().data().getJSONArray("users").getJSONObject(index);
        // HttpURLConnection sends a request with output as a POST, so setDoOutput turns this call
        // into the login post.
        HttpURLConnection login = (HttpURLConnection) new URL(StartHarness.server().baseUrl() + "api/autenticacao/login").openConnection();
        login.setDoOutput(true);
        login.getOutputStream().write(new JSONObject().put("email", user.get("email")).put("password", user.get("password")).toString().getBytes(UTF_8));
        // Reading the input stream sends the request; the answer's "Object" holds the token read
        // here and the user fields that Gson turns into UserModel below.
        JSONObject signedIn = new JSONObject(new String(login.getInputStream().readAllBytes(), UTF_8)).getJSONObject("Object");
        // The server's token and the seed user's ssoId go into MainActivity.prefs before any
        // screen opens, because every screen is started only after signIn returns.
        MainActivity.prefs.F("prts:token:11FsERC$*sdaQ!2", signedIn.getString("token"));
        MainActivity.prefs.F("prts:token_sso:11FsERC$*sdaQ!2", user.getString("ssoId"));
        // UiUtils.token is a static field that outlives a single test, so it is cleared along with
        // the new sign-in.
        UiUtils.token = null;
        // The same login answer is parsed twice: once as JSON for the token, and once by Gson into
        // the saved UserModel.
        AuthManager.Companion.saveUser(RuntimeEnvironment.getApplication(), new com.google.gson.Gson().fromJson(signedIn.toString(), models.user.UserModel.class));
        MainActivity.prefs.F("keep_con_92sJf9238S", "true");
        // getJSONObject hands back the object held in the server's array, so callers can read the
        // coin count after the server changes it.
        return user;
    }

    /** The main screen a push with the payload opens from the launcher intent (through the splash), still resumed. */
    private static ActivityController<StartMenuActivity> pushHome(String payload) throws Exception {
        // The payload gets an idPush entry appended; for example, "t=13,v=201" becomes
        // "t=13,v=201,idPush=7".
        StartHarness.open(StartHarness.launcherIntent(payload + ",idPush=7"));
        // The main screen is built through a controller rather than StartHarness.open, so callers
        // such as homeRereadsTheBalanceAfterAPurchase keep it and can pause and resume it; setup()
        // takes it through create, start and resume.
        ActivityController<StartMenuActivity> home = Robolectric.buildActivity(StartMenuActivity.class, StartHarness.next(10000)).setup();
        StartHarness.settle(500);
        return home;
    }

    /** The screen a push with the payload opens. */
    private static Activity push(String payload) throws Exception {
        // The controller is dropped; the next intent is the one the main screen starts for the
        // push.
        pushHome(payload);
        return StartHarness.open(StartHarness.next(10000));
    }

    /** The screen an entry of the side menu's store group opens, from the launcher intent through the main screen. */
    private static Activity fromMenu(String entry) throws Exception {
        // An empty payload makes the launcher open the main screen with no push to follow.
        StartHarness.open(StartHarness.launcherIntent(""));
        StartMenuActivity shell = (StartMenuActivity) StartHarness.open(StartHarness.next(10000));
        ((BottomNavigationView) shell.findViewById(2131362539)).setSelectedItemId(R.id.section_hub);
        // The wait lets the hub section lay out its menu before the text lookups below.
        StartHarness.settle(1000);
        // The store group has to be expanded with "Loja" before its entries can be found by text.
        tap(shell.getWindow().getDecorView(), "Loja");
        tap(shell.getWindow().getDecorView(), entry);
        return StartHarness.open(StartHarness.next(10000));
    }

    private static String shown(Activity screen) {
        return StartHarness.describe(screen);
    }

    /** Taps the row or button that shows the text: its nearest ancestor that takes taps. */
    private static void tap(View root, String text) throws Exception {
        View view = StartHarness.find(root, text);
        // The climb stops at the first view with a click listener, which may be the text's own
        // view.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Every tap waits half a second so the screen's reaction lands before the next lookup or
        // assertion.
        StartHarness.settle(500);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Presses the purchase button and confirms in the card dialog. */
    private static void buy(Activity item) throws Exception {
        // The purchase button opens a confirmation dialog; the newest dialog is the one this click
        // just showed.
        item.findViewById(R.id.link).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_positive).performClick();
    }

    private static String latestDialogText() {
        // Refusals from the server appear in a dialog's tv text rather than in a toast.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void theCoinStoreShowsItsGroupsTheItemsBoughtAndTheBalance() throws Exception {
        StartHarness.server();
        signIn(0);
        // The payload t=9 leads to the coin store.
        Activity store = push("t=9");
        String shown = shown(store);
        for (String text : new String[] {"Experiências", "Tour pelo CT com o elenco", "Digitais", "Meus resgates", "Adquirido em 05-12"}) {
            assertTrue(shown, shown.contains(text));
        }
        // 120 is user 0's seed balance, shown with the plural label.
        assertEquals("120", text(store, R.id.vTot));
        assertEquals("moedas", text(store, R.id.abTot));
    }

    @Test
    public void searchingTheCoinStoreShowsOnlyWhatMatches() throws Exception {
        StartHarness.server();
        signIn(0);
        Activity store = push("t=9");
        ((EditText) store.findViewById(R.id.edtSearch)).setText("museu");
        // The filter takes effect only after this press, so the text alone is not enough.
        store.findViewById(R.id.imbClean).performClick();
        StartHarness.settle(1000);
        String shown = shown(store);
        assertTrue(shown, shown.contains("Visita ao museu do clube"));
        assertFalse(shown, shown.contains("Tour pelo CT com o elenco") || shown.contains("Digitais"));
    }

    @Test
    public void enterInTheCoinStoreSearchAsksForTheProductsOnce() throws Exception {
        StartHarness.server();
        signIn(0);
        Activity store = push("t=9");
        EditText search = store.findViewById(R.id.edtSearch);
        search.setText("museu");
        // Earlier getProdutos requests are counted first, so the assertion below measures only the
        // request that Enter triggers.
        long before = StartHarness.server().served.stream().filter("GET getProdutos"::equals).count();
        // Key down and key up are both sent, as a keyboard would; the test demands exactly one new
        // request, so reacting to both events would fail it.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        StartHarness.settle(1000);
        assertEquals(before + 1, StartHarness.server().served.stream().filter("GET getProdutos"::equals).count());
        assertTrue(shown(store), shown(store).contains("Visita ao museu do clube"));
    }

    @Test
    public void aProductShowsItsPricesAndTheCoinBalance() throws Exception {
        StartHarness.server();
        signIn(0);
        Activity store = push("t=9");
        tap(store.findViewById(R.id.vprd), "Visita ao museu do clube");
        Activity item = StartHarness.open(StartHarness.next(10000));
        String shown = shown(item);
        assertTrue(shown, shown.contains("Entrada para uma visita guiada ao museu."));
        assertEquals("50", text(item, R.id.price));
        // The second price, marked with an asterisk, is the member price.
        assertEquals("40*", text(item, R.id.st));
        assertEquals("120", text(item, R.id.coins));
    }

    @Test
    public void buyingWithCoinsDebitsThemAndShowsTheCouponAndTheNewBalance() throws Exception {
        // member(0) takes the place of server() here, and the assertions below treat user 0 as a
        // member.
        StartHarness.member(0);
        JSONObject ana = signIn(0);
        Activity item = push("t=13,v=201");
        buy(item);
        // While the order is out the purchase button is held.
        assertFalse(item.findViewById(R.id.link).isEnabled());
        StartHarness.settle(1500);
        // A member pays the member price (40 of 120 coins).
        assertEquals(80, ana.getInt("moedas"));
        assertEquals("Resgate concluído!", ShadowToast.getTextOfLatestToast());
        assertEquals("MUSEU-9003", text(item, R.id.coupon));
        assertEquals("80", text(item, R.id.coins));
        // The main screen is flagged to reread the balance after the purchase.
        assertTrue(MainActivity.instance.getBalancePending());
    }

    @Test
    public void aBalanceThatGrowsPastOneCoinIsLabelledInThePlural() throws Exception {
        // put returns the same user object, so the later change to 120 reaches the server's record
        // directly.
        JSONObject ana = StartHarness.server().data().getJSONArray("users").getJSONObject(0).put("moedas", 1);
        signIn(0);
        Activity item = push("t=13,v=201");
        assertEquals("1 moeda", text(item, R.id.coins) + " " + text(item, R.id.coinsLabel));
        // Coins earned elsewhere meanwhile; after a purchase the screen shows the server's balance.
        ana.put("moedas", 120);
        buy(item);
        StartHarness.settle(1500);
        // 120 − 50 = 70 with the normal price, so the balance shown comes from the server's answer
        // and not from the 1 shown before.
        assertEquals("70 moedas", text(item, R.id.coins) + " " + text(item, R.id.coinsLabel));
    }

    @Test
    public void tooFewCoinsShowTheServersRefusalAndKeepTheCoins() throws Exception {
        StartHarness.server();
        JSONObject bruno = signIn(1);
        Activity item = push("t=13,v=201");
        buy(item);
        StartHarness.settle(1500);
        // User 1 holds 15 coins and item 201 costs 50 for a non-member.
        assertEquals("Moedas insuficientes: você tem 15 e o item custa 50.", latestDialogText());
        assertEquals(15, bruno.getInt("moedas"));
        // After a refusal the purchase button is enabled again.
        assertTrue(item.findViewById(R.id.link).isEnabled());
    }

    @Test
    public void aMemberOnlyPriceStaysLockedForOthersInTheAppAndOnTheServer() throws Exception {
        StartHarness.server();
        JSONObject bruno = signIn(1);
        Activity item = push("t=13,v=202");
        // Item 202 has a members-only price, so its button does not take taps for user 1.
        assertFalse(item.findViewById(R.id.link).isClickable());
        // A tap that reaches the button anyway is refused by the server.
        buy(item);
        StartHarness.settle(1500);
        assertEquals("Este preço é exclusivo para sócios torcedores.", latestDialogText());
        assertEquals(15, bruno.getInt("moedas"));
    }

    @Test
    public void theProductsRulesOpenInTheirDialog() throws Exception {
        StartHarness.server();
        signIn(0);
        Activity item = fromMenu("Produto em destaque");
        // The rules dialog loads its text into a WebView through loadDataWithBaseURL, so the check
        // reads that call's data.
        item.findViewById(R.id.id_7f0a00ac).performClick();
        StartHarness.settle(1000);
        ShadowWebView rules = shadowOf((android.webkit.WebView) ShadowDialog.getLatestDialog().findViewById(R.id.wv));
        assertTrue(rules.getLastLoadDataWithBaseURL().data.contains("Válido para uma pessoa"));
    }

    @Test
    public void aRedeemedCouponIsCopiedAndARedeemedFileDownloads() throws Exception {
        StartHarness.server();
        signIn(0);
        Activity store = push("t=9");
        // Both the store list and listFav show "Visita ao museu do clube", so the tap is confined
        // to the redeemed list.
        View mine = store.findViewById(R.id.listFav);
        tap(mine, "Visita ao museu do clube");
        Activity coupon = StartHarness.open(StartHarness.next(10000));
        assertEquals("MUSEU-9002", text(coupon, R.id.coupon));
        // A tap on the coupon code copies it to the clipboard.
        coupon.findViewById(R.id.coupon).performClick();
        ClipboardManager clipboard = (ClipboardManager) coupon.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("MUSEU-9002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(mine, "Papel de parede oficial");
        Activity file = StartHarness.open(StartHarness.next(10000));
        file.findViewById(R.id.buy).performClick();
        DownloadManager downloads = (DownloadManager) file.getSystemService(Context.DOWNLOAD_SERVICE);
        android.database.Cursor queued = downloads.query(new DownloadManager.Query());
        // The loop leaves id on the last row of the query, the most recently queued download.
        long id = -1;
        while (queued.moveToNext()) {
            id = queued.getLong(queued.getColumnIndexOrThrow("_id"));
        }
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        assertEquals("https://cdn.fanclub.example/loja/papel-de-parede.png", shadowOf(request).getUri().toString());
        // Marking the shadow request successful, then settling, lets the app's completion handling
        // show its toast.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        StartHarness.settle(1500);
        assertEquals("Download concluído", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBalanceIsShownOnTheTeamStore() throws Exception {
        StartHarness.server();
        signIn(0);
        // The payload t=25 leads to the team store.
        Activity teamStore = push("t=25");
        assertEquals("120", text(teamStore, R.id.number_moacoeslz));
    }

    @Test
    public void theTeamStoreFiltersByCategorySearchesAndOpensAProduct() throws Exception {
        StartHarness.server();
        signIn(0);
        Activity teamStore = fromMenu("Loja do time");
        assertTrue(shown(teamStore).contains("Camisa titular 2027"));
        tap(teamStore.getWindow().getDecorView(), "Acessórios");
        assertFalse(shown(teamStore).contains("Camisa titular 2027"));
        assertTrue(shown(teamStore).contains("Boné do clube"));
        // "Todas" clears the category filter, so the search below runs over every product.
        tap(teamStore.getWindow().getDecorView(), "Todas");
        ((EditText) teamStore.findViewById(R.id.descricao_desafio)).setText("reserva");
        // The search runs when image_produto is pressed, with the text in descricao_desafio.
        teamStore.findViewById(R.id.image_produto).performClick();
        StartHarness.settle(1000);
        assertFalse(shown(teamStore).contains("Camisa titular 2027"));
        tap(teamStore.getWindow().getDecorView(), "Camisa reserva 2027");
        // A product tap starts an intent carrying the shop's URL in the "link" extra.
        Intent product = StartHarness.next(10000);
        assertEquals("https://loja.fanclub.example/camisa-reserva", product.getStringExtra("link"));
    }

    @Test
    public void homesStoreButtonsDoNothingOfTheirOwn() throws Exception {
        StartHarness.server();
        signIn(0);
        // t=-1 leads to no screen past the main one, so any intent seen afterwards comes from the
        // two buttons.
        Activity home = pushHome("t=-1").get();
        home.findViewById(R.id.id_7f0a009c).performClick();
        home.findViewById(R.id.id_7f0a00a0).performClick();
        // A null result means neither button started a screen within the wait.
        assertNull(StartHarness.next(500));
    }

    @Test
    public void homeRereadsTheBalanceAfterAPurchase() throws Exception {
        StartHarness.server();
        signIn(0);
        ActivityController<StartMenuActivity> home = pushHome("t=13,v=201");
        // The main screen is paused while the pushed item is bought, so resuming it later is what
        // triggers the balance reread.
        home.pause();
        Activity item = StartHarness.open(StartHarness.next(10000));
        buy(item);
        StartHarness.settle(1500);
        home.resume();
        StartHarness.settle(1500);
        // The resumed main screen asks the server for getSaldo.
        assertTrue(StartHarness.server().served.contains("GET getSaldo"));
        // A non-member pays the normal price (50 of 120 coins).
        assertEquals(70, AppHelper.getUserData().getMoedas());
    }

    @Test
    public void cashbackShowsThePartnersTheTotalTheTagAndThePopupPagingOncePerPage() throws Exception {
        StartHarness.server();
        signIn(0);
        Activity cashback = fromMenu("Cashback");
        StartHarness.settle(1500);
        String shown = shown(cashback);
        for (String text : new String[] {"Cashback do torcedor", "NOVO", "Compre nos parceiros", "LOJA OFICIAL", "POSTO RUBRO", "R$ ••••••"}) {
            assertTrue(shown, shown.contains(text));
        }
        // The click on id_7f0a055f reveals the hidden amounts.
        cashback.findViewById(R.id.id_7f0a055f).performClick();
        StartHarness.settle(500);
        shown = shown(cashback);
        assertTrue(shown, shown.contains("+16,45") && shown.contains("R$ +10,45"));
        // Exactly two getCashbackHome requests are allowed after the reveal, matching the test
        // name's one request per page.
        assertEquals(2, StartHarness.server().served.stream().filter("GET getCashbackHome"::equals).count());
    }

    @Test
    public void cashbacksInvitationActionsJoinAndOpenTheScreenTheyName() throws Exception {
        StartHarness.server();
        // User 1 has not joined the cashback, so t=32 shows the invitation.
        signIn(1);
        ActivityController<StartMenuActivity> home = pushHome("t=32");
        Intent opened = StartHarness.next(10000);
        Activity invitation = StartHarness.open(opened);
        assertTrue(shown(invitation).contains("Receba de volta parte do que gastar nos parceiros do clube."));
        tap(invitation.getWindow().getDecorView(), "Ir para a loja de moedas");
        assertTrue(invitation.isFinishing());
        // Robolectric does not return a finished activity's result by itself, so the result is
        // delivered to the main screen along with the intent that opened the invitation.
        shadowOf(home.get()).receiveResult(opened, shadowOf(invitation).getResultCode(), shadowOf(invitation).getResultIntent());
        assertEquals("br.talvoria.flamengo.LojaActivity", StartHarness.next(10000).getComponent().getClassName());

        // Opened again from home, as its side menu opens it.
        android.os.Bundle cashbackEntry = new android.os.Bundle();
        cashbackEntry.putInt("t", 32);
        // handlePushBundle takes a Bundle with "t" as an int, the same route the side menu uses.
        home.get().handlePushBundle(cashbackEntry);
        Activity again = StartHarness.open(StartHarness.next(10000));
        tap(again.getWindow().getDecorView(), "Quero participar");
        StartHarness.settle(1000);
        assertEquals("Pronto! Agora você participa do cashback.", ShadowToast.getTextOfLatestToast());
        // The server records the joined user under the key "102" in its cashback users.
        assertTrue(StartHarness.server().data().getJSONObject("store").getJSONObject("cashback").getJSONObject("users").has("102"));
        assertTrue(shown(again), shown(again).contains("FARMÁCIA CENTRAL"));
    }

    @Test
    public void cashbacksFooterOpensTheHelp() throws Exception {
        StartHarness.server();
        signIn(0);
        Activity cashback = push("t=32");
        StartHarness.settle(1000);
        tap(cashback.findViewById(R.id.fragment_footer), "Cashback do torcedor");
        Activity help = StartHarness.open(StartHarness.next(10000));
        StartHarness.settle(1000);
        assertTrue(shown(help), shown(help).contains("Como ganho cashback?"));
    }

    @Test
    public void cashbacksStatementShowsAllOrOneStoreAndHidesOrShowsAmounts() throws Exception {
        StartHarness.server();
        signIn(0);
        Activity cashback = push("t=32");
        StartHarness.settle(1000);
        // This click opens the statement, whose amounts stay masked until secretBtn is pressed.
        cashback.findViewById(R.id.id_7f0a01a9).performClick();
        StartHarness.settle(1000);
        String shown = shown(cashback);
        assertTrue(shown, shown.contains("COMPRA DO MÊS") && shown.contains("R$ ••••••"));
        cashback.findViewById(R.id.secretBtn).performClick();
        StartHarness.settle(500);
        assertTrue(shown(cashback), shown(cashback).contains("+16,45"));

        ((androidx.activity.ComponentActivity) cashback).getOnBackPressedDispatcher().onBackPressed();
        StartHarness.settle(1000);
        tap(cashback.getWindow().getDecorView(), "FARMÁCIA CENTRAL");
        shown = shown(cashback);
        assertTrue(shown, shown.contains("COMPRA DO MÊS"));
        // A single store's statement drops lines from other stores.
        assertFalse(shown, shown.contains("DESCONTO NO BONÉ"));
    }
}
