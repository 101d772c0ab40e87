/*
 * Serves PalpitesFragment in two roles. As the player picker's listener, it records the chosen
 * athlete as the answer to the question stored by the last PalpiteClickListener click, then hides
 * the picker. As an API validate callback, it passes each response to
 * ImageLoader2.validateResponse with the fragment's host activity.
 */
package fragments;

import adapter.AdapterPlayerSelector;

import android.view.View;

import data.AtletaData;

import org.json.JSONObject;

import app.photo.ImageLoader2;

import utils.async.AsyncCall;

public final class AthleteSelectListener implements AsyncCall.ValidateCallback, AdapterPlayerSelector.Listener {

    /**
     * Used only by validate; every branch there makes the same call, so mode does not change the
     * result.
     */
    public final int mode;

    public final PalpitesFragment fragment;

    public AthleteSelectListener(PalpitesFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // adapter.AdapterPlayerSelector.Listener
    public final void onPlayerClick(AtletaData atletaData) {
        PalpitesFragment palpitesFragment = this.fragment;
        ImageLoader2.trackEvent(80, atletaData.getId(), palpitesFragment.hostActivity);
        palpitesFragment.headerText.setText(atletaData.getNome());
        // savedIndex and lastCount hold the row position and question id set by
        // PalpiteClickListener, so the answer is "questionId:athleteId"; e.g. question 12 and
        // athlete 7 give "12:7".
        palpitesFragment.registerAnswer(palpitesFragment.savedIndex, palpitesFragment.lastCount + ":" + atletaData.getId());
        ((View) palpitesFragment.viewHolder.i).setVisibility(View.GONE);
    }

    @Override // utils.async.AsyncCall$ValidateCallback
    public final boolean validate(JSONObject jSONObject, boolean z) {
        int i = this.mode;
        PalpitesFragment palpitesFragment = this.fragment;
        switch (i) {
            case 0:
                return ImageLoader2.validateResponse(palpitesFragment.hostActivity, jSONObject);
            case 2:
                return ImageLoader2.validateResponse(palpitesFragment.hostActivity, jSONObject);
            default:
                return ImageLoader2.validateResponse(palpitesFragment.hostActivity, jSONObject);
        }
    }
}
