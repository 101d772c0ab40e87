/*
 * Observes video results for a TreinosFragment, with kind choosing the stream. Kind 0 takes a page
 * of VideosData and stamps each with the fragment's title and premium flag. It appends only those
 * whose id is not already in the fragment's items list, advances page and sets a new two-column
 * grid adapter over the whole items list. Any other kind takes an ErrorResult, writes its message
 * to valueText and hides the loading views, also revealing statOneRow unless the code is 1.
 */
package fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.VideoListAdapter;
import app.photo.ImageLoader2;

import data.VideosData;

import java.util.ArrayList;
import java.util.Iterator;

import results.ErrorResult;

import decoration.SpacingDecoration;

public final class VideosObserver implements Observer {

    public final int kind;
    public final TreinosFragment viewModel;

    public VideosObserver(TreinosFragment treinos, int i) {
        this.kind = i;
        this.viewModel = treinos;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ArrayList videos = (ArrayList) obj;
                TreinosFragment treinos = this.viewModel;
                ((ConstraintLayout) treinos.views.goalkeeperPanel).setVisibility(View.GONE);
                ((ProgressBar) treinos.views.ratingBar).setVisibility(View.GONE);
                // Every incoming video gets the current title and premium flag before
                // deduplication, including those about to be dropped.
                for (int i = 0; i < videos.size(); i++) {
                    ((VideosData) videos.get(i)).setCategoria(treinos.title);
                    ((VideosData) videos.get(i)).setPremium(treinos.premium);
                }
                // Each incoming video is compared by id with every entry in items, including ones
                // added earlier in this loop. For example, items with ids 1 and 2 and a page with
                // ids 2, 3 and 3 leave items as 1, 2, 3.
                Iterator it = videos.iterator();
                while (true) {
                    boolean existe = false;
                    int i2 = 0;
                    if (it.hasNext()) {
                        VideosData data = (VideosData) it.next();

                        ArrayList items = treinos.items;
                        do {
                            if (i2 < items.size()) {
                                if (((VideosData) items.get(i2)).getId() == data.getId()) {
                                    existe = true;
                                    break;
                                }
                                i2++;
                            } else {
                                break;
                            }
                        } while (!existe);

                        if (!existe) {
                            items.add(data);
                        }
                    } else {
                        // Runs once the page is consumed; page advances by one even when nothing
                        // new was added.
                        treinos.page++;
                        FragmentActivity hostActivity = treinos.hostActivity;
                        com.google.gson.internal.bind.ListListenerDispatch listener = new com.google.gson.internal.bind.ListListenerDispatch(treinos);
                        // A fresh adapter is built for each page over the same items list, in
                        // compact mode with an empty first label.
                        VideoListAdapter treinoAdapter = new VideoListAdapter();
                        treinoAdapter.firstLabel = "";
                        treinoAdapter.context = hostActivity;
                        treinoAdapter.videos = treinos.items;
                        treinoAdapter.listener = listener;
                        treinoAdapter.compactMode = true;

                        treinos.getActivity();
                        GridLayoutManager manager = new GridLayoutManager(hostActivity, 2);
                        ((RecyclerView) treinos.views.statThreeRow).setLayoutManager(manager);
                        // Existing decorations are removed before a SpacingDecoration of 30 is
                        // added, so spacing does not stack across pages.
                        while (((RecyclerView) treinos.views.statThreeRow).getItemDecorationCount() > 0) {
                            ((RecyclerView) treinos.views.statThreeRow).removeItemDecorationAt(0);
                        }
                        ((RecyclerView) treinos.views.statThreeRow).addItemDecoration(new SpacingDecoration(30));
                        ((RecyclerView) treinos.views.statThreeRow).setAdapter(treinoAdapter);
                        // This break is the only exit from the outer loop.
                        break;
                    }
                }
                break;
            }
            default: {
                ErrorResult errorResult = (ErrorResult) obj;
                TreinosFragment treinos = this.viewModel;
                treinos.views.valueText.setText(errorResult.message);
                // Both branches hide the progress bar and goalkeeper panel. Code 1 also shows the
                // message through ImageLoader2.showMessage, while every other code reveals
                // statOneRow instead.
                if (errorResult.code == 1) {
                    ImageLoader2.showMessage(treinos.hostActivity, errorResult.message);
                    ((ProgressBar) treinos.views.ratingBar).setVisibility(View.GONE);
                    ((ConstraintLayout) treinos.views.goalkeeperPanel).setVisibility(View.GONE);
                } else {
                    ((ProgressBar) treinos.views.ratingBar).setVisibility(View.GONE);
                    ((ConstraintLayout) treinos.views.goalkeeperPanel).setVisibility(View.GONE);
                    ((LinearLayout) treinos.views.statOneRow).setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
