package com.google.gson.internal.bind;

import android.content.Intent;
import android.net.Uri;

import adapter.AdapterVideos$Listener;
import adapter.NoticiaAdapter$Listener;

import app.photo.ImageLoader2;

import br.talvoria.flamengo.CentralNoticiasActivity;
import br.talvoria.flamengo.NewsActivity;
import br.talvoria.flamengo.PlaylistActivity;

import data.BannerData;
import data.PartidaData;
import data.VideosData;

import fragments.AgendaFragment;
import fragments.TreinosFragment;

import pager.NextGamePageAdapter$Listener;

/**
 * The list listeners of the screens that page or open their items, merged into one class: what a
 * call does follows from the screen it was made for.
 */
public final class h_2 implements NoticiaAdapter$Listener, AdapterVideos$Listener, NextGamePageAdapter$Listener {
    public final Object a;

    public h_2(Object target) {
        this.a = target;
    }

    /** The list reached its end: the screen asks for its next page. */
    @Override
    public void onLoadMore() {
        if (a instanceof CentralNoticiasActivity) {
            CentralNoticiasActivity activity = (CentralNoticiasActivity) a;
            activity.page++;
            activity.loadNoticias();
        } else if (a instanceof PlaylistActivity) {
            PlaylistActivity activity = (PlaylistActivity) a;
            activity.page++;
            activity.loadPage(activity.page);
        }
    }

    /** A news card of the news central was tapped: the news opens by its id. */
    @Override
    public void onBannerClick(BannerData bannerData) {
        CentralNoticiasActivity activity = (CentralNoticiasActivity) a;
        Intent intent = new Intent(activity, NewsActivity.class);
        intent.putExtra("id", bannerData.getId());
        activity.startActivity(intent);
    }

    /**
     * The trainings are one list without a "see all" card, so no category is opened from it; the
     * call has nothing to do.
     */
    @Override
    public void openCategory(String categoryId, String categoryName) {
    }

    /** A training video was tapped: logged as a video view, then shown from its embed link. */
    @Override
    public void onVideoClick(VideosData video) {
        TreinosFragment fragment = (TreinosFragment) a;
        ImageLoader2.logAction(288, video.getId(), fragment.hostActivity);
        ImageLoader2.openLink(fragment.hostActivity, video.getEmbed());
    }

    /** A game of the schedule was tapped: its ticket link opens in the app that handles it. */
    @Override
    public void onGameClick(PartidaData partidaData) {
        AgendaFragment fragment = (AgendaFragment) a;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(partidaData.getLinkCompra()));
        fragment.getActivity().startActivity(intent);
        ImageLoader2.logEvent(59, partidaData.getId(), fragment.getActivity());
    }
}
