/*
 * Handles a tap on a question that is answered by choosing a player. It first stores the row's
 * text view, position and question id in PalpitesFragment fields.
 * AthleteSelectListener.onPlayerClick later reads those fields to build the answer. It then shows
 * the player picker if the player list is already loaded, or requests it otherwise.
 */
package fragments;

import android.view.View;
import android.widget.TextView;

import gb.ApiRequest;

import data.PalpitePerguntaData;

public final class PalpiteClickListener implements View.OnClickListener {

    public final PalpitesFragment fragment;

    public final TextView textView;

    public final int position;

    public final PalpitePerguntaData question;

    public PalpiteClickListener(PalpitesFragment palpitesFragment, TextView textView, int i, PalpitePerguntaData palpitePerguntaData) {
        this.fragment = palpitesFragment;
        this.textView = textView;
        this.position = i;
        this.question = palpitePerguntaData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PalpitesFragment palpitesFragment = this.fragment;
        // These fields must be set before the picker can return a choice, or the chosen player
        // would be written to the previously tapped question.
        palpitesFragment.headerText = this.textView;
        int id = this.question.getId();
        palpitesFragment.savedIndex = this.position;
        palpitesFragment.lastCount = id;
        // A non-null adapter means players were already loaded, so only the picker view is shown
        // again.
        if (palpitesFragment.adapter != null) {
            ((View) palpitesFragment.viewHolder.i).setVisibility(View.VISIBLE);
            return;
        }
        // On first use, players come from "getPlayersPalpites" with operation code 2, and
        // AthleteSelectListener mode 2 validates the response. The result goes to the fragment's
        // onOperationComplete, and this method does not show the picker itself in that case.
        ApiRequest apiRequest = new ApiRequest(palpitesFragment.hostActivity);
        apiRequest.validateCallback = new AthleteSelectListener(palpitesFragment, 2);
        apiRequest.operationCode = 2;
        apiRequest.operationCallback = palpitesFragment;
        apiRequest.sendGetRequest("getPlayersPalpites");
    }
}
