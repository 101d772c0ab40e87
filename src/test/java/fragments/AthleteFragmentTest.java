/*
 * Puts AthleteFragment into a set-up Robolectric activity for one athlete and reads the texts and
 * the rating image it shows. A field player's tab shows goals, assists and games, with a rating of
 * (goals + assists) / games. A goalkeeper's tab reuses the same views for goals conceded and saved
 * penalties.
 */
package fragments;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ClipDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.talvoria.flamengo.R;
import data.AtletaData;

/** The athlete tab shows a player's numbers, a goalkeeper's in the goals and assists slots. */
@RunWith(RobolectricTestRunner.class)
public class AthleteFragmentTest {

    private static AthleteFragment show(AtletaData athlete) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AthleteFragment fragment = new AthleteFragment(athlete);
        // commitNow attaches the fragment at once, so its view already exists when the test reads
        // it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String text(AthleteFragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void fieldPlayerGetsGoalsAssistsAndRatingGoalkeeperGetsGoalsConceded() {
        AtletaData striker = new AtletaData();
        striker.setGols(3);
        striker.setAssistencias(1);
        striker.setJogos(8);
        AthleteFragment shown = show(striker);
        assertEquals("3", text(shown, R.id.tv1));
        assertEquals("1", text(shown, R.id.tv_one));
        assertEquals("8", text(shown, R.id.tv_two));
        // (3 + 1) / 8 = 0.50, and the rating bar is clipped to half
        assertEquals("0.50", text(shown, R.id.textView12));
        ImageView rating = shown.requireView().findViewById(R.id.iv1);
        // A ClipDrawable's level runs from 0 to 10000, so a rating of 0.50 becomes level 5000.
        assertEquals(5000, ((ClipDrawable) rating.getDrawable()).getLevel());

        AtletaData keeper = new AtletaData();
        keeper.setHasGoleiro(true);
        keeper.setGolsSofridos(12);
        keeper.setPenaltisDefendidos(3);
        keeper.setJogos(8);
        shown = show(keeper);
        // The goalkeeper label replaces the goals label, and saved penalties take the assists
        // slot.
        assertEquals("Gols sofridos", text(shown, R.id.tv_zero));
        assertEquals("12", text(shown, R.id.tv1));
        assertEquals("3", text(shown, R.id.tv_one));
        // no goals or assists: the fixed fallback
        assertEquals("0,00", text(shown, R.id.textView12));
    }

    @Test
    public void aScorerWithoutAssistsGetsTheRatingOfHisGoals() {
        AtletaData striker = new AtletaData();
        striker.setGols(4);
        striker.setJogos(8);
        AthleteFragment shown = show(striker);
        // 4 / 8 = 0.50, not the fallback
        assertEquals("0.50", text(shown, R.id.textView12));
        ImageView rating = shown.requireView().findViewById(R.id.iv1);
        // With goals alone the bar still follows the computed rating, so it is again clipped to
        // half.
        assertEquals(5000, ((ClipDrawable) rating.getDrawable()).getLevel());
    }
}
