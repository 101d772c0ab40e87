/*
 * Observes data for ProfileFragment in one of two modes. Mode 0 receives a UserModel and fills the
 * profile header: membership state, avatar, name, coins with a singular or plural label,
 * notification badge and level. Any other mode receives a badge list. The first list creates the
 * badge grid adapter, and later lists are appended to it. A null list only marks loading. It reads
 * and writes the fragment's canSubmit, pendingRequest, loading and requestCount.
 */
package fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.SharedState;

import app.image.ImageOptions;

import java.util.List;

import logging.Logger2;

import models.user.UserModel;

import app.photo.ImageLoader2;

import app.adapter.MultiTypeAdapter;

public final class ProfileObserver implements Observer {
    /**
     * 0 expects a UserModel in onChanged, and any other value expects a List or null.
     */
    public final int mode;

    public final ProfileFragment fragment;

    public ProfileObserver(ProfileFragment profileFragment, int i) {
        this.mode = i;
        this.fragment = profileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                UserModel userModel = (UserModel) obj;
                ProfileFragment profileFragment = this.fragment;
                // The assignment inside the condition stores the membership result in canSubmit,
                // which FragmentClickListener mode 4 checks. Non-members see the container at 30%
                // opacity.
                if (profileFragment.canSubmit = userModel.getSocioTorcedor() == 1) {
                    profileFragment.profileViews.container.setAlpha(1.0f);
                } else {
                    profileFragment.profileViews.container.setAlpha(0.3f);
                }
                profileFragment.profileViews.container.requestLayout();
                // The placeholder and the error image are the same drawable, so a failed load
                // looks the same as one still in progress.
                ImageLoader2.loadImage(profileFragment.hostActivity, userModel.getImg(), (ImageView) profileFragment.profileViews.avatarView, new ImageOptions().defaults().diskCacheStrategy(com.bumptech.glide.load.engine.m_2.d).placeholder(2131231290).error(2131231290));
                profileFragment.profileViews.nameText.setText(userModel.getNome());
                ((TextView) profileFragment.profileViews.coinsText).setText(String.valueOf(userModel.getMoedas()));
                // The coin count is parsed back from the text just set: 0 or 1 (or less) picks the
                // first label, and 2 or more the second; e.g. 1 gives the first and 5 the second.
                if (Integer.parseInt(((TextView) profileFragment.profileViews.coinsText).getText().toString()) <= 1) {
                    profileFragment.profileViews.coinsLabelText.setText(profileFragment.hostActivity.getResources().getString(2132017657));
                } else {
                    profileFragment.profileViews.coinsLabelText.setText(profileFragment.hostActivity.getResources().getString(2132017658));
                }
                // A count of 0 or below hides the notification badge instead of showing "0".
                if (userModel.getNotifications() > 0) {
                    ((TextView) profileFragment.profileViews.notificationText).setVisibility(View.VISIBLE);
                    ((TextView) profileFragment.profileViews.notificationText).setText(String.valueOf(userModel.getNotifications()));
                } else {
                    ((TextView) profileFragment.profileViews.notificationText).setVisibility(View.GONE);
                }
                // A null level text clears the field, so text from an earlier update is not left
                // on screen.
                if (userModel.getUserLevelText() != null) {
                    profileFragment.profileViews.levelText.setText(userModel.getUserLevelText());
                } else {
                    profileFragment.profileViews.levelText.setText("");
                }
                break;
            default:
                List list = (List) obj;
                ProfileFragment profileFragment2 = this.fragment;
                // A null list does not touch the adapter; it only sets loading to true.
                if (list != null) {
                    profileFragment2.getClass();
                    Object[] objArr = {"Has Badges: " + list.size()};
                    SharedState.logger.getClass();
                    Logger2.log(objArr);
                    // A new adapter is built when none is kept yet or the RecyclerView has none;
                    // e.g. a first list of 8 badges fills two rows of the 4-column grid, and a
                    // later list of 4 is appended, giving 12.
                    if (profileFragment2.pendingRequest == null || ((RecyclerView) profileFragment2.profileViews.recyclerView).getAdapter() == null) {
                        profileFragment2.loading = false;
                        // Creating a fresh adapter resets loading to false and requestCount to 1.
                        profileFragment2.requestCount = 1;
                        FragmentActivity hostActivity = profileFragment2.hostActivity;
                        com.google.gson.internal.bind.ListListenerDispatch listener = new com.google.gson.internal.bind.ListListenerDispatch(profileFragment2);
                        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(6);
                        // The adapter holds the list passed in, so later appends change that same
                        // list object.
                        multiTypeAdapter.items = list;
                        multiTypeAdapter.secondary = hostActivity;
                        multiTypeAdapter.listener = listener;
                        profileFragment2.pendingRequest = multiTypeAdapter;
                        ((RecyclerView) profileFragment2.profileViews.recyclerView).setAdapter(multiTypeAdapter);
                        ((RecyclerView) profileFragment2.profileViews.recyclerView).setLayoutManager(new GridLayoutManager(profileFragment2.hostActivity, 4));
                    } else {
                        MultiTypeAdapter multiTypeAdapter2 = profileFragment2.pendingRequest;
                        ((List) multiTypeAdapter2.items).addAll(list);
                        multiTypeAdapter2.notifyDataSetChanged();
                    }
                } else {
                    profileFragment2.loading = true;
                }
                break;
        }
    }
}
