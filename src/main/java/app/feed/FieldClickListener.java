/*
 * Field-tap handler for a lineup. Whichever spot is tapped, it opens EscalarTimeActivity for the
 * stored id and scheme with the lineup's title, then records event 25 for that id through
 * ImageLoader2.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;

import br.talvoria.flamengo.EscalarTimeActivity;

import data.EscalacaoData;

import app.photo.ImageLoader2;

import viewpresenter.CampoPresenter;

public final class FieldClickListener implements CampoPresenter.OnClickListener {
    public final EscalacaoData escalacao;
    public final HomeAdapter owner;
    public final int playerId;
    public final int schemeId;


    public FieldClickListener(HomeAdapter adapter, 
            int playerId, int schemeId, EscalacaoData escalacao) {
        this.owner = adapter;
        this.playerId = playerId;
        this.schemeId = schemeId;
        this.escalacao = escalacao;
    }


    @Override
    public final void onItemClick(int index) {
        // The tapped index is not used, so every spot opens the same screen.
        HomeAdapter adapter = this.owner;
        adapter.getClass();
        Activity activity = adapter.activity;
        Intent intent = new Intent(activity, EscalarTimeActivity.class);
        int lid = this.playerId;
        intent.putExtra("id", lid);
        intent.putExtra("esquema", this.schemeId);
        // The keys id, esquema and tittle are the same ones LineupClickListener puts on its intent
        // for the same screen.
        intent.putExtra("tittle", escalacao.getTitulo());
        activity.startActivity(intent);
        ImageLoader2.trackEvent(25, lid, activity);
    }
}
