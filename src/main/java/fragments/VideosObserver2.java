/*
 * Fills the videos screen from two observed values, with the branch chosen by kind: 0 for a user,
 * whose premium flag is kept on the fragment, and any other kind for a list of videos. The list is
 * grouped into one section per category, in the order of the sorted categories. A highlights
 * section is put first, and the result is shown in a vertical RecyclerView. The premium flag
 * stamped on each video is whatever the user branch last stored, so a list that arrives before any
 * user value gets the fragment's current flag.
 */
package fragments;

import app.adapter.MultiTypeAdapter;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.CategoriasVideosData;
import data.VideoData;
import data.VideosData;

import decoration.SpacingDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import models.user.UserModel;


public final class VideosObserver2 implements Observer {
    public final int kind;
    public final VideosFragment fragment;

    public VideosObserver2(VideosFragment videosFragment, int kind) {
        this.kind = kind;
        this.fragment = videosFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        VideosFragment videosFragment = this.fragment;
        switch (kind) {
            case 0:
                UserModel userModel = (UserModel) obj;
                userModel.isPremium();
                // The user must not be null, since isPremium is called on it without a check.
                videosFragment.premium = userModel.isPremium();
                return;
            default:
                ArrayList videos = (ArrayList) obj;
                // Categories come only from the first element; an empty list gives no
                // categories.
                ArrayList categorias = videos.isEmpty() ? new ArrayList() : ((VideosData) videos.get(0)).getCategorias();
                Collections.sort(categorias, new app.compose.internal.SortComparator(27));
                ArrayList sections = new ArrayList();
                ArrayList<VideosData> highlights = new ArrayList<>();
                // Each category scans the whole video list. A video whose cat equals the category
                // id gets that category's title and the current premium flag, and joins the
                // category's section.
                for (CategoriasVideosData categoriasVideosData : (ArrayList<CategoriasVideosData>) categorias) {
                    ArrayList<VideosData> categoryVideos = new ArrayList<>();
                    for (int i = 0; i < videos.size(); i++) {
                        if (((VideosData) videos.get(i)).getCat() == categoriasVideosData.getId()) {
                            ((VideosData) videos.get(i)).setCategoria(categoriasVideosData.getTitulo());
                            ((VideosData) videos.get(i)).setPremium(videosFragment.premium);
                            categoryVideos.add((VideosData) videos.get(i));
                            if (((VideosData) videos.get(i)).isDestaque()) {
                                // Add the highlighted video only once
                                Iterator<VideosData> iterator = highlights.iterator();
                                // The do-while adds the video when the iterator runs out, and
                                // stops early on a matching id. With highlight ids [4, 7], a video
                                // with id 7 is skipped and a video with id 9 is appended.
                                do {
                                    if (!iterator.hasNext()) {
                                        highlights.add((VideosData) videos.get(i));
                                        break;
                                    }
                                } while (iterator.next().getId() != ((VideosData) videos.get(i)).getId());
                            }
                        }
                    }
                    // A section is made for every category, even one that matched no videos.
                    VideoData videoData = new VideoData();
                    videoData.setCategoria(categoriasVideosData.getTitulo());
                    videoData.setVideos(categoryVideos);
                    sections.add(videoData);
                }
                VideoData highlightsData = new VideoData();
                highlightsData.setCategoria(videosFragment.hostActivity.getResources().getString(2132017830));
                highlightsData.setVideos(highlights);
                // The highlights section, titled from a string resource, goes at index 0 ahead of
                // the category sections.
                sections.add(0, highlightsData);
                // Old decorations are removed first. This branch runs on every list update, and
                // each run adds a spacing decoration, so keeping the old ones would stack the
                // spacing.
                while (((RecyclerView) videosFragment.videoViews.b).getItemDecorationCount() > 0) {
                    ((RecyclerView) videosFragment.videoViews.b).removeItemDecorationAt(0);
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(videosFragment.hostActivity, 1, false);
                ((RecyclerView) videosFragment.videoViews.b).setLayoutManager(linearLayoutManager);
                // The adapter takes the sections and a listener built from the fragment.
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(videosFragment.hostActivity, sections, new com.google.gson.internal.bind.ListListenerDispatch(videosFragment), 1);
                ((RecyclerView) videosFragment.videoViews.b).setLayoutManager(linearLayoutManager);
                // A spacing of 70 is added once the old decorations are gone. Then container a is
                // made visible (0 is View.VISIBLE) and the adapter is set.
                SpacingDecoration spacingDecoration = new SpacingDecoration(70);
                ((RecyclerView) videosFragment.videoViews.b).addItemDecoration(spacingDecoration);
                ((LinearLayout) videosFragment.videoViews.a).setVisibility(0);
                ((RecyclerView) videosFragment.videoViews.b).setAdapter(multiTypeAdapter);
                return;
        }
    }
}
