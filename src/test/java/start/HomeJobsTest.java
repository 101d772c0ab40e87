/*
 * Robolectric tests that start the app from its launcher intent, follow the splash into the home
 * shell (StartMenuActivity) as a signed-in user, and then check the shell's tabs, Back handling,
 * home feed, side menu, notifications, takeovers, tickets, museum, web pages, settings, push
 * messages and deep links. Every test goes through StartHarness: server() gives the server whose
 * JSON data a test may edit before a screen loads it, saveUser() stores the user, open() launches
 * an intent as an activity, next(ms) returns the next intent an activity started within the wait
 * (null when none), and settle(ms) lets queued work run. The private helpers find views by text or
 * type, read the page a web view last loaded, and name the screen an intent targets. tearDown
 * resets the harness after each test, so no state carries into the next one.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import br.talvoria.flamengo.MyApplication;
import br.talvoria.flamengo.R;
import br.talvoria.flamengo.StartMenuActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import features.services.MyFirebaseMessagingService;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The home shell's jobs from the app's start, against the stand-in server. */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h640dp")
public class HomeJobsTest {
    /**
     * Runs after every test, pass or fail, so the server, saved user and recorded intents of one
     * test cannot leak into the next.
     */
    @After
    public void tearDown() throws Exception {
        StartHarness.reset();
    }

    /** The intent the splash opens the shell with, as a signed-in user reaches it (with a push's extras, if any). */
    private static Intent toShell(String push) throws Exception {
        // The server and the user must exist before the splash runs, because the splash sends a
        // signed-in user to the shell.
        StartHarness.server();
        StartHarness.saveUser();
        // An empty push string means a plain launch; other tests pass extras such as "t=45" or
        // "t=37,v=66", which the splash forwards to the shell.
        StartHarness.open(StartHarness.launcherIntent(push));
        // The wait is long because the splash may hold the screen for a while before it starts the
        // shell.
        Intent shell = StartHarness.next(10000);
        // Fails here when the splash opened some other screen, so later steps never cast or drive
        // the wrong activity.
        assertEquals("StartMenuActivity", screen(shell));
        return shell;
    }

    /**
     * Opens the shell from the splash's intent, so the shell receives whatever push extras the
     * splash put on it.
     */
    private static StartMenuActivity shell(String push) throws Exception {
        return (StartMenuActivity) StartHarness.open(toShell(push));
    }

    /** Taps a bottom tab of the shell. */
    private static void tab(StartMenuActivity shell, int id) throws Exception {
        ((BottomNavigationView) shell.findViewById(2131362539)).setSelectedItemId(id);
        // Lets the newly selected tab's fragment attach and make its requests before the caller
        // asserts on it.
        StartHarness.settle(1000);
    }

    /**
     * Uses the decor view so searches cover the whole window, including the toolbar and bottom bar
     * as well as the fragment container.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the view showing the text: its nearest clickable parent. */
    private static void tap(View root, String text) throws Exception {
        // Text views inside rows and menus often have no click listener of their own, so the loop
        // climbs to the first ancestor that has one. This relies on some ancestor being clickable.
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Gives the click's handler time to start screens or expand groups before the caller
        // checks the result.
        StartHarness.settle(500);
    }

    /**
     * Depth-first and pre-order, returning the first match. Invisible and gone subtrees are
     * skipped, so a collapsed menu group's entries count as absent; the assertNull checks on
     * "Ranking" depend on this.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole text, including styled text, so a partial or
        // differently spelled label does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The ViewGroup check sits in the loop condition, so a plain view runs the loop zero times
        // and the method returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first visible view of the type under the root. */
    private static <T extends View> T first(View view, Class<T> type) {
        // Applies the same visibility rule as find, so a hidden web view or list is never picked.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The page the first web view under the root shows. */
    private static String page(View root) {
        // Robolectric's WebView shadow records each URL passed to loadUrl instead of rendering it;
        // this returns the last one recorded.
        return shadowOf(first(root, WebView.class)).getLastLoadedUrl();
    }

    private static String screen(Intent intent) {
        // For an explicit intent the greedy regex drops everything up to the last dot, so
        // "features.tickets.ui.screens.TicketsScreen" becomes "TicketsScreen". For an implicit
        // intent it returns the action, such as the settings action checked below.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static JSONObject home() throws Exception {
        // Tests read expected links and entries from this object, and some change it before
        // opening the shell so the edited data is what gets served.
        return StartHarness.server().data().getJSONObject("home");
    }

    /** The home feed's list, scrolled row by row down to the given position. */
    private static RecyclerView feedAt(StartMenuActivity shell, int position) throws Exception {
        // Takes the first visible list inside the fragment container, which on the home tab is the
        // feed.
        RecyclerView feed = first(shell.findViewById(R.id.fragments), RecyclerView.class);
        // Scrolls one row at a time, including the target row, and settles after each step, so
        // every row gets bound and reaching the end of a page can trigger the next page's request.
        for (int i = 0; i <= position; i++) {
            feed.scrollToPosition(i);
            StartHarness.settle(200);
        }
        return feed;
    }

    private static View row(RecyclerView feed, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // must scroll there through feedAt first.
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    // A. The shell's tabs and Back

    @Test
    public void theHomeTabShowsTheFeedAgain() throws Exception {
        StartMenuActivity shell = shell("");
        // Scrolling to row 5 reaches the end of the first page, so the next page gets requested
        // before the tab changes.
        feedAt(shell, 5);
        tab(shell, R.id.section_hub);
        // On the menu tab the feed's first headline must be gone from the screen.
        assertFalse(StartHarness.describe(shell).contains("Elenco se reapresenta no CT"));
        tab(shell, R.id.section_game);
        // The feed comes back from its first page, whatever page was read last, and pages again.
        assertNotNull(StartHarness.describe(shell), find(row(feedAt(shell, 0), 0), "Elenco se reapresenta no CT"));
        // Six or more rows show the second page loaded again after the feed restarted. The served
        // requests are the failure message, so a failed run shows what was requested.
        assertTrue(StartHarness.server().served.toString(), feedAt(shell, 5).getAdapter().getItemCount() >= 6);
    }

    @Test
    public void theTvTabShowsTheServersTvPage() throws Exception {
        StartMenuActivity shell = shell("");
        tab(shell, R.id.section_channel);
        // The TV tab first asks the server for its link, then loads entry "4" of the home links.
        assertTrue(StartHarness.server().served.contains("GET getLink"));
        // startsWith lets the shell add query parameters to the link.
        assertTrue(page(shell.findViewById(R.id.fragments)).startsWith(home().getJSONObject("links").getString("4")));
    }

    @Test
    public void prizesOpenFromTheCentreButtonAndTheirTab() throws Exception {
        StartMenuActivity shell = shell("");
        // Clicks a view by its raw resource id, then later reaches the same page through the tab,
        // so both routes must load home link "3".
        shell.findViewById(2131362218).performClick();
        StartHarness.settle(1000);
        String prizes = home().getJSONObject("links").getString("3");
        assertTrue(page(shell.findViewById(R.id.fragments)).startsWith(prizes));
        // Switching to the home tab first makes the later tab tap a real change of tab rather than
        // a repeat selection.
        tab(shell, R.id.section_game);
        tab(shell, R.id.controller_findout);
        assertTrue(page(shell.findViewById(R.id.fragments)).startsWith(prizes));
    }

    @Test
    public void backInAWebTabGoesBackInItsPageFirstThenAsksToLeave() throws Exception {
        StartMenuActivity shell = shell("");
        tab(shell, R.id.section_channel);
        WebView web = first(shell.findViewById(R.id.fragments), WebView.class);
        // The user follows a link in the page.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("https://www.fanclub.example/tv/jogo");
        shell.getOnBackPressedDispatcher().onBackPressed();
        StartHarness.settle(300);
        // Exactly one goBack call shows that the first Back went to the page and not to the shell.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // Any earlier dialog may be the latest one; the check only requires that no leave-the-app
        // prompt with that text appeared.
        assertNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shell.getString(R.string.erro_app)));
        // With the page's history used up, the second Back has to raise the prompt that asks to
        // leave.
        shell.getOnBackPressedDispatcher().onBackPressed();
        StartHarness.settle(300);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shell.getString(R.string.erro_app)));
    }

    @Test
    public void theNotificationPermissionIsAskedAndItsAnswerRegistersThePushToken() throws Exception {
        StartMenuActivity shell = shell("");
        // The shell asks for the notification permission as soon as it opens, with request code
        // 101.
        assertEquals(101, shadowOf(shell).getLastRequestedPermission().requestCode);
        // Robolectric shows no system dialog, so the test hands the granted answer straight to the
        // activity's callback.
        shell.onRequestPermissionsResult(101, new String[] {"android.permission.POST_NOTIFICATIONS"}, new int[] {PackageManager.PERMISSION_GRANTED});
        StartHarness.settle(1000);
        // Takes the first token the server received; a granted permission must arrive as
        // allow=true with a non-empty token.
        JSONObject token = StartHarness.server().pushTokens.values().iterator().next();
        assertTrue(token.getBoolean("allow"));
        assertFalse(token.getString("apns").isEmpty());
    }

    @Test
    public void screensOpenedWhileTheShellIsPausedOpenInTheirOwnHost() throws Exception {
        // An ActivityController is used instead of open() so the test can pause the shell itself;
        // setup() takes it through create, start and resume.
        ActivityController<StartMenuActivity> controller = Robolectric.buildActivity(StartMenuActivity.class, toShell("")).setup();
        StartHarness.settle(500);
        controller.pause();
        android.os.Bundle push = new android.os.Bundle();
        // Push bundles carry a screen type in "t" and a value in "v" as ints, just as the push
        // service delivers them.
        push.putInt("t", 21);
        push.putInt("v", 5);
        controller.get().handlePushBundle(push);
        // While paused, the shell starts a separate host activity for the pushed screen. The test
        // opens it and expects the game sheet inside it.
        Activity host = StartHarness.open(StartHarness.next(1000));
        Fragment sheet = ((androidx.fragment.app.FragmentActivity) host).getSupportFragmentManager().findFragmentByTag("GameBottomSheet");
        assertNotNull(sheet);
        // The same bundle is reused with new values, so only "t" and "v" change between the two
        // pushes.
        push.putInt("t", 35);
        push.putInt("v", 0);
        controller.get().handlePushBundle(push);
        Activity homeHost = StartHarness.open(StartHarness.next(1000));
        // In a host, the clubs button starts an intent that names the fragment class in
        // "fragment_class". The shell itself swaps the fragment instead, as the toolbar test below
        // shows.
        homeHost.findViewById(2131361979).performClick();
        Intent clubs = StartHarness.next(1000);
        assertEquals("fragments.ClubsFragment", clubs.getStringExtra("fragment_class"));
    }

    // B. The home feed

    @Test
    public void theHomeFeedLoadsItsNextPageAtItsEnd() throws Exception {
        StartMenuActivity shell = shell("");
        // Scrolling past the first page's end must fetch the next page, whose store item then
        // shows.
        RecyclerView feed = feedAt(shell, 5);
        assertTrue(StartHarness.server().served.toString(), feed.getAdapter().getItemCount() >= 6);
        assertTrue(StartHarness.describe(shell).contains("Loja oficial: camisa nova"));
    }

    @Test
    public void theToolbarOpensTheProfileAndTheClubs() throws Exception {
        StartMenuActivity shell = shell("");
        // The profile opens as its own activity, while the clubs button below changes the shell's
        // own fragment. The test checks the class held in navigator.c.
        shell.findViewById(2131363097).performClick();
        assertEquals("ProfileCompatActivity", screen(StartHarness.next(1000)));
        shell.findViewById(2131361979).performClick();
        StartHarness.settle(500);
        assertEquals("fragments.ClubsFragment", shell.navigator.c.getClass().getName());
    }

    @Test
    public void aNewsCardAndABannerPageOpenTheirNews() throws Exception {
        StartMenuActivity shell = shell("");
        RecyclerView feed = feedAt(shell, 0);
        // The news card of row 0 starts the news screen with id 1, taken from the served feed.
        row(feed, 0).findViewById(R.id.card_noticia).performClick();
        Intent news = StartHarness.next(1000);
        assertEquals("NewsActivity", screen(news));
        assertEquals(1, news.getIntExtra("id", 0));
        // Opening the news screen must make it request the article from the server.
        StartHarness.open(news);
        assertTrue(StartHarness.server().served.contains("GET getNoticia"));
        // feedAt scrolls again from row 0; the banner's image in row 1 opens news id 3.
        row(feedAt(shell, 1), 1).findViewById(R.id.layAdImg).performClick();
        assertEquals(3, StartHarness.next(1000).getIntExtra("id", 0));
    }

    @Test
    public void theBannerRowsMenuButtonOpensTheNewsCentre() throws Exception {
        StartMenuActivity shell = shell("");
        // The menu button of the banner row opens the news centre rather than a single article.
        row(feedAt(shell, 1), 1).findViewById(R.id.menuButton).performClick();
        assertEquals("CentralNoticiasActivity", screen(StartHarness.next(1000)));
    }

    @Test
    public void theStoreBannerOpensTheStore() throws Exception {
        StartMenuActivity shell = shell("");
        // Row 4 of the feed holds the store banner.
        row(feedAt(shell, 4), 4).findViewById(R.id.lojaBanner).performClick();
        assertEquals("LojaActivity", screen(StartHarness.next(1000)));
    }

    @Test
    public void aSliderStoreBannerWithoutImagesStillOpensTheStore() throws Exception {
        // Sets row 4's data to mode 2 with null images before the shell loads the feed, so the
        // banner binds with no pictures at all and must still open the store.
        StartHarness.server().data().getJSONObject("lists").getJSONObject("getHome").getJSONArray("items").getJSONObject(4)
                .getJSONObject("data").put("mode", 2).put("images", JSONObject.NULL);
        StartMenuActivity shell = shell("");
        row(feedAt(shell, 4), 4).findViewById(R.id.lojaBanner).performClick();
        assertEquals("LojaActivity", screen(StartHarness.next(1000)));
    }

    @Test
    public void aVideoOfTheVideosRowPlaysInADialog() throws Exception {
        StartMenuActivity shell = shell("");
        // tap climbs from the video's title to the clickable part of the row.
        tap(row(feedAt(shell, 2), 2), "Gols da rodada");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The player is a web view inside the dialog, and it must load the video's embed address.
        assertEquals("https://video.fanclub.example/embed/gols-rodada", page(dialog.getWindow().getDecorView()));
    }

    @Test
    public void theLineUpCardOpensTheTeamBuilder() throws Exception {
        StartMenuActivity shell = shell("");
        // Row 5 holds the line-up card. Its title must reach the team builder in the extra spelled
        // "tittle".
        row(feedAt(shell, 5), 5).findViewById(R.id.lineupContainer).performClick();
        Intent lineUp = StartHarness.next(1000);
        assertEquals("EscalarTimeActivity", screen(lineUp));
        assertEquals("Escale o time da estreia", lineUp.getStringExtra("tittle"));
    }

    @Test
    public void theUserRowShowsTheUserAndOpensTheProfileAndTheNotifications() throws Exception {
        StartMenuActivity shell = shell("");
        // Row 3 shows the signed-in user's name from the saved user.
        View user = row(feedAt(shell, 3), 3);
        assertEquals("Ana Torcedora", ((TextView) user.findViewById(R.id.userName)).getText().toString());
        user.findViewById(R.id.walletButton).performClick();
        // The wallet button opens a separate host. Its content must include a title that also
        // appears in the notifications list tested below.
        Activity host = StartHarness.open(StartHarness.next(1000));
        assertTrue(StartHarness.describe(host), StartHarness.describe(host).contains("Elenco se reapresenta no CT"));
        // The user's picture, by contrast, swaps the shell's own fragment to the profile.
        user.findViewById(R.id.userImage).performClick();
        StartHarness.settle(500);
        assertEquals("ProfileFragment", shell.navigator.c.getClass().getSimpleName());
    }

    // C. The side menu

    @Test
    public void theMenuTabListsTheServersMenuOpensGroupsAndEntries() throws Exception {
        StartMenuActivity shell = shell("");
        tab(shell, R.id.section_hub);
        // The menu tab loads its entries from the server each time, so the request must show in
        // the served list.
        assertTrue(StartHarness.server().served.contains("GET main/getMenu"));
        View root = root(shell);
        String shown = StartHarness.describe(shell);
        assertTrue(shown, shown.contains("Notícias") && shown.contains("Minha conta") && shown.contains("Sair"));
        // "Ranking" belongs to the collapsed "Jogos" group, so find, which skips hidden views,
        // must not see it yet.
        assertNull(find(root, "Ranking"));
        tap(root, "Jogos");
        // Starting RankingActivity does not move Robolectric away from the shell, so the menu can
        // still be tapped afterwards.
        tap(root, "Ranking");
        assertEquals("RankingActivity", screen(StartHarness.next(2000)));
        // A second tap on the group collapses it, so "Ranking" is hidden again.
        tap(root, "Jogos");
        StartHarness.settle(500);
        assertNull(find(root, "Ranking"));
        tap(root, "Clube");
        tap(root, "Links");
        tap(root, "Site do clube");
        // Nested groups open one tap at a time. An entry with an in-app link loads it in the
        // shell's web view, and the check ignores any query string.
        assertEquals("https://www.fanclub.example/", page(shell.findViewById(R.id.fragments)).replaceAll("\\?.*", ""));
        // The menu's banner opens its entry: the tickets tab.
        tab(shell, R.id.section_hub);
        ((ViewGroup) shell.findViewById(2131361909)).getChildAt(0).performClick();
        // The first child of the banner container opens the tickets fragment in the shell.
        StartHarness.settle(1000);
        assertEquals("TicketsFragment", shell.navigator.c.getClass().getSimpleName());
    }

    @Test
    public void aFailedMenuRequestEndsTheLoadingWithItsMessage() throws Exception {
        StartMenuActivity shell = shell("");
        List<Object> errors = new java.util.ArrayList<>();
        // The observer is attached before the server stops, so the error the menu request posts is
        // recorded even though no screen shows it.
        new androidx.lifecycle.ViewModelProvider(shell).get(app.sidemenu.viewmodel.SideMenuViewModel.class).error.observeForever(errors::add);
        // With the server stopped, the next menu request fails and must end with that string
        // resource's text as its error.
        StartHarness.stopServer();
        tab(shell, R.id.section_hub);
        assertTrue(errors.toString(), errors.contains(shell.getString(2132017383)));
    }

    @Test
    public void theMenusSignOutEntryAsksFirst() throws Exception {
        StartMenuActivity shell = shell("");
        tab(shell, R.id.section_hub);
        tap(root(shell), "Sair");
        // "Sair" asks for confirmation first: the shell only shows the alert.
        assertEquals("Você realmente deseja sair?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aMenuEntryWithoutAScreenTypeLeavesTheMenuOpen() throws Exception {
        // Clears the screen type of menu entry 1 before the shell loads the menu, so tapping that
        // entry has no screen to open.
        home().getJSONArray("menu").getJSONObject(1).put("t", "");
        StartMenuActivity shell = shell("");
        tab(shell, R.id.section_hub);
        tap(root(shell), "Notícias");
        // next returns null because nothing was started, and the menu fragment stays in the shell.
        assertNull(StartHarness.next(1000));
        assertEquals("SideMenuCompatFragment", shell.navigator.c.getClass().getSimpleName());
    }

    @Test
    public void theMenuHeaderOpensTheProfileAndTheNotifications() throws Exception {
        StartMenuActivity shell = shell("");
        tab(shell, R.id.section_hub);
        // The menu header's profile button starts an activity, while its notifications button
        // swaps the shell's fragment.
        shell.findViewById(2131363097).performClick();
        assertEquals("ProfileCompatActivity", screen(StartHarness.next(1000)));
        shell.findViewById(2131362564).performClick();
        StartHarness.settle(1000);
        assertEquals("NotificationFragment", shell.navigator.c.getClass().getSimpleName());
    }

    @Test
    public void aPushedMenuEntryOpensTheMenuAtIt() throws Exception {
        // The push extras travel through the splash into the shell.
        StartMenuActivity shell = shell("t=37,v=66");
        StartHarness.settle(1000);
        assertEquals("SideMenuCompatFragment", shell.navigator.c.getClass().getSimpleName());
        // "Regulamento" sits under Clube, then Links, as the links test below shows. So the menu
        // must open with that path expanded and the "Jogos" group still closed.
        assertNotNull(find(root(shell), "Regulamento"));
        assertNull(find(root(shell), "Ranking"));
    }

    // D. Notifications

    @Test
    public void notificationsPageOpenAndAreAllMarkedRead() throws Exception {
        StartMenuActivity shell = shell("");
        tab(shell, R.id.section_hub);
        shell.findViewById(2131362564).performClick();
        StartHarness.settle(1000);
        RecyclerView list = first(shell.findViewById(R.id.fragments), RecyclerView.class);
        // Scrolling down lets the list fetch its next page, which brings the total to five items.
        list.scrollToPosition(2);
        StartHarness.settle(1000);
        assertEquals(5, list.getAdapter().getItemCount());
        // Refreshing and then pressing the secondary view must mark every notification read on the
        // server. Item 3 is checked as proof, with visualizou set to 1.
        shell.findViewById(R.id.refrescBuuton).performClick();
        shell.findViewById(R.id.secondaryView).performClick();
        StartHarness.settle(1000);
        JSONObject first = home().getJSONObject("notifications").getJSONArray("items").getJSONObject(3);
        assertEquals(1, first.getInt("visualizou"));
        list.scrollToPosition(0);
        StartHarness.settle(500);
        // Tapping a notification reports it as seen to the server and opens the news centre.
        tap(list, "Elenco se reapresenta no CT");
        assertTrue(StartHarness.server().served.contains("GET setVisualizouPush"));
        assertEquals("CentralNoticiasActivity", screen(StartHarness.next(1000)));
    }

    // E. Takeovers

    @Test
    public void aSectionsTakeoverShowsOnceAndItsButtonOpensItsTarget() throws Exception {
        StartMenuActivity shell = shell("");
        tab(shell, R.id.section_program);
        // The program tab shows its takeover as a dialog fragment with this tag.
        DialogFragment sheet = (DialogFragment) shell.getSupportFragmentManager().findFragmentByTag("TakeoverFragment");
        assertNotNull(sheet);
        // The takeover's content is built with Compose, so StartHarness returns its layout tree,
        // and the test reads texts and clicks through that tree.
        androidx.compose.ui.node.LayoutNode content = StartHarness.composition(sheet.getDialog().getWindow().getDecorView());
        assertTrue(content.texts().toString(), content.texts().contains("Museu do clube"));
        content.click("Abrir o museu");
        StartHarness.settle(500);
        // The takeover's button must start the museum screen.
        assertEquals("MuseumActivity", screen(StartHarness.next(1000)));
        tab(shell, R.id.section_game);
        tab(shell, R.id.section_program);
        // Coming back to the tab must not show the takeover again, since it shows only once.
        assertNull(shell.getSupportFragmentManager().findFragmentByTag("TakeoverFragment"));
    }

    // F. Tickets

    @Test
    public void theTicketsTabShowsTheOffersAndOpensThem() throws Exception {
        StartMenuActivity shell = shell("");
        tab(shell, R.id.section_program);
        // Without a takeover in this run's flow, the tab's own Compose content holds the offers.
        androidx.compose.ui.node.LayoutNode tickets = StartHarness.composition(shell.findViewById(R.id.fragments));
        assertTrue(tickets.texts().toString(), tickets.texts().contains("Garanta seu lugar na estreia"));
        tickets.click("Sócio torcedor: prioridade na compra");
        // The member offer opens the supporter's wallet screen.
        assertEquals("CarteiraTorcedorActivity", screen(StartHarness.next(1000)));
        tickets.click("Comprar agora");
        // "Comprar agora" starts an intent whose data is the tickets page.
        assertEquals("https://www.fanclub.example/ingressos", StartHarness.next(1000).getDataString());
    }

    @Test
    public void theTicketsScreenShowsTheOffersAndOpensTheirLinks() throws Exception {
        // The shell is opened first only so that the server, the user and the app's setup exist
        // before the tickets screen is opened directly.
        shell("");
        Activity screen = StartHarness.open(new Intent(RuntimeEnvironment.getApplication(), features.tickets.ui.screens.TicketsScreen.class));
        androidx.compose.ui.node.LayoutNode tickets = StartHarness.composition(root(screen));
        assertTrue(tickets.texts().toString(), tickets.texts().contains("Estadual: Fan Club x Rival FC"));
        tickets.click("Estadual: Fan Club x Rival FC");
        // Tapping a match offer opens its own ticket link.
        assertEquals("https://www.fanclub.example/ingressos/11", StartHarness.next(1000).getDataString());
    }

    // G. Museum

    @Test
    public void theMuseumShowsItsHomeTracksItsItemsAndCloses() throws Exception {
        shell("t=45");
        // The splash forwards push type 45 into the shell, which starts the museum.
        Activity museum = StartHarness.open(StartHarness.next(2000));
        StartHarness.settle(1000);
        androidx.compose.ui.node.LayoutNode content = StartHarness.composition(root(museum));
        assertTrue(content.texts().toString(), content.texts().contains("Museu do clube: 130 anos de história"));
        // Records how many tracking calls were made before the click, so the next check needs at
        // least one more call rather than an exact count.
        int tracked = java.util.Collections.frequency(StartHarness.server().served, "GET saveTracking");
        content.click("Visita guiada");
        StartHarness.settle(500);
        assertTrue(java.util.Collections.frequency(StartHarness.server().served, "GET saveTracking") > tracked);
        content.click("Visitar");
        assertEquals("https://www.fanclub.example/museu", StartHarness.next(1000).getDataString());
        // The close button's label comes from a string resource, and tapping it must finish the
        // museum.
        content.click(museum.getString(R.string.cta_close));
        assertTrue(museum.isFinishing());
    }

    // H. Web

    @Test
    public void theInAppBrowserOpensItsLink() throws Exception {
        // Push type -1001 makes the shell start the in-app browser.
        shell("t=-1001");
        Intent browser = StartHarness.next(2000);
        assertEquals("NavegadorActivity", screen(browser));
        // The browser's web view must load exactly the link passed in its "link" extra.
        assertEquals(browser.getStringExtra("link"), page(root(StartHarness.open(browser))));
    }

    @Test
    public void menuLinksOpenOutsideTheAppOrInACustomTab() throws Exception {
        StartMenuActivity shell = shell("");
        tab(shell, R.id.section_hub);
        // Groups expand step by step, and starting an outside intent leaves the shell in front, so
        // both entries can be tapped one after the other.
        tap(root(shell), "Clube");
        tap(root(shell), "Links");
        tap(root(shell), "Estatuto");
        // Both links start intents whose data is the link, not a page inside the shell.
        assertEquals("https://www.fanclub.example/estatuto", StartHarness.next(1000).getDataString());
        tap(root(shell), "Regulamento");
        assertEquals("https://www.fanclub.example/regulamento", StartHarness.next(1000).getDataString());
    }

    // I. Settings, help, feedback, lists

    @Test
    public void theSystemSettingsPushOpensTheAppsSettingsPage() throws Exception {
        shell("t=43");
        // Push type 43 leads to the system's app details page for this package.
        Intent settings = StartHarness.next(2000);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:br.talvoria.flamengo", settings.getDataString());
    }

    @Test
    public void theSettingsScreenShowsTheAccount() throws Exception {
        shell("");
        // The settings screen is opened directly once the shell run has saved the user.
        Activity settings = StartHarness.open(new Intent(RuntimeEnvironment.getApplication(), br.talvoria.flamengo.ConfigurationActivity.class));
        StartHarness.settle(1000);
        // The account e-mail is shown as the field's hint, not as its text.
        assertEquals("ana@example.com", String.valueOf(((TextView) settings.findViewById(R.id.textView2)).getHint()));
        // Changing the password without the current one: the field says it is required.
        settings.findViewById(R.id.textView7).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Submitting with an empty current password must put the required-field error on that
        // field.
        dialog.findViewById(R.id.button5).performClick();
        assertEquals(settings.getString(R.string.Cadastro_Values_required_text), String.valueOf(((TextView) dialog.findViewById(R.id.edt_old_password)).getError()));
    }

    @Test
    public void theFeedbackFormShowsInItsHostAndItsTitleGoesBack() throws Exception {
        shell("");
        // The generic host builds whatever fragment class the "fragment_class" extra names.
        Intent form = new Intent(RuntimeEnvironment.getApplication(), br.talvoria.flamengo.GenericActivity.class).putExtra("fragment_class", "fragments.FeedbackFragment");
        Activity host = StartHarness.open(form);
        assertNotNull(host.findViewById(R.id.editText));
        // tap climbs from the title's text to its clickable parent, and that click must finish the
        // host.
        tap(root(host), host.getString(R.string.voltar));
        assertTrue(host.isFinishing());
    }

    // J. Push and deep links

    @Test
    public void aPushPostsANotificationWhoseTapOpensItsScreenWithItsId() throws Exception {
        StartHarness.server();
        StartHarness.saveUser();
        // The messaging service is created directly, with no push server, and messages are
        // delivered by calling it.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // "tit" becomes the notification's title, "t" and "v" pick the screen and its id, and
        // "idPush" identifies the push.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("tit", "Notícia").addData("m", "Sub-20 vence")
                .addData("t", "24").addData("v", "2").addData("idPush", "9").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's NotificationManager shadow records every posted notification, so the first
        // one is this push.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Notícia", posted.extras.getString(Notification.EXTRA_TITLE));
        // A notification's pending intent may hold a stack of intents; the last one is the screen
        // the tap starts with.
        Intent[] tap = shadowOf(posted.contentIntent).getSavedIntents();
        StartHarness.open(tap[tap.length - 1]);
        // Each hop opens whatever the previous screen started. The 10 s wait matches the one
        // toShell uses for the splash.
        StartHarness.open(StartHarness.next(1000));
        StartHarness.open(StartHarness.next(10000));
        Intent news = StartHarness.next(2000);
        assertEquals("NewsActivity", screen(news));
        // The news screen must receive the push's "v" as its id.
        assertEquals(2, news.getIntExtra("id", 0));
        // A link push with its embed (1: inside the app) opens the page in the shell; the user has left the app meanwhile
        // (as the process's stop tells MyApplication), so the tap goes through the splash again.
        app.photo.SecondaryUserViewModel.isInForeground = false;
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("t", "29").addData("embed", "1")
                .addData("url", "https://www.fanclub.example/socio").build());
        // Picks the notification whose last saved intent carries type 29, since the first push's
        // notification is still posted.
        for (Notification link : shadowOf(manager).getAllNotifications()) {
            tap = shadowOf(link.contentIntent).getSavedIntents();
            if (tap[tap.length - 1].getIntExtra("t", 0) == 29) {
                break;
            }
        }
        // The link push goes through the splash and then the shell, which must load the pushed
        // address in its web view.
        StartHarness.open(tap[tap.length - 1]);
        StartHarness.open(StartHarness.next(1000));
        StartMenuActivity shell = (StartMenuActivity) StartHarness.open(StartHarness.next(10000));
        assertEquals("https://www.fanclub.example/socio", page(shell.findViewById(R.id.fragments)).replaceAll("\\?.*", ""));
    }

    @Test
    public void aNewPushTokenGoesToTheServer() throws Exception {
        shell("");
        // A refreshed token must be sent to the server straight away, in the same "apns" field the
        // permission test checks.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-novo");
        StartHarness.settle(1000);
        assertEquals("token-novo", StartHarness.server().pushTokens.values().iterator().next().getString("apns"));
    }

    @Test
    public void aDeepLinkOpensTheScreenItNames() throws Exception {
        StartHarness.server();
        StartHarness.saveUser();
        // The address's query carries the same type, embed and encoded url values a link push
        // would.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("br.talvoria.flamengo://open?t=29&embed=1&url=https%3A%2F%2Fwww.fanclub.example%2Fsocio"));
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the implicit intent finds the activity whose filter accepts the link. Making
        // the intent explicit lets StartHarness launch that activity.
        android.content.pm.ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        link.setClassName(target.packageName, target.name);
        StartHarness.open(link);
        StartMenuActivity shell = (StartMenuActivity) StartHarness.open(StartHarness.next(10000));
        StartHarness.settle(500);
        // The shell must load the linked page in its web view, whatever query it adds.
        assertEquals("https://www.fanclub.example/socio", page(shell.findViewById(R.id.fragments)).replaceAll("\\?.*", ""));
    }
}
