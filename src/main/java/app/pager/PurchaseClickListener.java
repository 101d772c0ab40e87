/*
 * Click handler for a game's buy button. When the adapter has a listener, the click only reports
 * the game through onGameClick. Without one, it opens the game's getLinkCompra value as a URI with
 * a VIEW intent from the adapter's context. Both action values run identical code.
 */
package app.pager;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import data.PartidaData;

import pager.NextGamePageAdapter$Listener;

public final class PurchaseClickListener implements View.OnClickListener {
    public final int action;
    public final NextGamePagerAdapter owner;
    public final PartidaData game;

    public PurchaseClickListener(NextGamePagerAdapter owner, PartidaData game, int action) {
        this.action = action;
        this.owner = owner;
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    NextGamePagerAdapter adapter = this.owner;
                    NextGamePageAdapter$Listener listener = adapter.listener;
                    PartidaData partida = this.game;
                    // The listener is read at click time, so setting it on the adapter later
                    // switches existing pages from opening the link to calling the callback.
                    if (listener != null) {
                        listener.onGameClick(partida);
                    } else {
                        // The button gets this handler only when getLinkCompra was non-null at
                        // bind time, but the link is fetched again here. startActivity throws
                        // ActivityNotFoundException when no app can handle the URI.
                        String linkCompra = partida.getLinkCompra();
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(linkCompra));
                        adapter.context.startActivity(intent);
                    }
                    return;
                }
            default:
                {
                    NextGamePagerAdapter adapter = this.owner;
                    NextGamePageAdapter$Listener listener = adapter.listener;
                    PartidaData partida = this.game;
                    if (listener != null) {
                        listener.onGameClick(partida);
                    } else {
                        String linkCompra = partida.getLinkCompra();
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(linkCompra));
                        adapter.context.startActivity(intent);
                    }
                    return;
                }
        }
    }
}
