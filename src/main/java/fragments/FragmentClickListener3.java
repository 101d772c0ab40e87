/*
 * Handles three kinds of click on the clubs screen, chosen by the selector given at construction.
 * Selector 0 toggles the collapsible club list: when the list has no height it plays opening
 * animations and grows the card with a ValueAnimator whose frames CardHeightUpdater applies, and
 * otherwise it hands off to the fragment's hideMenu. Selector 1 forwards to the activity's back
 * dispatcher. Any other value logs an event and opens an AgendaFragment for the fragment's
 * selected club.
 */
package fragments;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.ImageLoader2;

public final class FragmentClickListener3 implements View.OnClickListener {
    public final int selector;
    public final ClubsFragment fragment;

    public FragmentClickListener3(ClubsFragment clubsFragment, int i) {
        this.selector = i;
        this.fragment = clubsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                ClubsFragment clubsFragment = this.fragment;
                // A list with zero height counts as collapsed and is expanded. Any other height
                // collapses it through hideMenu.
                if (((RecyclerView) clubsFragment.clubViews.k).getHeight() <= 0) {
                    ((ImageView) clubsFragment.clubViews.n).setClickable(true);
                    ((ImageView) clubsFragment.clubViews.n).setVisibility(View.VISIBLE);
                    // With fillAfter set, the ImageView from clubViews.j stays at the animation's
                    // last frame instead of snapping back when the 300 ms run ends.
                    Animation rotateAnimation = AnimationUtils.loadAnimation(clubsFragment.hostActivity, 2130772025);
                    rotateAnimation.setDuration(300);
                    rotateAnimation.setFillAfter(true);
                    // The start value is the card's height as currently laid out, so the height
                    // animation begins from what is on screen rather than from zero.
                    int[] heights = new int[2];
                    heights[0] = ((CardView) clubsFragment.clubViews.m).getHeight();
                    ((RecyclerView) clubsFragment.clubViews.k).setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    ((RecyclerView) clubsFragment.clubViews.k).requestLayout();
                    Animation cardAnimation = AnimationUtils.loadAnimation(clubsFragment.hostActivity, 2130772024);
                    Animation alphaAnimation = AnimationUtils.loadAnimation(clubsFragment.hostActivity, 2130771998);
                    Animation alphaTimedAnimation = AnimationUtils.loadAnimation(clubsFragment.hostActivity, 2130771997);
                    cardAnimation.setFillAfter(true);
                    cardAnimation.setDuration(200);
                    alphaTimedAnimation.setFillAfter(true);
                    alphaTimedAnimation.setDuration(300);
                    alphaAnimation.setFillAfter(true);
                    alphaAnimation.setDuration(400);
                    // Passing true makes both alpha animations share the set's interpolator; the
                    // set has no duration of its own, so each child keeps its 300 or 400 ms and
                    // the two overlap.
                    AnimationSet animationSet = new AnimationSet(true);
                    animationSet.addAnimation(alphaAnimation);
                    animationSet.addAnimation(alphaTimedAnimation);
                    ((CardView) clubsFragment.clubViews.m).startAnimation(cardAnimation);
                    ((RecyclerView) clubsFragment.clubViews.k).startAnimation(animationSet);
                    ((ImageView) clubsFragment.clubViews.j).startAnimation(rotateAnimation);
                    ((ImageView) clubsFragment.clubViews.n).animate().alpha(1.0f).setDuration(200).start();
                    // The end height is itemWidth plus a fixed 90 pixels; for example, an
                    // itemWidth of 300 animates the card from its current height up to 390.
                    heights[1] = clubsFragment.itemWidth + 90;
                    ValueAnimator heightAnimator = ValueAnimator.ofInt(heights);
                    // Selector 1 sends CardHeightUpdater to its default branch, which applies the
                    // same height update as its case 0.
                    heightAnimator.addUpdateListener(new CardHeightUpdater(clubsFragment, 1));
                    heightAnimator.setDuration(300);
                    heightAnimator.start();
                    // The break ends the expand path, so hideMenu below runs only for a list that
                    // already has a height.
                    break;
                }
                clubsFragment.hideMenu();
                return;
            case 1:
                // Behaves like the system back action, so any registered back callbacks run;
                // requireActivity throws IllegalStateException if the fragment is detached.
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                ClubsFragment clubsFragment2 = this.fragment;
                // Logs the tap under the name btn_agenda with no extra parameters before the
                // agenda is opened.
                com.twitter.sdk.android.tweetcomposer.UiUtils.logEvent(clubsFragment2.requireActivity(), "btn_agenda", null);
                clubsFragment2.eventModel.g(new AgendaFragment(clubsFragment2.selectedClubId, -1), "AgendaFragment");
                ImageLoader2.trackEvent(clubsFragment2.hostActivity, 60);
                return;
        }
    }
}
