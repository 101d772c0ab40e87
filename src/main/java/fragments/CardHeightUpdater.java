/*
 * Animates a card's height: each animator frame copies the current integer value into the layout
 * height of the CardView cast from the fragment's clubViews.m and requests a layout, so the card
 * grows or shrinks frame by frame.
 */
package fragments;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public final class CardHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int selector;
    public final ClubsFragment fragment;

    public CardHeightUpdater(ClubsFragment clubsFragment, int i) {
        this.selector = i;
        this.fragment = clubsFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.selector) {
            case 0:
                ClubsFragment clubsFragment = this.fragment;
                // The existing LayoutParams object is changed in place and set back, so only the
                // height moves while width and margins stay as they were.
                ViewGroup.LayoutParams layoutParams = ((CardView) clubsFragment.clubViews.m).getLayoutParams();
                // The animator must be built with ValueAnimator.ofInt, because any other value
                // type makes this Integer cast throw ClassCastException.
                layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
                ((CardView) clubsFragment.clubViews.m).setLayoutParams(layoutParams);
                ((CardView) clubsFragment.clubViews.m).requestLayout();
                return;
            default:
                ClubsFragment clubsFragment2 = this.fragment;
                ViewGroup.LayoutParams layoutParams2 = ((CardView) clubsFragment2.clubViews.m).getLayoutParams();
                layoutParams2.height = (Integer) valueAnimator.getAnimatedValue();
                ((CardView) clubsFragment2.clubViews.m).setLayoutParams(layoutParams2);
                ((CardView) clubsFragment2.clubViews.m).requestLayout();
                return;
        }
    }
}
