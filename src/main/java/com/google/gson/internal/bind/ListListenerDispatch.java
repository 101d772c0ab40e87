package com.google.gson.internal.bind;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import adapter.AdapterQuizCategoria;
import adapter.BadgesAdapter;
import adapter.AdapterVideos$Listener;
import adapter.NoticiaAdapter$Listener;
import adapter.PlaylistItemsAdapter;

import app.photo.ImageLoader2;

import br.talvoria.flamengo.CentralNoticiasActivity;
import br.talvoria.flamengo.NewsActivity;
import br.talvoria.flamengo.PlayerActivity;
import br.talvoria.flamengo.PlaylistActivity;
import br.talvoria.flamengo.QuizActivity;
import br.talvoria.flamengo.SejaPremiumActivity;
import br.talvoria.flamengo.VideoActivity;

import data.BadgeData;
import data.BannerData;
import data.PartidaData;
import data.PlaylistItemData;
import data.VideosData;

import fragments.AgendaFragment;
import fragments.ProfileFragment;
import fragments.QuizFragment;
import fragments.TreinosFragment;
import fragments.VideosFragment;

import java.util.ArrayList;

import gb.ApiRequest;

import pager.NextGamePageAdapter$Listener;

/**
 * The list listeners of the screens that page or open their items, merged into one class: what a
 * call does follows from the screen it was made for.
 */
public final class ListListenerDispatch implements NoticiaAdapter$Listener, AdapterVideos$Listener, NextGamePageAdapter$Listener,
        AdapterQuizCategoria.Listener, BadgesAdapter.Listener, PlaylistItemsAdapter.Listener {
    public final Object a;

    public ListListenerDispatch(Object target) {
        this.a = target;
    }

    /** The list reached its end: the screen asks for its next page. */
    @Override
    public void onLoadMore() {
        if (a instanceof CentralNoticiasActivity) {
            // One page at a time, within the chosen category; an empty page ends the paging.
            CentralNoticiasActivity activity = (CentralNoticiasActivity) a;
            if (activity.loading) {
                return;
            }
            activity.loading = true;
            activity.page++;
            if (activity.filtro.isEmpty()) {
                activity.loadNoticias();
            } else {
                activity.filterNoticias(activity.filtro);
            }
        } else if (a instanceof PlaylistActivity) {
            PlaylistActivity activity = (PlaylistActivity) a;
            activity.page++;
            activity.loadPage(activity.page);
        } else if (a instanceof QuizFragment) {
            QuizFragment fragment = (QuizFragment) a;
            fragment.page++;
            fragment.quizViewModel.loadQuizes(fragment.page, null);
        } else if (a instanceof ProfileFragment) {
            // The profile's badges grid asks for the page after requestCount, unless the fragment
            // holds loading or the cursor ended (-1); the reply reaches the fragment as operation -1.
            ProfileFragment fragment = (ProfileFragment) a;
            if (fragment.loading || fragment.requestCount < 0) {
                return;
            }
            ApiRequest request = new ApiRequest(fragment.hostActivity);
            request.appendNullableParam(fragment.requestCount + 1, "page");
            request.operationCode = -1;
            request.operationCallback = fragment;
            request.sendGetRequest("getBadges");
        }
    }

    /** A row of the playlist was tapped: the player opens on that row's audio. */
    @Override
    public void onItemClick(int position, PlaylistItemData item) {
        PlaylistActivity activity = (PlaylistActivity) a;
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("duracao", item.getDuracao());
        intent.putExtra("id", item.getId());
        activity.startActivity(intent);
    }

    /** A badge of the profile's grid was tapped: the badges screen opens. */
    @Override
    public void onBadgeClick(BadgeData badge) {
        ProfileFragment fragment = (ProfileFragment) a;
        fragment.openBadgeScreen(fragment.hostActivity);
    }

    /** A quiz category was tapped: the quiz screen opens on it with the row's title, picture and count. */
    @Override
    public void onCategorySelected(int id, String title, String description, String quantity, String imageUrl, String img,
            int position, boolean isLast, boolean fullScreen) {
        QuizFragment fragment = (QuizFragment) a;
        Intent intent = new Intent(fragment.requireActivity(), QuizActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("tittle", title);
        intent.putExtra("img", img);
        intent.putExtra("quant", quantity);
        intent.putExtra("fullScreen", fullScreen);
        fragment.startActivity(intent);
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
     * A category's "see all" on the videos tab: the category's list opens, carrying the tab's
     * premium flag. The trainings are one list without a "see all" card, so there it does nothing.
     */
    @Override
    public void openCategory(String categoryId, String categoryName) {
        if (a instanceof VideosFragment) {
            VideosFragment fragment = (VideosFragment) a;
            TreinosFragment category = new TreinosFragment();
            category.category = categoryId;
            category.title = categoryName;
            category.premium = fragment.premium;
            category.items = new ArrayList<>();
            fragment.sessionViewModel.showFragment(category, "TreinosFragment");
        }
    }

    /**
     * A video was tapped. On the videos tab an exclusive video sends a non-premium user to
     * SejaPremiumActivity; any other opens in VideoActivity. A training video is logged as a video
     * view, then shown from its embed link.
     */
    @Override
    public void onVideoClick(VideosData video) {
        if (a instanceof VideosFragment) {
            VideosFragment tab = (VideosFragment) a;
            if (video.isStd() && !video.isPremium()) {
                tab.startActivity(new Intent(tab.hostActivity, SejaPremiumActivity.class));
                return;
            }
            Bundle extra = new Bundle();
            extra.putString("link", video.getEmbed());
            extra.putBoolean("isExclusivo", video.isStd());
            Intent intent = new Intent(tab.hostActivity, VideoActivity.class);
            intent.putExtra("extra", extra);
            tab.startActivity(intent);
            return;
        }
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
