/*
 * Exercises the team hub, match screens and athlete screens of a signed-in user under Robolectric.
 * home() starts the server, saves a user and opens the main screen from the launcher; push extras
 * in its argument lead straight on to a detail screen. hub() clicks a toolbar view and returns the
 * fragment the main screen then holds. find searches view trees depth first for an exact text
 * match, and click and row fail the test with the text that matched nothing. Tests check the shown
 * text through StartHarness.describe and the intents that taps start.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import br.talvoria.flamengo.MyApplication;
import br.talvoria.flamengo.R;
import br.talvoria.flamengo.StartMenuActivity;
import fragments.ClubsFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The team hub, matches and athletes from the app's start, against the stand-in server. */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h640dp")
public class TeamJobsTest {
    @After
    public void tearDown() throws Exception {
        StartHarness.reset();
    }

    /** The main screen of a signed-in user, opened from the launcher (with a push's extras, if any). */
    private static StartMenuActivity home(String push) throws Exception {
        // The server is set up before the user is saved and before any screen opens.
        StartHarness.server();
        StartHarness.saveUser();
        StartHarness.open(StartHarness.launcherIntent(push));
        return (StartMenuActivity) StartHarness.open(StartHarness.next(10000));
    }

    /** The team hub, reached by the home toolbar's left image. */
    private static ClubsFragment hub(StartMenuActivity home) throws Exception {
        home.findViewById(2131361979).performClick();
        // The wait lets the hub fragment load its data before callers read it.
        StartHarness.settle(1500);
        return (ClubsFragment) home.navigator.c;
    }

    /** Presses the first view under root whose text is the given one. */
    private static void click(View root, String text) {
        View found = find(root, text);
        // The missing text becomes the failure message.
        assertNotNull(text, found);
        found.performClick();
    }

    private static View find(View view, String text) {
        // The match is exact, not a substring, and a view's own text is checked before its
        // children's, so the first match in tree order wins.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // The instanceof check sits in the loop condition, so views that are not groups skip the
        // loop and fall through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of a list that shows the given text. */
    private static View row(Object list, String text) {
        RecyclerView recycler = (RecyclerView) list;
        // Only the rows the RecyclerView has laid out are searched, so a row scrolled out of view
        // is not found.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (find(recycler.getChildAt(i), text) != null) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void theTeamMenuOpensAndAPickReloadsTheHubForThatTeam() throws Exception {
        StartMenuActivity home = home("");
        ClubsFragment hub = hub(home);
        assertTrue(StartHarness.describe(home), StartHarness.describe(home).contains("Elenco - Futebol"));
        ((View) hub.clubViews.i).performClick();
        StartHarness.settle(800);
        // After the click, the list stops being zero-height and wraps its rows.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, ((View) hub.clubViews.k).getLayoutParams().height);
        row(hub.clubViews.k, "Feminino").performClick();
        StartHarness.settle(1500);
        String shown = StartHarness.describe(home);
        assertTrue(shown, shown.contains("Elenco - Feminino") && shown.contains("Vale SC"));
        // The menu closed again after the pick.
        assertEquals(0, ((View) hub.clubViews.k).getLayoutParams().height);
    }

    @Test
    public void theNextGamesShowTheTeamsComingGamesAndTheTicketOpensItsLink() throws Exception {
        StartMenuActivity home = home("");
        ClubsFragment hub = hub(home);
        String shown = StartHarness.describe(home);
        // "18/01" is the date of the coming game against Rival FC.
        assertTrue(shown, shown.contains("Rival FC") && shown.contains("18/01"));
        click((View) hub.clubViews.c, "Comprar ingresso");
        Intent ticket = StartHarness.next(2000);
        // The ticket opens a URL in the intent's data, not in an extra.
        assertEquals("https://ingressos.example.com/11", ticket.getDataString());
    }
    @Test
    public void aLastResultShowsItsScoreAndATapOpensThatGamesDetails() throws Exception {
        StartMenuActivity home = home("");
        ClubsFragment hub = hub(home);
        assertTrue(StartHarness.describe(home), StartHarness.describe(home).contains("2 x 1"));
        row(hub.clubViews.l, "Serra FC").performClick();
        Intent details = StartHarness.next(2000);
        // The regex drops everything up to the last dot; for example, ".ui.MatchHistoryActivity"
        // becomes "MatchHistoryActivity".
        assertEquals("MatchHistoryActivity", details.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(9, details.getIntExtra("id", -1));
    }

    @Test
    public void aMatchPushOpensTheScoreCardWithScorersAndStats() throws Exception {
        // The payload t=12,v=9 opens match 9, the game the previous test opens from the hub.
        home("t=12,v=9");
        Activity details = StartHarness.open(StartHarness.next(10000));
        String shown = StartHarness.describe(details);
        assertTrue(shown, shown.contains("Serra FC") && shown.contains("Mateus Ribeiro 12'") && shown.contains("Posse de bola")
                && shown.contains("58%"));
    }

    @Test
    public void aSquadPlayerTappedOpensTheAthletesProfile() throws Exception {
        StartMenuActivity home = home("");
        ClubsFragment hub = hub(home);
        String shown = StartHarness.describe(home);
        assertTrue(shown, shown.contains("Goleiro") && shown.contains("Caio Monteiro"));
        ViewGroup pages = (ViewGroup) ((ViewGroup) ((View) hub.clubViews.f).findViewById(2131362597)).getChildAt(0);
        // The click goes to the first page's first child inside the squad pager.
        pages.getChildAt(0).findViewById(2131362313).performClick();
        Intent profile = StartHarness.next(2000);
        assertEquals("PerfilAtletaActivity", profile.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(1, profile.getIntExtra("id", -1));
    }

    @Test
    public void anAthletePushOpensTheProfileWithItsStatsTitlesAndNews() throws Exception {
        home("t=5,v=8");
        Activity profile = StartHarness.open(StartHarness.next(10000));
        StartHarness.settle(1000);
        String shown = StartHarness.describe(profile);
        assertTrue(shown, shown.contains("Leonardo Andrade Reis") && shown.contains("Meio-campo") && shown.contains("52"));
        androidx.viewpager.widget.ViewPager tabs = profile.findViewById(2131363127);
        // The profile's pager holds four tabs.
        assertEquals(4, tabs.getAdapter().getCount());
        // The home-grown badge.
        assertEquals(View.VISIBLE, profile.findViewById(2131362361).getVisibility());
    }

    @Test
    public void theAthleteChartRedrawsForAnotherPeriod() throws Exception {
        home("t=5,v=8");
        Activity profile = StartHarness.open(StartHarness.next(10000));
        StartHarness.settle(1000);
        view.RadioChartView chart = profile.findViewById(R.id.view_radio_chart);
        // The fourth chart value is 9 in the current period and 8 in the period before.
        assertEquals(9f, ((data.GraficValues) chart.values.get(3)).getV(), 0f);
        click(profile.getWindow().getDecorView(), "Anterior");
        StartHarness.settle(800);
        assertEquals(8f, ((data.GraficValues) chart.values.get(3)).getV(), 0f);
    }

    @Test
    public void anAthleteChartAxisKeepsAFractionalMaximum() throws Exception {
        // Léo Andrade's current period: goals per game, 0.4 of at most 0.5.
        StartHarness.server().data().getJSONObject("team").getJSONArray("atletas").getJSONObject(2).getJSONObject("grafico")
                .getJSONArray("1").getJSONObject(0).put("tit", "Gols por jogo").put("v", 0.4).put("max", 0.5);
        home("t=5,v=8");
        Activity profile = StartHarness.open(StartHarness.next(10000));
        StartHarness.settle(1000);
        view.RadioChartView chart = profile.findViewById(R.id.view_radio_chart);
        assertEquals("Gols por jogo", ((data.GraficValues) chart.values.get(3)).getTit());
        // A maximum of 0.5 is kept as it is, without rounding to a whole number.
        assertEquals(0.5f, ((data.GraficValues) chart.values.get(3)).getMax(), 0f);
    }

    @Test
    public void theAgendaButtonOpensTheTeamsScheduleInTabsByCompetition() throws Exception {
        StartMenuActivity home = home("");
        ClubsFragment hub = hub(home);
        ((View) hub.clubViews.d).performClick();
        StartHarness.settle(1000);
        // The agenda button replaces the hub with AgendaFragment on the same screen.
        assertTrue(home.navigator.c instanceof fragments.AgendaFragment);
        String shown = StartHarness.describe(home);
        assertTrue(shown, shown.contains("Copa") && shown.contains("Estadual") && shown.contains("Rival FC"));
    }

    @Test
    public void aSchedulePushWithAGameOpensTheScheduleOfThatGamesTeam() throws Exception {
        // The payload t=16,v=22 opens the schedule of the team that game 22 belongs to, here the
        // women's league.
        StartMenuActivity home = home("t=16,v=22");
        StartHarness.settle(1000);
        String shown = StartHarness.describe(home);
        assertTrue(shown, shown.contains("Brasileiro Feminino") && shown.contains("Vale SC"));
    }
}
