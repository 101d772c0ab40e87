/*
 * Fills an athlete screen from an AtletaData. onCreateView inflates the layout, binds its views
 * into a LayoutHolder kept in views, then writes the athlete's counts as text. A goalkeeper gets
 * conceded goals and defended penalties in the first two stat slots, any other player gets goals
 * and assists; games, yellow cards, red cards and the debut text follow in both cases. Each getter
 * and setText pair has its own try, so one failure still lets the later fields be filled.
 * updateRating then turns goals plus assists per game into a two-decimal label and a clip level on
 * the rating image.
 */
package fragments;

import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import br.talvoria.flamengo.R;

import data.AtletaData;

import java.util.Locale;

public class AthleteFragment extends LazyLoadFragment {

    /**
     * Stays null when the no-argument constructor is used; onCreateView then only inflates and
     * binds the views and writes no values.
     */
    public AtletaData athlete;
    public LayoutHolder views;

    public AthleteFragment(){ }

    public AthleteFragment(AtletaData athl) {
        athlete = athl;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View rv = inflater.inflate(R.layout.fragment_athlete, container, false);

        LayoutHolder h = new LayoutHolder();
        // The holder's field names do not match these views: scrollView, goalkeeperPanel, dateText
        // and the stat rows hold TextViews, and ratingBar holds the ImageView whose drawable
        // updateRating clips.
        h.titleText = rv.findViewById(R.id.textView12);
        h.ratingBar = (ImageView) rv.findViewById(R.id.iv1);
        h.valueText = rv.findViewById(R.id.tv1);
        h.scrollView = (TextView) rv.findViewById(R.id.tv_one);
        h.goalkeeperPanel = (TextView) rv.findViewById(R.id.tv_two);
        h.dateText = (TextView) rv.findViewById(R.id.tv_three);
        h.statOneRow = (TextView) rv.findViewById(R.id.tv_zero);
        h.statTwoRow = (TextView) rv.findViewById(R.id.tv_over);
        h.subtitleText = rv.findViewById(R.id.tv_penalty);
        h.statThreeRow = (TextView) rv.findViewById(R.id.tv_var);
        views = h;

        if (athlete != null)
        {
            // The goalkeeper row labels are set only here; for other players the two label views
            // keep the text from the layout.
            if (athlete.isHasGoleiro())
            {
                ((TextView)views.statOneRow).setText(hostActivity.getResources().getString(R.string.athlete_sufferedGoals));
                ((TextView)views.statTwoRow).setText(hostActivity.getResources().getString(R.string.athlete_penaltiesIGaved));

                try
                {
                    views.valueText.setText(String.valueOf(athlete.getGolsSofridos()));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                try
                {
                    ((TextView)views.scrollView).setText(String.valueOf(athlete.getPenaltisDefendidos()));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                try
                {
                    views.valueText.setText(String.valueOf(athlete.getGols()));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                try
                {
                    ((TextView)views.scrollView).setText(String.valueOf(athlete.getAssistencias()));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            try
            {
                ((TextView)views.goalkeeperPanel).setText(String.valueOf(athlete.getJogos()));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                views.subtitleText.setText(String.valueOf(athlete.getcAmarelos()));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                ((TextView)views.statThreeRow).setText(String.valueOf(athlete.getcVermelhos()));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // getEstreia must not be null here, since equals is called on it directly. An empty
            // debut date falls back to the description text.
            if (!athlete.getEstreia().equals(""))
            {
                ((TextView)views.dateText).setText(athlete.getEstreia());
            }
            else
            {
                ((TextView)views.dateText).setText(athlete.getEstreiaDesc());
            }

            try
            {
                // Goals and assists feed the rating even for a goalkeeper, whose first slot showed
                // conceded goals instead.
                updateRating(athlete.getGols(), athlete.getAssistencias(), athlete.getJogos());
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Any exception from updateRating shows the player_not_found toast and calls
                // onBackPressed on the host activity while the view is still being created; rv is
                // returned anyway.
                Toast.makeText(hostActivity, hostActivity.getResources().getString(R.string.player_not_found), Toast.LENGTH_SHORT).show();
                hostActivity.onBackPressed();
            }
        }

        return rv;
    }

    // Shows (goals + assists) per game and fills the rating image accordingly.
    public final void updateRating(float goles, float assists, int jogos)
    {
        // Goals or assists must be positive; otherwise the fixed text "0,00" is shown.
        if (goles > 0 || assists > 0)
        {
            // Example: 3 goals and 2 assists in 10 games give 0.5, shown as "0,50" or "0.50"
            // depending on the default locale's decimal sign, with clip level 5000. With jogos 0
            // and a positive sum, float division gives Infinity rather than an exception.
            float rate = (goles + assists) / (float)jogos;

            String results = String.format(Locale.getDefault(), "%.2f", rate);

            views.titleText.setText(results);

            ClipDrawable clipDrawable = ((ClipDrawable)((ImageView)views.ratingBar).getDrawable());
            // ClipDrawable treats 10000 as fully shown, so a rate of 1.0, one goal or assist per
            // game, fills the image completely.
            int amount = (int)(10000 * rate);

            clipDrawable.setLevel(amount);
        }
        else
            views.titleText.setText("0,00");
    }
}
