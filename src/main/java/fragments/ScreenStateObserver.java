/*
 * Updates the clubs screen from four kinds of observed data, chosen by the selector: a paged list
 * of upcoming matches, a list of teams, a squad result and an error result. Each branch casts the
 * incoming object to its own type, then shows, hides or fills views reached through the fragment's
 * clubViews. Matches feed a ViewPager whose tabs are labelled with dates, teams feed a horizontal
 * RecyclerView, and the squad result builds a CarrosselView that is given a TeamCallbacks. An
 * error with code 404 hides the squad views.
 */
package fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.motion.easing.CarrosselView;
import data.PartidaData;
import app.photo.ImageLoader2;
import app.pager.NextGamePagerAdapter;
import model.paged.PagedList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ScreenStateObserver implements Observer {
    /**
     * Fixes the type that onChanged expects: 0 a PagedList, 1 a List, 2 an ElencoResult and any
     * other value an ErrorResult; a mismatch throws ClassCastException.
     */
    public final int selector;
    public final ClubsFragment fragment;

    public ScreenStateObserver(ClubsFragment clubsFragment, int i) {
        this.selector = i;
        this.fragment = clubsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                // The section is first made visible and is hidden again below only if the page has
                // no items.
                PagedList pagedList = (PagedList) obj;
                ClubsFragment clubsFragment = this.fragment;
                clubsFragment.getClass();
                List checkAndSetCache = pagedList.items;

                ((LinearLayout) clubsFragment.clubViews.g).setVisibility(View.VISIBLE);
                // A page with index 1 has its dates hidden: the adapter gets the flag, and every
                // tab label becomes --/-- instead of a formatted date.
                boolean hideDate = pagedList.index == 1;

                // A null item list is treated as empty, which hides the whole section.
                if (checkAndSetCache == null) {
                    checkAndSetCache = new ArrayList();
                }
                List list = checkAndSetCache;
                if (list.isEmpty()) {
                    ((LinearLayout) clubsFragment.clubViews.g).setVisibility(View.GONE);
                    return;
                }

                // A new adapter is built on every change, so the old pages are replaced rather
                // than updated in place.
                NextGamePagerAdapter nextGamePagerAdapter = new NextGamePagerAdapter();
                nextGamePagerAdapter.context = clubsFragment.hostActivity;
                nextGamePagerAdapter.games = list;
                nextGamePagerAdapter.hideDate = hideDate;
                nextGamePagerAdapter.compactLayout = false;
                nextGamePagerAdapter.listener = new DispatchHolder(clubsFragment, 0);

                ((TabLayout) clubsFragment.clubViews.b).setupWithViewPager((ViewPager) clubsFragment.clubViews.c);
                ((ViewPager) clubsFragment.clubViews.c).setAdapter(nextGamePagerAdapter);

                // The first item alone decides whether the date tabs are labelled and the view in
                // clubViews.d is shown and wired to FragmentClickListener3's agenda branch; the
                // list is already known to be non-empty here.
                if (((PartidaData) list.get(0)).isGames()) {
                    ((View) clubsFragment.clubViews.d).setVisibility(View.VISIBLE);

                    if (!list.isEmpty()) {
                        TabLayout tabLayout = (TabLayout) clubsFragment.clubViews.b;
                        TabLayout.Tab tab1 = tabLayout.getTabAt(0);
                        // requireNonNull fails fast with NullPointerException when the pager has
                        // fewer tabs than the list has items.
                        Objects.requireNonNull(tab1);
                        // Each label takes the match's getDataHora text through parseDate and then
                        // formatDayMonth; the item at list index n labels the tab at the same
                        // index.
                        tab1.setText(hideDate ? "--/--" : ImageLoader2.formatDayMonth(clubsFragment.hostActivity, ImageLoader2.parseDate(((PartidaData) list.get(0)).getDataHora())));
                    }
                    if (list.size() >= 2) {
                        TabLayout tabLayout2 = (TabLayout) clubsFragment.clubViews.b;
                        TabLayout.Tab tab2 = tabLayout2.getTabAt(1);
                        Objects.requireNonNull(tab2);
                        tab2.setText(hideDate ? "--/--" : ImageLoader2.formatDayMonth(clubsFragment.hostActivity, ImageLoader2.parseDate(((PartidaData) list.get(1)).getDataHora())));
                    }
                    if (list.size() >= 3) {
                        TabLayout tabLayout3 = (TabLayout) clubsFragment.clubViews.b;
                        TabLayout.Tab tab3 = tabLayout3.getTabAt(2);
                        Objects.requireNonNull(tab3);
                        tab3.setText(hideDate ? "--/--" : ImageLoader2.formatDayMonth(clubsFragment.hostActivity, ImageLoader2.parseDate(((PartidaData) list.get(2)).getDataHora())));
                    }
                    if (list.size() >= 4) {
                        TabLayout tabLayout4 = (TabLayout) clubsFragment.clubViews.b;
                        TabLayout.Tab tab4 = tabLayout4.getTabAt(3);
                        Objects.requireNonNull(tab4);
                        tab4.setText(hideDate ? "--/--" : ImageLoader2.formatDayMonth(clubsFragment.hostActivity, ImageLoader2.parseDate(((PartidaData) list.get(3)).getDataHora())));
                    }
                    // Only the first five tabs get a date label here; a list of seven items leaves
                    // tabs six and seven without one from this code.
                    if (list.size() >= 5) {
                        TabLayout tabLayout5 = (TabLayout) clubsFragment.clubViews.b;
                        TabLayout.Tab tab5 = tabLayout5.getTabAt(4);
                        Objects.requireNonNull(tab5);
                        tab5.setText(hideDate ? "--/--" : ImageLoader2.formatDayMonth(clubsFragment.hostActivity, ImageLoader2.parseDate(((PartidaData) list.get(4)).getDataHora())));
                    }
                    ((View) clubsFragment.clubViews.d).setOnClickListener(new FragmentClickListener3(clubsFragment, 2));
                    return;
                }
                ((View) clubsFragment.clubViews.d).setVisibility(View.GONE);
                return;
            case 1:
                List teams = (List) obj;
                ClubsFragment clubsFragment2 = this.fragment;
                // A null list hides the teams section, but an empty non-null list still shows it
                // with an empty adapter.
                if (teams != null) {
                    ((LinearLayout) clubsFragment2.clubViews.h).setVisibility(View.VISIBLE);
                    // A new adapter is created on each change and, below, paired with a
                    // LinearLayoutManager using orientation 0, which is horizontal, without
                    // reversed order.
                    androidx.media3.ui.ClubsListAdapter teamAdapter = new androidx.media3.ui.ClubsListAdapter(2);
                    teamAdapter.f = clubsFragment2.hostActivity;
                    teamAdapter.g = teams;
                    teamAdapter.e = 2131558493;
                    teamAdapter.h = new TeamCallbacks(clubsFragment2);
                    ((RecyclerView) clubsFragment2.clubViews.l).setAdapter(teamAdapter);
                    ((RecyclerView) clubsFragment2.clubViews.l).setLayoutManager(new LinearLayoutManager(clubsFragment2.hostActivity, 0, false));
                    return;
                }
                ((LinearLayout) clubsFragment2.clubViews.h).setVisibility(View.GONE);
                return;
            case 2:
                elenco.ElencoResult playbackStateResult = (elenco.ElencoResult) obj;
                ClubsFragment clubsFragment3 = this.fragment;
                clubsFragment3.getClass();
                String reference = playbackStateResult.title;
                List segments = playbackStateResult.players;
                // Both players and positions must be non-empty to show the carousel: for example,
                // three players with zero positions hides the title and the container. players
                // must not be null, since size is called on it directly.
                if (segments.size() > 0 && playbackStateResult.positions.size() > 0) {
                    ((TextView) clubsFragment3.clubViews.e).setVisibility(View.VISIBLE);
                    ((TextView) clubsFragment3.clubViews.e).setText(reference);
                    ((LinearLayout) clubsFragment3.clubViews.f).setVisibility(View.VISIBLE);
                    // The CarrosselView instance is not stored in any field. It receives the
                    // current selectedClubId and pendingPosition, which
                    // TeamCallbacks.onSportChanged updates.
                    new CarrosselView(clubsFragment3.hostActivity, (LinearLayout) clubsFragment3.clubViews.f, clubsFragment3.selectedClubId, clubsFragment3.pendingPosition, segments, playbackStateResult.positions, new TeamCallbacks(clubsFragment3));
                    return;
                }
                ((LinearLayout) clubsFragment3.clubViews.f).setVisibility(View.GONE);
                ((TextView) clubsFragment3.clubViews.e).setVisibility(View.GONE);
                return;
            default:
                results.ErrorResult videoInfoResult = (results.ErrorResult) obj;
                ClubsFragment clubsFragment4 = this.fragment;
                clubsFragment4.getClass();
                // Only code 404 changes the screen, hiding the squad title and the carousel
                // container; any other code leaves the views as they are.
                if (videoInfoResult.code == 404) {
                    ((TextView) clubsFragment4.clubViews.e).setVisibility(View.GONE);
                    ((LinearLayout) clubsFragment4.clubViews.f).setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
