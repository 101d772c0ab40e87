/*
 * Global-layout listener that records a sponsor impression when the sponsor view turns visible. On
 * each pass it compares the view's visibility with the value saved in the shared one-element
 * array. It tracks an event only on a change from GONE to VISIBLE, then saves the current
 * visibility for the next pass to compare against.
 */
package fragments;

import android.view.View;
import android.view.ViewTreeObserver;

import data.SponsorData;

import app.photo.ImageLoader2;

public final class SponsorVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int[] lastVisibility;
    public final SponsorData sponsor;
    public final View sponsorView;
    public final PalpitesFragment owner;
    public final int mode;

    public SponsorVisibilityListener(
            PalpitesFragment owner,
            View sponsorView,
            int[] lastVisibility,
            SponsorData sponsor,
            int mode) {
        this.mode = mode;
        this.owner = owner;
        this.sponsorView = sponsorView;
        this.lastVisibility = lastVisibility;
        this.sponsor = sponsor;
    }

    @Override
    public final void onGlobalLayout() {
        LazyLoadFragment executor = owner;
        if ((sponsorView.getVisibility() == View.VISIBLE) && (lastVisibility[0] == View.GONE)) {
            // A pvv of -1 selects the overload without pvt, and that overload still receives the
            // -1.
            if (sponsor.getPvv() != -1) {
                ImageLoader2.trackEvent(sponsor.getPvt(), sponsor.getPvv(), executor.hostActivity);
            } else {
                ImageLoader2.trackEvent(executor.hostActivity, sponsor.getPvv());
            }

            lastVisibility[0] = sponsorView.getVisibility();
        } else {
            lastVisibility[0] = sponsorView.getVisibility();
        }

    }
}
