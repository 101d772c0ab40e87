/*
 * Updates the games screen from two observed values, with the branch chosen by kind: 0 for a
 * research group, any other kind for a logo URL. A research group opens ResearchFragment in the
 * adapter, and a null group opens a ListFragment for the pending game id. Both happen only while
 * research is enabled, the push type is empty or "pesquisa", and the first tab is selected.
 */
package fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;

import data.ResearchGroupData;

import app.photo.ImageLoader2;

public final class ResearchObserver2 implements Observer {
    public final int kind;
    public final GamesFragment fragment;

    public ResearchObserver2(GamesFragment gamesFragment, int kind) {
        this.kind = kind;
        this.fragment = gamesFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        GamesFragment gamesFragment = this.fragment;
        switch (kind) {
            case 0:
                ResearchGroupData researchGroupData = (ResearchGroupData) obj;
                if (gamesFragment.researchEnabled) {
                    // A research value is ignored when any of these conditions fails, so a push of
                    // another type, or another tab, keeps its own screen.
                    if ((gamesFragment.pushType.isEmpty() || gamesFragment.pushType.equals("pesquisa")) && ((TabLayout) gamesFragment.homeViews.tabs).getSelectedTabPosition() == 0) {
                        if (researchGroupData != null) {
                            Context context = gamesFragment.requireContext();
                            // Logs event 304 with the group id before the research fragment is
                            // added.
                            ImageLoader2.logEvent(304, researchGroupData.id, context);
                            gamesFragment.adapter.a(new ResearchFragment(researchGroupData), "PalpitesFragment", "Jogos");
                            return;
                        }
                        // With no group, the list for gameId opens, then the push type and game id
                        // reset to "" and -1, so the same push is not handled a second time.
                        gamesFragment.adapter.d(new ListFragment(gamesFragment.gameId), "GrupoPesquisaFragment", "Jogos", true);
                        gamesFragment.pushType = "";
                        gamesFragment.gameId = -1;
                        return;
                    }
                    return;
                }
                return;
            default:
                String str = (String) obj;
                // A null or blank URL hides the logo. Any other value shows the logo and loads the
                // image into it.
                if (str == null || str.trim().isEmpty()) {
                    ((ImageView) gamesFragment.homeViews.logoView).setVisibility(View.GONE);
                    return;
                } else {
                    ((ImageView) gamesFragment.homeViews.logoView).setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(gamesFragment.requireActivity(), str, (ImageView) gamesFragment.homeViews.logoView);
                    return;
                }
        }
    }
}
