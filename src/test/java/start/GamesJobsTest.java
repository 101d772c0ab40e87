/*
 * Drives the app end to end under Robolectric, from its launcher with a push payload, against the
 * server that StartHarness provides. It checks what each game screen shows and what the server
 * keeps. A test may edit the server's JSON before or after the screens load, because later
 * server() calls see those edits until the teardown reset. The shell, sheet, follow, tap and press
 * helpers settle the app after acting, so requests and posted work can finish before the next
 * assertion.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import br.talvoria.flamengo.MyApplication;
import br.talvoria.flamengo.R;
import com.google.android.material.tabs.TabLayout;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The games (surveys, quiz, palpites, ranking, opt-in, line-up) as their users reach them from the app's start. */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h640dp")
public class GamesJobsTest {
    @After
    public void tearDown() throws Exception {
        // Clears StartHarness's static state, so data edited and users saved by one test do not
        // reach the next test.
        StartHarness.reset();
    }

    /** The signed-in user's start with a push's payload: the main shell, kept running (resumed) by its controller. */
    private static ActivityController<? extends Activity> shell(String push) throws Exception {
        // The server is set up and the user saved before the launcher opens, so the start reaches
        // the signed-in shell. The shell is then built from the intent the launcher started, and
        // setup() takes it through create, start and resume.
        StartHarness.server();
        StartHarness.saveUser();
        StartHarness.open(StartHarness.launcherIntent(push));
        Intent next = StartHarness.next(10000);
        ActivityController<? extends Activity> shell = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        StartHarness.settle(1500);
        return shell;
    }

    /** The games sheet a screen shows (its bottom sheet's content). */
    private static View sheet(Activity activity) throws Exception {
        // This gives the sheet time to appear. A missing fragment fails here, rather than later as
        // a null view.
        StartHarness.settle(1000);
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("GameBottomSheet");
        assertNotNull(sheet);
        return sheet.getView();
    }

    /** The next screen the app opens, started and settled. */
    private static Activity follow() throws Exception {
        Intent next = StartHarness.next(10000);
        assertNotNull(next);
        return StartHarness.open(next);
    }

    /** The visible texts under a view, one a line. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // An invisible view hides its whole subtree. Texts are listed depth-first, parent before
        // children, each ending in a newline, so a test can match one whole line with "...\n".
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Taps the visible text (it, or its nearest clickable holder such as its list row) and lets the app answer. */
    private static void tap(View root, String text) throws Exception {
        View found = StartHarness.find(root, text);
        assertNotNull(text + " not in\n" + texts(root), found);
        // Labels are often plain TextViews inside a clickable row, so the click goes to the
        // nearest clickable ancestor.
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
        StartHarness.settle(1000);
    }

    private static void press(View view) throws Exception {
        view.performClick();
        StartHarness.settle(1000);
    }

    private static JSONObject games() throws Exception {
        return StartHarness.server().data().getJSONObject("games");
    }

    private static JSONObject user() throws Exception {
        return StartHarness.server().data().getJSONArray("users").getJSONObject(0);
    }

    /** Hands a finished screen's result back to the screen that started it for one, as the system does. */
    private static void giveBack(Activity finished, Intent started, Activity caller) throws Exception {
        // The result is handed back only after the screen has called finish(), together with the
        // intent that started it so the caller can match its request.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        StartHarness.settle(1000);
    }

    @Test
    public void aPalpitePushOpensTheGamesSheetOnItsTabAndTheOtherTabsStillWork() throws Exception {
        // The push with t=4 opens the sheet on its second tab, the palpite. Switching to the first
        // tab must still show the survey.
        View sheet = sheet(shell("t=4,idPush=3").get());
        TabLayout tabs = sheet.findViewById(R.id.tabs);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(texts(sheet), texts(sheet).contains("São 3 perguntas sobre Fan Club x Rival FC. Acerte e ganhe até 30 moedas!"));
        press(tabs.getTabAt(0).view);
        assertTrue(texts(sheet), texts(sheet).contains("Pesquisa do torcedor"));
    }

    @Test
    public void theResearchGroupsShowWhatIsLeftAndReload() throws Exception {
        View sheet = sheet(shell("t=3,idPush=3").get());
        assertTrue(texts(sheet), texts(sheet).contains("Pesquisa do torcedor") && texts(sheet).contains("Terceiro uniforme"));
        // The server's data changes after the sheet has loaded, so the new title appears only if
        // Atualizar fetches the groups again.
        games().getJSONObject("research").getJSONArray("groups").getJSONObject(1).put("title", "Uniforme 2027");
        tap(sheet, "Atualizar");
        assertTrue(texts(sheet), texts(sheet).contains("Uniforme 2027"));
    }

    @Test
    public void answeringAResearchQuestionSendsTheChoiceAndShowsThePercentages() throws Exception {
        View sheet = sheet(shell("t=3,idPush=3").get());
        tap(sheet, "Pesquisa do torcedor");
        assertTrue(texts(sheet), texts(sheet).contains("Qual horário de jogo você prefere?"));
        tap(sheet, "18h30");
        // 5 seeded votes and this one of 11.
        assertTrue(texts(sheet), texts(sheet).contains("55%"));
        assertEquals("[112]", games().getJSONObject("research").getJSONObject("answers").getJSONObject("101").get("11").toString());
    }

    @Test
    public void theQuizListShowsEachCategorysProgress() throws Exception {
        // One correct answer is seeded before the sheet loads, so the listing must count it as
        // answered and right.
        games().getJSONObject("quiz").getJSONObject("answers").put("101", new JSONObject().put("101", new JSONObject().put("correto", 1)));
        View sheet = sheet(shell("t=2,idPush=3").get());
        assertTrue(texts(sheet), texts(sheet).contains("1 / 2 Respondidas - 1 Acertos"));
        tap(sheet, "Ídolos");
        Intent quiz = StartHarness.next(5000);
        // Tapping Ídolos must hand the quiz screen that category's id 2 and its own count, 0/1.
        assertEquals(2, quiz.getIntExtra("id", 0));
        assertEquals("0/1", quiz.getStringExtra("quant"));
    }

    @Test
    public void aPushedQuizShowsItsCardThatStartsIt() throws Exception {
        View sheet = sheet(shell("t=2,v=2,idPush=3").get());
        assertTrue(texts(sheet), texts(sheet).contains("CATEGORIA: Ídolos"));
        press(sheet.findViewById(2131361963));
        Intent quiz = StartHarness.next(5000);
        // The regex drops everything up to the last dot, leaving the bare class name whatever its
        // package.
        assertEquals("QuizActivity", quiz.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(2, quiz.getIntExtra("id", 0));
    }

    @Test
    public void answeringTheQuizScoresEachAnswerAndCreditsTheCoins() throws Exception {
        View sheet = sheet(shell("t=2,idPush=3").get());
        tap(sheet, "História do clube");
        Activity quiz = follow();
        assertTrue(texts(quiz.getWindow().getDecorView()), texts(quiz.getWindow().getDecorView()).contains("Em que ano o clube foi fundado?"));
        tap(quiz.getWindow().getDecorView(), "1895");
        // The right answer shows +10 and is credited on the server at once. The wrong second
        // answer adds no coins, but both answers are stored.
        assertTrue(texts(quiz.getWindow().getDecorView()).contains("+10"));
        assertEquals(130, user().getInt("moedas"));
        press(quiz.findViewById(R.id.proxima_btn));
        tap(quiz.getWindow().getDecorView(), "Arena do Porto");
        assertTrue(texts(quiz.getWindow().getDecorView()).contains("1 Acerto"));
        assertEquals(130, user().getInt("moedas"));
        assertEquals(2, games().getJSONObject("quiz").getJSONObject("answers").getJSONObject("101").length());
    }

    @Test
    public void thePalpiteTakesAScoreAYesAndAPlayerAndTheServerKeepsIt() throws Exception {
        View sheet = sheet(shell("t=4,idPush=3").get());
        View action = sheet.findViewById(R.id.action_button);
        // The action button opens the palpite and then moves through its questions. The first
        // club's score, Sim and a player are set between presses.
        press(action);
        ((EditText) sheet.findViewById(R.id.club_1_edit_text)).setText("3");
        press(action);
        tap(sheet, "Sim");
        press(action);
        // The player list is a RecyclerView, which lays out only rows near the visible area. It is
        // scrolled to the row first, or the text search would not find the player.
        press(sheet.findViewById(R.id.player_selector_button));
        ((androidx.recyclerview.widget.RecyclerView) sheet.findViewById(R.id.recycler_view)).scrollToPosition(10);
        StartHarness.settle(500);
        tap(sheet, "Zeca");
        press(action);
        assertEquals("Palpite enviado!", ShadowToast.getTextOfLatestToast());
        JSONObject kept = games().getJSONObject("palpite").getJSONObject("answers").getJSONObject("101").getJSONObject("7");
        // The three answers are kept under question keys 71, 72 and 73: the score as 3/0, the yes
        // as 1 and the chosen player's id as 9.
        assertEquals("3/0 1 9", kept.getString("71") + " " + kept.getString("72") + " " + kept.getString("73"));
    }

    @Test
    public void theScoreQuestionsRoundLabelShowsTheMatchDayNotTheClosingDay() throws Exception {
        // The palpite closes the evening before the match (the 18th).
        games().getJSONObject("palpite").getJSONArray("palpites").getJSONObject(1).put("expire", "2099-01-17 22:00:00");
        View sheet = sheet(shell("t=4,idPush=3").get());
        press(sheet.findViewById(R.id.action_button));
        // Each text is matched as a whole line, so a round label ending in any other day fails.
        assertTrue(texts(sheet), texts(sheet).contains("Qual será o placar?\n") && texts(sheet).contains("Rodada 3 - 18-01\n"));
    }

    @Test
    public void myAnsweredPalpitesAreListedOnePageRequestAtATime() throws Exception {
        View sheet = sheet(shell("t=4,idPush=3").get());
        press(sheet.findViewById(R.id.more_button));
        Activity list = follow();
        String shown = texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Fan Club") && shown.contains("Porto EC") && shown.contains("+25"));
        // served records every request as method and name. The list must have asked for answered
        // palpites exactly twice by the time it settles.
        long asked = StartHarness.server().served.stream().filter("GET getPalpitesRespondidos"::equals).count();
        assertEquals(2, asked);
    }

    @Test
    public void aPalpitesResultsAreScoredAgainstTheMatch() throws Exception {
        View sheet = sheet(shell("t=4,idPush=3").get());
        press(sheet.findViewById(R.id.more_button));
        Activity list = follow();
        // Opening a palpite from the list leads to its result screen, which must show the match
        // score and the correct-answer line.
        tap(list.getWindow().getDecorView(), "Porto EC");
        String shown = texts(follow().getWindow().getDecorView());
        assertTrue(shown, shown.contains("2x1") && shown.contains("Vai ter pênalti?") && shown.contains("Resposta correta: Não\n"));
    }

    @Test
    public void theRankingShowsMyPositionLoadsMoreAndExplainsItself() throws Exception {
        shell("t=15,idPush=3");
        Activity ranking = follow();
        View screen = ranking.getWindow().getDecorView();
        String shown = texts(screen);
        assertTrue(shown, shown.contains("Geral") && shown.contains("Mensal") && shown.contains("Ana Torcedora"));
        androidx.recyclerview.widget.RecyclerView list = ranking.findViewById(R.id.rvRanking);
        // Scrolling near the end of the first page loads the next one, which makes 13 rows. The
        // Mensal tab then shows the user's own position, 12.
        list.scrollToPosition(9);
        StartHarness.settle(1000);
        assertEquals(13, list.getAdapter().getItemCount());
        tap(screen, "Mensal");
        assertEquals("12", ((TextView) ranking.findViewById(R.id.tv_rank)).getText().toString());
        // The close button here opens an explanation dialog, and that dialog's OK button must
        // dismiss it.
        press(ranking.findViewById(R.id.close_btn));
        android.app.Dialog info = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        press(info.findViewById(R.id.btn_ok));
        assertTrue(!info.isShowing());
    }

    @Test
    public void anOptInWithoutItsRequiredCpfSaysSo() throws Exception {
        shell("t=30,v=40,idPush=3");
        Activity optIn = follow();
        ((android.widget.CheckBox) optIn.findViewById(R.id.n_check_box)).setChecked(true);
        // With the terms accepted but no CPF, the field shows its error and no setCampaign request
        // reaches the server.
        press(optIn.findViewById(R.id.n_btn_confirm));
        assertEquals(optIn.getString(2132017275), ((EditText) optIn.findViewById(R.id.input_cpf)).getError().toString());
        assertTrue(!StartHarness.server().served.contains("POST setCampaign"));
    }

    @Test
    public void optingInWithTheCpfAndTermsJoinsTheCampaign() throws Exception {
        shell("t=30,v=40,idPush=3");
        Activity optIn = follow();
        ((EditText) optIn.findViewById(R.id.input_cpf)).setText("12345678909");
        ((android.widget.CheckBox) optIn.findViewById(R.id.n_check_box)).setChecked(true);
        // With a CPF and accepted terms, the opt-in opens the congratulations screen with its
        // title. The server stores the CPF on the user and records the opt-in under 40, the push's
        // v value.
        press(optIn.findViewById(R.id.n_btn_confirm));
        Intent congrats = StartHarness.next(5000);
        assertEquals("Parabéns!", congrats.getStringExtra("titulo"));
        assertEquals("12345678909", user().getString("cpf"));
        assertTrue(games().getJSONObject("optin").getJSONObject("answers").getJSONObject("101").has("40"));
    }

    @Test
    public void theCongratulationsCallToActionReachesThePausedShell() throws Exception {
        ActivityController<? extends Activity> shell = shell("t=30,v=40,idPush=3");
        // The opt-in intent is taken before the shell pauses and is opened by hand, so the shell
        // stays paused while the opt-in and congratulations screens run.
        Intent optInIntent = StartHarness.next(5000);
        shell.pause();
        Activity optIn = StartHarness.open(optInIntent);
        ((EditText) optIn.findViewById(R.id.input_cpf)).setText("12345678909");
        ((android.widget.CheckBox) optIn.findViewById(R.id.n_check_box)).setChecked(true);
        press(optIn.findViewById(R.id.n_btn_confirm));
        Intent congratsIntent = StartHarness.next(5000);
        Activity congrats = StartHarness.open(congratsIntent);
        press(congrats.findViewById(R.id.bt_continue));
        // Results go back down the chain in the system's order: congratulations to opt-in, then
        // opt-in to the shell.
        giveBack(congrats, congratsIntent, optIn);
        giveBack(optIn, optInIntent, shell.get());
        // The call to action names the palpite: with the shell paused, its own screen hosts the games sheet.
        Activity generic = follow();
        assertEquals(1, ((TabLayout) sheet(generic).findViewById(R.id.tabs)).getSelectedTabPosition());
    }

    @Test
    public void aLineUpOfAFormationAndElevenPlayersIsSaved() throws Exception {
        shell("t=8,v=1,idPush=3");
        Activity lineup = follow();
        View screen = lineup.getWindow().getDecorView();
        // Tapping 4-4-2 picks the formation the server later stores as esquema 12.
        tap(screen, "4-4-2");
        // The squad in the list's order, less its second goalkeeper (row 1).
        String[] picks = {"Beto", "Rafa", "Davi", "Léo", "Nino", "Gui", "Tito", "Dudu", "Vini", "Zeca", "Pepê"};
        ViewGroup field = lineup.findViewById(2131362668);
        for (int slot = 0; slot < 11; slot++) {
            // Each pitch slot is pressed, then the squad list is scrolled to its player. The first
            // slot uses row 0; later slots use their index plus one, because row 1 is skipped.
            press(field.getChildAt(slot).findViewById(R.id.color));
            ((androidx.recyclerview.widget.RecyclerView) lineup.findViewById(2131362651)).scrollToPosition(slot == 0 ? 0 : slot + 1);
            StartHarness.settle(300);
            tap(screen, picks[slot]);
        }
        press(lineup.findViewById(2131361950));
        assertEquals("Escalação salva!", ShadowToast.getTextOfLatestToast());
        JSONObject kept = games().getJSONObject("lineup").getJSONObject("answers").getJSONObject("101").getJSONObject("1");
        assertEquals(12, kept.getInt("esquema"));
        // Slot keys start at 1, so slot 10 holds the tenth pick, whose player id is 9.
        assertEquals("9", kept.getJSONObject("players").getString("10"));
    }

    @Test
    public void aSavedLineUpIsSharedOnThePitchAndOpensAgainToEdit() throws Exception {
        JSONObject slots = new JSONObject();
        // These are player ids for slots 1 to 11, with some pairs swapped from squad order. They
        // are seeded as a saved line-up with esquema 12 before the shell starts.
        int[] squad = {1, 2, 3, 4, 6, 5, 8, 10, 7, 9, 11};
        for (int slot = 1; slot <= 11; slot++) {
            slots.put(String.valueOf(slot), String.valueOf(squad[slot - 1]));
        }
        games().getJSONObject("lineup").getJSONObject("answers").put("101", new JSONObject().put("1", new JSONObject().put("esquema", 12).put("players", slots)));
        shell("t=8,v=1,idPush=3");
        Activity lineup = follow();
        // With a line-up already saved, the screen leads to the share screen. That screen shows
        // the players, and its back button reopens the editor.
        press(lineup.findViewById(2131361948));
        Activity share = follow();
        assertTrue(texts(share.getWindow().getDecorView()), texts(share.getWindow().getDecorView()).contains("Zeca"));
        press(share.findViewById(R.id.backDayOneButton));
        Activity edit = follow();
        assertTrue(((android.widget.RadioButton) ((ViewGroup) edit.findViewById(2131362643)).getChildAt(11)).isChecked());
    }

    /** GenericActivity hosting a fragment by its class name, with the extras it reads. */
    private static Activity hosted(String fragment, String type) throws Exception {
        // A shell with no push payload is started first, so the server and user are in place.
        // GenericActivity then builds the named fragment and reads the optional type extra.
        shell("");
        Intent host = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), br.talvoria.flamengo.GenericActivity.class)
                .putExtra("fragment_class", fragment);
        return StartHarness.open(type == null ? host : host.putExtra("type", type));
    }

    @Test
    public void theGamesTabAsAPlainFragmentOpensThePushedPalpiteAndItsOtherTabs() throws Exception {
        // Type palpite opens the games fragment on the palpite content, and its Quiz tab must
        // still switch to the quiz list.
        View screen = hosted("fragments.GamesFragment", "palpite").getWindow().getDecorView();
        assertTrue(texts(screen), texts(screen).contains("São 3 perguntas sobre Fan Club x Rival FC. Acerte e ganhe até 30 moedas!"));
        tap(screen, "Quiz");
        assertTrue(texts(screen), texts(screen).contains("História do clube"));
    }

    @Test
    public void theSingleSurveyTakesAnAnswerAndGoesOnToTheNextQuestion() throws Exception {
        Activity survey = hosted("fragments.OldPesquisaFragment", null);
        View screen = survey.getWindow().getDecorView();
        tap(screen, "18h30");
        // Choosing 18h30 and pressing the ratings button sends choice 112 for question 11 and
        // moves on to the next question.
        press(survey.findViewById(R.id.btn_ratings));
        assertEquals("[112]", games().getJSONObject("research").getJSONObject("answers").getJSONObject("101").get("11").toString());
        assertTrue(texts(screen), texts(screen).contains("O que o clube pode melhorar no estádio?"));
    }

    @Test
    public void aSurveyShownWithItsResultsButNoVotesShowsZeroPercent() throws Exception {
        JSONObject research = games().getJSONObject("research");
        // Every question answered in words, so the last one comes back with its results, and it has no votes.
        research.getJSONObject("answers").put("101", new JSONObject().put("11", "a").put("12", "b").put("21", "c"));
        org.json.JSONArray alternatives = research.getJSONArray("groups").getJSONObject(1).getJSONArray("questions")
                .getJSONObject(0).getJSONArray("alternatives");
        // Every alternative of the group's first question gets zero votes, so the total is zero
        // and each percentage must still read 0%.
        for (int i = 0; i < alternatives.length(); i++) {
            alternatives.getJSONObject(i).put("votes", 0);
        }
        View screen = hosted("fragments.OldPesquisaFragment", null).getWindow().getDecorView();
        assertTrue(texts(screen), texts(screen).contains("Branco\n0%\n"));
    }

    @Test
    public void aSurveyOpenedOnAQuestionKeepsItWhenItsScreenIsRecreated() throws Exception {
        shell("");
        ActivityController<br.talvoria.flamengo.GenericActivity> host = Robolectric.buildActivity(br.talvoria.flamengo.GenericActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), br.talvoria.flamengo.GenericActivity.class)
                        .putExtra("fragment_class", "fragments.OldPesquisaFragment")).setup();
        // The fragment is added with question 21 under a tag, so it can be found again after
        // recreate(). recreate() destroys the activity, and the fragment manager builds a new
        // fragment instance. The id must therefore come back from saved state, not from the
        // constructor call.
        host.get().getSupportFragmentManager().beginTransaction().add(new fragments.OldPesquisaFragment(21), "question").commitNow();
        host.recreate();
        StartHarness.settle(500);
        assertEquals(21, ((fragments.OldPesquisaFragment) host.get().getSupportFragmentManager().findFragmentByTag("question")).getQuestionId());
    }
}
