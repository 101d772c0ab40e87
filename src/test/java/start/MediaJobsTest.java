/*
 * Drives the app's news, social timeline, video and audio screens under Robolectric and compares
 * what each one shows, loads or asks for with the server's data. Each test reaches its screen
 * through StartHarness, by a push payload, a launcher intent or an activity opened by class, and
 * lets queued work settle before reading views and shadows. The helpers find text inside nested
 * RecyclerViews by scrolling them row by row, and page a list by scrolling to its end several
 * times. The audio tests share one static service controller, which runService feeds with the
 * commands the app queued, so playing() clears it first.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import br.talvoria.flamengo.MyApplication;
import br.talvoria.flamengo.R;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The news, social timeline, videos and audio jobs, each from the app's start, against the stand-in server. */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h640dp", shadows = {MediaSessionHost.class, MediaSessionHost.Controls.class})
public class MediaJobsTest {
    @After
    public void tearDown() {
        // Runs after every test, so each test starts from the harness's reset state.
        StartHarness.reset();
    }

    private static JSONObject media() throws Exception {
        // The "media" object holds the posts, videos, playlists and videosPageSize that the tests
        // compare against.
        return StartHarness.server().data().getJSONObject("media");
    }

    private static JSONArray news() throws Exception {
        // The items of the getNoticias list, in server order; the tests read their titulo, cat,
        // idCat and url fields.
        return StartHarness.server().data().getJSONObject("lists").getJSONObject("getNoticias").getJSONArray("items");
    }

    /** Opens the next screen the app asks for, checking which one it is. */
    private static Activity openNext(String screen) throws Exception {
        // Waits for the next intent the app starts, with 10000 as the limit passed to the harness.
        Intent next = StartHarness.next(10000);
        // The regex drops everything up to the last dot, so ".NewsActivity" and "a.b.NewsActivity"
        // both compare as "NewsActivity".
        assertEquals(screen, next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        return StartHarness.open(next);
    }

    /** Presses the view showing the text (or the clickable view around it). */
    private static void click(Activity activity, String text) throws Exception {
        View view = reveal(activity.getWindow().getDecorView(), text);
        // On a miss, the failure message is the harness's description of the screen, showing what
        // was there instead.
        assertTrue(StartHarness.describe(activity), view != null);
        // Text usually sits in a TextView inside a clickable row, so this climbs parents until it
        // reaches a view with a click listener, as a touch on the row would.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets the work posted by the click run before the caller checks its results.
        StartHarness.settle(500);
    }

    /** The view showing the text, scrolling the lists (and the lists in their rows) to it as a user does. */
    private static View reveal(View root, String text) throws Exception {
        // Views already laid out are searched first, and lists are scrolled only when that search
        // fails.
        View view = StartHarness.find(root, text);
        // lists() collects shown RecyclerViews without descending into them, so lists nested in
        // rows are reached through the recursive call on each row.
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            // Stops at the first row that yields the view and leaves the list scrolled there; a
            // list without a match is followed by the next one.
            for (int i = 0; view == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                StartHarness.settle(100);
                // A position with no laid-out view after settling gives null, and that row is
                // skipped.
                View row = list.getLayoutManager().findViewByPosition(i);
                // Recursing on the row searches its own text and any list inside it, such as a
                // section row holding a strip of cards.
                view = row == null ? null : reveal(row, text);
            }
        }
        return view;
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        // A hidden RecyclerView is not collected, so reveal never scrolls a list the user can't
        // see.
        if (view instanceof RecyclerView && view.isShown()) {
            found.add((RecyclerView) view);
        } else {
            // Views that are not groups end the recursion, because the loop condition fails at
            // once.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The texts of a list's rows, after scrolling it to its end so that it pages. */
    private static List<String> scrolledTitles(Activity activity, int listId, int titleId) throws Exception {
        return scrolledTitles((RecyclerView) activity.findViewById(listId), titleId);
    }

    private static List<String> scrolledTitles(RecyclerView list, int titleId) throws Exception {
        // Each of the five scrolls to the last item gives a list that loads when its end shows one
        // chance to add a page, and the settle lets that load finish; at most five more pages can
        // arrive here.
        for (int i = 0; i < 5; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            StartHarness.settle(300);
        }
        List<String> titles = new ArrayList<>();
        // Rows are read one at a time because only laid-out positions have a view holder.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            StartHarness.settle(100);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // The title view's id is passed in, since each list's rows use their own layout.
            titles.add(((TextView) row.itemView.findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    private static long served(String request) throws Exception {
        // Counts exact matches among the served request strings, which is one for each time this
        // request was made.
        return StartHarness.server().served.stream().filter(request::equals).count();
    }

    @Test
    public void theNewsCentrePagesThroughAllTheNewsOnce() throws Exception {
        Activity central = StartHarness.fromPush("t=1");
        List<String> titles = scrolledTitles(central, R.id.news_list, R.id.title);
        // Equal counts together with the last title being the final item's show that paging
        // reached the end, and a repeated page would push the count above the data's length.
        assertEquals(news().length(), titles.size());
        assertEquals(news().getJSONObject(news().length() - 1).getString("titulo"), titles.get(titles.size() - 1));
        // Three pages of three, the last one empty: then no more asking.
        assertEquals(4, served("GET getNoticias"));
    }

    @Test
    public void aCategoryShowsOnlyItsNewsPageByPage() throws Exception {
        Activity central = StartHarness.fromPush("t=1");
        // Tapping the "Base" tab filters the list, so the expected titles are the items whose cat
        // is "Base", kept in server order.
        click(central, "Base");
        List<String> titles = scrolledTitles(central, R.id.news_list, R.id.title);
        List<String> base = new ArrayList<>();
        for (int i = 0; i < news().length(); i++) {
            if (news().getJSONObject(i).getString("cat").equals("Base")) {
                base.add(news().getJSONObject(i).getString("titulo"));
            }
        }
        assertEquals(base, titles);
        click(central, "Futebol");
        assertEquals(4, scrolledTitles(central, R.id.news_list, R.id.title).size());
    }

    @Test
    public void theAthletesNewsTabPagesThroughTheAthletesNews() throws Exception {
        // The athlete profile (push t=5) of an athlete whose news are category 1: its last tab.
        androidx.fragment.app.FragmentActivity profile = (androidx.fragment.app.FragmentActivity) StartHarness.fromPush("t=5,v=8");
        StartHarness.settle(1000);
        // Moving the pager to its last page is what creates that page's news fragment.
        androidx.viewpager.widget.ViewPager tabs = profile.findViewById(2131363127);
        tabs.setCurrentItem(tabs.getAdapter().getCount() - 1);
        StartHarness.settle(1000);
        fragments.NoticiasFragment tab = null;
        // The loop keeps the last NoticiasFragment among the manager's fragments, not the first.
        for (androidx.fragment.app.Fragment shown : profile.getSupportFragmentManager().getFragments()) {
            tab = shown instanceof fragments.NoticiasFragment ? (fragments.NoticiasFragment) shown : tab;
        }
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < news().length(); i++) {
            // Expected titles are the items whose idCat reads as "1", kept in server order.
            if (news().getJSONObject(i).getString("idCat").equals("1")) {
                expected.add(news().getJSONObject(i).getString("titulo"));
            }
        }
        assertEquals(expected, scrolledTitles((RecyclerView) tab.getView().findViewById(R.id.recycler_view), R.id.title));
    }

    /** The news central's first card, tapped: the news screen it opens. */
    private static Activity openFirstNews() throws Exception {
        Activity central = StartHarness.fromPush("t=1");
        // The first item's title is on the first card, so this taps that card.
        click(central, news().getJSONObject(0).getString("titulo"));
        return openNext("NewsActivity");
    }

    @Test
    public void aTappedNewsOpensItsPage() throws Exception {
        Activity page = openFirstNews();
        WebView web = page.findViewById(R.id.n_content_webView);
        // The news screen shows the item by loading its url in the WebView.
        assertEquals(news().getJSONObject(0).getString("url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theOpenNewsIsSharedWithItsTitleAndLink() throws Exception {
        Activity page = openFirstNews();
        // Clicking the view with id n_back_btn is what starts the share chooser on this screen.
        page.findViewById(R.id.n_back_btn).performClick();
        Intent chooser = StartHarness.next(1000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        JSONObject first = news().getJSONObject(0);
        // The shared text is the title, one space, then the url.
        assertEquals(first.getString("titulo") + " " + first.getString("url"), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The timeline, opened as the host opens a screen that nothing in the app starts. */
    private static Activity timeline() throws Exception {
        // The server is fetched before the user is saved and the screen opened, the same order
        // shell() uses.
        StartHarness.server();
        StartHarness.saveUser();
        // The timeline is opened by class here, not reached through openNext.
        return StartHarness.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), br.talvoria.flamengo.TimelineActivity.class));
    }

    @Test
    public void theTimelineShowsTheHomesPostsNewestFirst() throws Exception {
        String shown = StartHarness.describe(timeline());
        JSONArray posts = media().getJSONArray("posts");
        // The first post's text must appear before the second's in the screen description, and the
        // third post must not appear at all.
        int first = shown.indexOf(posts.getJSONObject(0).getString("text"));
        int second = shown.indexOf(posts.getJSONObject(1).getString("text"));
        assertTrue(shown, first >= 0 && second > first);
        assertTrue(shown, !shown.contains(posts.getJSONObject(2).getString("text")));
    }

    @Test
    public void aTappedPostOpensItsCardWithItsMedia() throws Exception {
        JSONObject post = media().getJSONArray("posts").getJSONObject(0);
        click(timeline(), post.getString("text"));
        Activity card = openNext("TwitterFeedCardExpandedActivity");
        assertEquals(post.getString("text"), ((TextView) card.findViewById(R.id.twitText)).getText().toString());
        // The card loads the post's first media entry into its WebView player.
        assertEquals(post.getJSONArray("media").getString(0), shadowOf((WebView) card.findViewById(R.id.twitterVideoPlayer)).getLastLoadedUrl());
    }

    /** The media viewer, opened as the host opens it, with the extras its code reads. */
    private static Activity viewer(int contentType, String content) throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), br.talvoria.flamengo.MediaPlayActivity.class);
        // "seekBar" is the position the viewer resumes from; the video test expects exactly 4000
        // back from getCurrentPosition.
        intent.putExtra("contentType", contentType).putExtra("content", content).putExtra("seekBar", 4000);
        return StartHarness.open(intent);
    }

    @Test
    public void theMediaViewerPlaysAVideoFromWhereItWas() throws Exception {
        StartHarness.server();
        // With contentType 1 the viewer plays the link in its VideoView and hides the WebView.
        Activity viewer = viewer(1, "https://video.fanclub.example/embed/gols-rodada");
        android.widget.VideoView video = viewer.findViewById(R.id.video_view_content);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.web_view_content).getVisibility());
        assertEquals("https://video.fanclub.example/embed/gols-rodada", shadowOf(video).getVideoURIString());
        assertEquals(4000, video.getCurrentPosition());
        assertTrue(video.isPlaying());
    }

    @Test
    public void theMediaViewerWithoutContentSaysSoAndCloses() throws Exception {
        StartHarness.server();
        // With contentType 0 and empty content, the viewer shows the error toast and finishes
        // itself.
        Activity viewer = viewer(0, "");
        assertEquals(viewer.getString(R.string.media_text_error), ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
    }

    /** The signed-in app's main shell, started by a push with the given payload. */
    private static Activity shell(String payload) throws Exception {
        StartHarness.server();
        StartHarness.saveUser();
        // The launcher intent first opens a start screen, which then asks for StartMenuActivity;
        // "t=19" brings up the videos tab, as the video tests use it.
        StartHarness.open(StartHarness.launcherIntent(payload));
        return openNext("StartMenuActivity");
    }

    private static JSONObject video(int index) throws Exception {
        return media().getJSONArray("videos").getJSONObject(index);
    }

    @Test
    public void theVideosTabShowsHighlightsThenEachCategoryInOrder() throws Exception {
        Activity shell = shell("t=19");
        // The section titles must come in this order: the highlights row first, then each
        // category.
        assertEquals(List.of("Destaques", "Gols", "Bastidores"), scrolledTitles(shell, R.id.videos_recycler_view, 2131361993));
        for (int i = 0; i < media().getJSONArray("videos").length(); i++) {
            // Every video in the data must be reachable by scrolling the section list and the card
            // strip inside its row.
            assertTrue(video(i).getString("titulo"), reveal(shell.getWindow().getDecorView(), video(i).getString("titulo")) != null);
        }
    }

    @Test
    public void aCategorysSeeAllPagesThroughItsVideos() throws Exception {
        Activity shell = shell("t=19");
        // The goals section (after the highlights): its last card opens the whole category.
        RecyclerView sections = shell.findViewById(R.id.videos_recycler_view);
        sections.scrollToPosition(1);
        StartHarness.settle(300);
        // The view with that id inside the goals row is the row's horizontal strip of cards.
        RecyclerView goals = sections.getLayoutManager().findViewByPosition(1).findViewById(2131362438);
        int last = goals.getAdapter().getItemCount() - 1;
        goals.scrollToPosition(last);
        StartHarness.settle(300);
        goals.getLayoutManager().findViewByPosition(last).findViewById(2131362400).performClick();
        StartHarness.settle(1000);
        RecyclerView grid = shell.findViewById(R.id.recycler_view_videos);
        int pageSize = media().getInt("videosPageSize");
        // The category grid starts with exactly one page of videosPageSize items.
        assertEquals(pageSize, grid.getAdapter().getItemCount());
        // Scrolled to the bottom: the next page comes.
        View scroll = grid;
        // The grid sits inside a NestedScrollView that does the paging, so the scrolling has to
        // happen on that ancestor.
        while (!(scroll instanceof androidx.core.widget.NestedScrollView)) {
            scroll = (View) scroll.getParent();
        }
        // Scrolling by content height minus viewport height brings the bottom into view; content
        // 2000 tall in a 640 viewport scrolls to 1360.
        scroll.scrollTo(0, ((ViewGroup) scroll).getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        StartHarness.settle(1000);
        // The grid must then hold the first page plus two more items from the next request.
        assertEquals(pageSize + 2, grid.getAdapter().getItemCount());
    }

    @Test
    public void aTappedVideoPlaysFromItsLink() throws Exception {
        click(shell("t=19"), video(1).getString("titulo"));
        Activity player = openNext("VideoActivity");
        // The player screen loads the tapped video's embed link in its WebView.
        assertEquals(video(1).getString("embed"), shadowOf((WebView) player.findViewById(R.id.wv_activity_video)).getLastLoadedUrl());
    }

    @Test
    public void aVideoPushPlaysTheVideoTheServerNames() throws Exception {
        // The push names the video by its id, and the player shows the embed the server gives for
        // that id.
        Activity player = StartHarness.fromPush("t=20,v=" + video(3).getInt("id"));
        WebView web = player.findViewById(R.id.wv_activity_video);
        assertEquals(video(3).getString("embed"), shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        // Once the link is loading, the WebView is shown and the progress overlay is gone.
        assertEquals(View.GONE, player.findViewById(R.id.progress_overlay_activity_video).getVisibility());
    }

    @Test
    public void theHomeVideoStripOpensTheVideoInADialog() throws Exception {
        // The home list's third item (index 2) is the video strip, and its first entry is the one
        // tapped.
        JSONObject strip = StartHarness.server().data().getJSONObject("lists").getJSONObject("getHome").getJSONArray("items")
                .getJSONObject(2).getJSONArray("data").getJSONObject(0);
        click(shell(""), strip.getString("titulo"));
        // A strip video opens in a dialog rather than a new screen, so the test reads the latest
        // dialog.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView web = findWebView(dialog.getWindow().getDecorView());
        assertEquals(strip.getString("embed"), shadowOf(web).getLastLoadedUrl());
    }

    private static WebView findWebView(View view) {
        // Depth-first search that returns the first WebView found, or null when the tree has none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JSONObject audio(int index) throws Exception {
        return media().getJSONArray("playlists").getJSONObject(index);
    }

    /** The playlist, from an audio push without an audio: the player hands over to it. */
    private static Activity playlist() throws Exception {
        // An audio push that names no audio makes the player finish and start the playlist screen.
        Activity player = StartHarness.fromPush("t=11");
        assertTrue(player.isFinishing());
        return openNext("PlaylistActivity");
    }

    @Test
    public void theAudioPlaylistListsTheAudiosAndATapOpensThePlayerOnOne() throws Exception {
        Activity playlist = playlist();
        String shown = StartHarness.describe(playlist);
        // The first three playlist entries must all appear on the screen.
        for (int i = 0; i < 3; i++) {
            assertTrue(shown, shown.contains(audio(i).getString("titulo")));
        }
        click(playlist, audio(2).getString("titulo"));
        Intent player = StartHarness.next(1000);
        // The tap passes the row's index as "position" and the audio's id as "id".
        assertEquals(2, player.getIntExtra("position", -1));
        assertEquals(audio(2).getInt("id"), player.getIntExtra("id", -1));
    }

    /** The audio service the app started, run as the host runs it. */
    private static org.robolectric.android.controller.ServiceController<br.talvoria.flamengo.MediaPlayerService> service;

    /** Hands the service each command the app sent it since (the first one creates it). */
    private static br.talvoria.flamengo.MediaPlayerService runService() throws Exception {
        // Each call takes the next queued start intent, so this loop runs until every command the
        // app sent has been handled.
        for (Intent command = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService(); command != null;
                command = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService()) {
            // The first command builds and creates the service, and later ones go to the same
            // controller, so one service instance receives every command.
            service = service == null ? org.robolectric.Robolectric.buildService(br.talvoria.flamengo.MediaPlayerService.class, command).create()
                    : service.withIntent(command);
            service.startCommand(0, 1);
        }
        StartHarness.settle(500);
        return service.get();
    }

    /** The player screen on the playlist's first audio, playing on the media player (a device: it knows each audio's length). */
    private static Activity playing() throws Exception {
        // Clears the static controller so that a service left over from an earlier test is not
        // reused.
        service = null;
        // Every source reports a 185000 ms length (3:05) and a 100 ms preparation delay, which
        // leaves room for the one-minute seek.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(185000, 100));
        Activity playlist = playlist();
        click(playlist, audio(0).getString("titulo"));
        Activity player = openNext("PlayerActivity");
        // Pressing the view with that id starts playback and sends the start command that
        // runService then delivers.
        player.findViewById(2131362333).performClick();
        runService();
        return player;
    }

    private static String label(Activity player) {
        return ((TextView) player.findViewById(2131362831)).getText().toString();
    }

    private static String title(Activity player) {
        return ((TextView) player.findViewById(2131362833)).getText().toString();
    }

    @Test
    public void thePlayerPlaysPausesSeeksSkipsAndSetsRepeatAndShuffle() throws Exception {
        Activity player = playing();
        br.talvoria.flamengo.MediaPlayerService playback = service.get();
        // The button label reads "Pausar" while playing and "Ouvir" when paused.
        assertEquals("Pausar", label(player));
        assertTrue(playback.mediaPlayer.isPlaying());
        player.findViewById(2131362333).performClick();
        StartHarness.settle(300);
        assertEquals("Ouvir", label(player));
        // The thumb dragged to one minute.
        android.widget.SeekBar bar = player.findViewById(2131362714);
        // Calling start, setProgress and stop on the bar's own listener reproduces a thumb drag,
        // so the app seeks when tracking stops.
        android.widget.SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(60000);
        drag.onStopTrackingTouch(bar);
        StartHarness.settle(300);
        // The check uses >= because playback can move on after the seek.
        assertTrue(playback.mediaPlayer.getCurrentPosition() >= 60000);
        // The view with this id moves to the second audio, and the one pressed next goes back to
        // the first.
        player.findViewById(2131362373).performClick();
        StartHarness.settle(500);
        assertEquals(audio(1).getString("titulo"), title(player));
        player.findViewById(2131362364).performClick();
        StartHarness.settle(500);
        assertEquals(audio(0).getString("titulo"), title(player));
        // These two presses set the service's continuePlaylist and shuffle flags, which are then
        // read directly from the service.
        player.findViewById(2131362379).performClick();
        player.findViewById(2131362376).performClick();
        StartHarness.settle(300);
        assertTrue(playback.continuePlaylist);
        assertTrue(playback.shuffle);
    }

    @Test
    public void skippingBackInTheFirstFifteenSecondsLeavesThePlayerPlaying() throws Exception {
        Activity player = playing();
        player.findViewById(2131361901).performClick();
        StartHarness.settle(300);
        // After the skip back, the label still reads "Pausar", meaning playback has not stopped.
        assertEquals("Pausar", label(player));
    }

    @Test
    public void theBackgroundPlayerIsBoundAndItsNotificationControlsActOnThePlayer() throws Exception {
        Activity player = playing();
        br.talvoria.flamengo.MediaPlayerService playback = service.get();
        // The main screen's static instance reports whether it is bound to the service.
        assertTrue(br.talvoria.flamengo.MainActivity.instance.getServiceState());
        android.app.NotificationManager manager = (android.app.NotificationManager) player.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The player notification is posted with tag "audioController" and id 101, and its info
        // text holds the current title.
        android.app.Notification shown = shadowOf(manager).getNotification("audioController", 101);
        assertEquals(audio(0).getString("titulo"), shown.extras.getString(android.app.Notification.EXTRA_INFO_TEXT));
        press(shown, "pause");
        assertTrue(!playback.mediaPlayer.isPlaying());
        assertEquals("Ouvir", label(player));
        // The notification is fetched again so its actions come from the version posted after the
        // pause.
        press(shadowOf(manager).getNotification("audioController", 101), "next");
        assertEquals(audio(1).getString("titulo"), title(player));
        // The service's stop (at the end of a track) reaches the main screen's stop receiver, which stops the service.
        player.sendBroadcast(new Intent("com.br.sportm.time.ACTION_STOP"));
        StartHarness.settle(300);
        // The stop receiver's stopService call is recorded as the next stopped service, naming the
        // player service.
        assertEquals(br.talvoria.flamengo.MediaPlayerService.class.getName(),
                shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    /** Presses the notification's button with that title: its intent goes to the service. */
    private static void press(android.app.Notification notification, String title) throws Exception {
        for (android.app.Notification.Action action : notification.actions) {
            // Actions are matched by exact title; contentEquals is used because the title is a
            // CharSequence.
            if (title.contentEquals(action.title)) {
                // The action's saved intent goes straight to the shared controller with start id
                // 2, just as the system would deliver it to the service.
                service.withIntent(shadowOf(action.actionIntent).getSavedIntent()).startCommand(0, 2);
                StartHarness.settle(500);
                return;
            }
        }
        // Fails the test when the notification has no action with that title.
        throw new AssertionError("no button " + title);
    }
}
