/*
 * Button handler that opens the lineup editor. It logs a btn_escalacao event, then starts
 * EscalarTimeActivity with the id, scheme and title, and records event 25 for the id.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import br.talvoria.flamengo.EscalarTimeActivity;

import com.twitter.sdk.android.tweetcomposer.UiUtils;

import data.EscalacaoData;

import app.photo.ImageLoader2;

public final class LineupClickListener implements View.OnClickListener {
    public final EscalacaoData escalacao;
    public final HomeAdapter owner;
    public final int id;
    public final int esquema;


    public LineupClickListener(HomeAdapter adapter, 
            int id, int esquema, EscalacaoData escalacao) {
        this.owner = adapter;
        this.id = id;
        this.esquema = esquema;
        this.escalacao = escalacao;
    }


    @Override
    public final void onClick(View v) {
        Activity activity = this.owner.activity;
        // Logged before the screen opens, with no extra parameters.
        UiUtils.logEvent(activity, "btn_escalacao", null);
        // Builds the same intent that FieldClickListener builds for a field tap.
        Intent intent = new Intent(activity, EscalarTimeActivity.class);
        int lid = this.id;
        intent.putExtra("id", lid);
        intent.putExtra("esquema", this.esquema);
        intent.putExtra("tittle", escalacao.getTitulo());
        activity.startActivity(intent);
        // Tracked after startActivity, using the same id sent as the extra.
        ImageLoader2.trackEvent(25, lid, activity);
    }
}
