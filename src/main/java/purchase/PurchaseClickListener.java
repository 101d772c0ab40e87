package purchase;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.feed.NextGamesPagerAdapter;

import data.PartidaData;

import pager.NextGamePageAdapter$Listener;

/**
 * The ticket button of a match row in the rounds pager: the pager's listener gets the match when
 * one is set, otherwise the ticket link opens in a VIEW intent.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final NextGamesPagerAdapter owner;
    public final PartidaData game;
    public final String link;
    public final int action;

    public PurchaseClickListener(NextGamesPagerAdapter owner, PartidaData game, String link, int action) {
        this.owner = owner;
        this.game = game;
        this.link = link;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        NextGamePageAdapter$Listener listener = this.owner.listener;
        if (listener != null) {
            listener.onGameClick(this.game);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(this.link));
            this.owner.context.startActivity(intent);
        }
    }
}
