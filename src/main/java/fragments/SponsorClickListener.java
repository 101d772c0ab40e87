/*
 * Opens a sponsor's link from the guesses screen. Both modes pick a route in the same way. A
 * non-negative getT goes to MainActivity.startMenu.handlePushBundle with args from
 * HomeAdapter.createArgs. Otherwise, embed "1" opens NavegadorActivity with the link, and any
 * other embed value, including null, sends an ACTION_VIEW intent for the link. Modes other than 0
 * first record a tracking event and a logged event.
 */
package fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.NavegadorActivity;

import data.SponsorData;

import app.feed.HomeAdapter;

import app.photo.ImageLoader2;

public final class SponsorClickListener implements View.OnClickListener {

    public final int mode;

    public final PalpitesFragment fragment;

    public final SponsorData sponsorData;

    public SponsorClickListener(PalpitesFragment palpitesFragment, SponsorData sponsorData, int i) {
        this.mode = i;
        this.fragment = palpitesFragment;
        this.sponsorData = sponsorData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PalpitesFragment palpitesFragment = this.fragment;
                palpitesFragment.getClass();
                SponsorData sponsorData = this.sponsorData;
                // A t of 0 or more stays in the app's own navigation; e.g. t=0 pushes a bundle,
                // while t=-1 falls through to the link checks.
                if (sponsorData.getData().getT() >= 0) {
                    MainActivity.startMenu.handlePushBundle(HomeAdapter.createArgs(sponsorData.getData().getLink(), sponsorData.getData().getT(), sponsorData.getData().getV(), sponsorData.getData().getEmbed()));
                } else if (sponsorData.getData().getEmbed() == null || !sponsorData.getData().getEmbed().equals("1")) {
                    palpitesFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sponsorData.getData().getLink())));
                } else {
                    Intent intent2 = new Intent(palpitesFragment.hostActivity, NavegadorActivity.class);
                    // NavegadorActivity receives the URL under the "link" extra.
                    intent2.putExtra("link", sponsorData.getData().getLink());
                    palpitesFragment.startActivity(intent2);
                }
                return;
            default:
                SponsorData sponsorData2 = this.sponsorData;
                PalpitesFragment palpitesFragment2 = this.fragment;
                palpitesFragment2.getClass();
                // A failure while recording, including requireContext throwing when the fragment
                // is not attached, is printed and ignored, so navigation still happens.
                try {
                    ImageLoader2.trackEvent(260, sponsorData2.getData().getId(), palpitesFragment2.requireContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Logged with a fixed event name and null parameters before routing.
                com.twitter.sdk.android.tweetcomposer.UiUtils.logEvent(palpitesFragment2.requireActivity(), "btn_pixbet", null);
                // Same routing as mode 0: t, then embed, decides where the link opens.
                if (sponsorData2.getData().getT() >= 0) {
                    MainActivity.startMenu.handlePushBundle(HomeAdapter.createArgs(sponsorData2.getData().getLink(), sponsorData2.getData().getT(), sponsorData2.getData().getV(), sponsorData2.getData().getEmbed()));
                } else if (sponsorData2.getData().getEmbed() == null || !sponsorData2.getData().getEmbed().equals("1")) {
                    palpitesFragment2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sponsorData2.getData().getLink())));
                } else {
                    Intent intent3 = new Intent(palpitesFragment2.hostActivity, NavegadorActivity.class);
                    intent3.putExtra("link", sponsorData2.getData().getLink());
                    palpitesFragment2.startActivity(intent3);
                }
                return;
        }
    }
}
