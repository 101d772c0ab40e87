/*
 * Builds the pages of the athlete profile screen once an async request answers. It appends
 * fragment pages to the activity's shared item list, then installs a new pager adapter over that
 * same list. Action 0 first tries to add a chart page built from the raw response text. Both
 * actions then add the summary, titles and news pages under the same conditions. Pages are
 * appended in a fixed order (chart, summary, titles, news), and that order becomes the pager
 * order. The list is appended to, not replaced, so a response adds pages after whatever the
 * activity already holds.
 */
package app.callbacks;

import androidx.viewpager.widget.ViewPager;

import br.talvoria.flamengo.PerfilAtletaActivity;

import app.feed.HomeFragmentPagerAdapter;
import app.photo.FragmentDataList;
import data.AtletaData;
import data.FragmentData;

import fragments.AthleteFragment;
import fragments.AthleteTitlesFragment;
import fragments.ChartFragment;
import fragments.NoticiasFragment;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import utils.async.AsyncCall;

public final class AthleteProfileCallback implements AsyncCall.AsyncCallback {

    /**
     * Fixed per instance. 0 includes the chart page and reads the response; any other value skips
     * both.
     */
    public final int action;

    public final AtletaData data;

    public final PerfilAtletaActivity activity;

    public AthleteProfileCallback(PerfilAtletaActivity activity, AtletaData data, int action) {
        this.action = action;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onResponse(JSONObject response) {

        AtletaData data = this.data;
        PerfilAtletaActivity activity = this.activity;

        if (action == 0) {

            // An alias of the activity's list. The adapter later receives this same list, so every
            // page added here is what the pager shows.
            ArrayList<FragmentDataList> fragmentData = activity.items;

            try {
                // The chart page is added only when "Object" exists and its string form is not the
                // literal "[]", so an empty array gives no chart page. A JSONException is printed,
                // and the remaining pages are still added.
                if (response.has("Object") && !response.getString("Object").equals("[]")) {
                    fragmentData.add(new FragmentDataList(
                            new FragmentData(
                                    new ChartFragment(activity.athleteId, response.toString()), "Data")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The summary page is added unless the athlete data marks it hidden.
            if (!data.getSummary_hidden()) {
                fragmentData.add(new FragmentDataList(new FragmentData(new AthleteFragment(data),"Data 2")));
            }

            // The titles page needs a non-null, non-empty titles list; a null or empty list skips
            // it.
            if (data.getTitulos() != null && data.getTitulos().size() > 0) {
                fragmentData.add(new FragmentDataList(new FragmentData(new AthleteTitlesFragment(data),"Data 3")));
            }

            // The news page is added for a filter of zero or more and gets that filter value; a
            // negative filter such as -1 leaves it out.
            if (data.getFilter() >= 0) {
                fragmentData.add(new FragmentDataList(new FragmentData(new NoticiasFragment(data.getFilter()),"Data 4")));
            }

            ((ViewPager) activity.viewHolder.chartPager).setAdapter(
                    new HomeFragmentPagerAdapter(activity.getSupportFragmentManager(), fragmentData));

        } else {

            // The same three checks as above, in the same order, without the chart page. The
            // response is not read on this path.
            if (!data.getSummary_hidden()) {
                activity.items.add(new FragmentDataList(new FragmentData(new AthleteFragment(data),"Data 2")));
            }

            if (data.getTitulos() != null && data.getTitulos().size() > 0) {
                activity.items.add(new FragmentDataList(new FragmentData(new AthleteTitlesFragment(data),"Data 3")));
            }

            if (data.getFilter() >= 0) {
                activity.items.add(new FragmentDataList(new FragmentData(new NoticiasFragment(data.getFilter()),"Data 4")));
            }

            ((ViewPager) activity.viewHolder.chartPager).setAdapter(
                    new HomeFragmentPagerAdapter(activity.getSupportFragmentManager(), activity.items));
        }
    }
}
