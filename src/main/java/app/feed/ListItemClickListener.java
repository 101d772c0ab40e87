/*
 * Row-click handler shared by two lists of a MultiTypeAdapter. The constructor used fixes kind: 0
 * for a squad member and 1 for a playlist item. A click forwards the row's position and item to
 * the adapter's listener, cast to the interface that matches the kind.
 */
package app.feed;

import adapter.ElencoPageAdapter;
import adapter.PlaylistItemsAdapter;

import android.view.View;

import app.adapter.MultiTypeAdapter;

import data.ElencoData;
import data.PlaylistItemData;

public final class ListItemClickListener implements View.OnClickListener {
    public final Object item;
    public final androidx.recyclerview.widget.RecyclerView.Adapter listener;
    public final int kind;
    public final int position;


    public ListItemClickListener(MultiTypeAdapter listener, 
                                 ElencoData item, int position) {
        this.kind = 0;
        this.listener = listener;
        this.item = item;
        this.position = position;
    }

    public ListItemClickListener(MultiTypeAdapter listener,
            int position, PlaylistItemData item) {
        this.kind = 1;
        this.listener = listener;
        this.position = position;
        this.item = item;
    }



    @Override
    public final void onClick(View v) {
        switch (this.kind) {

        case 0:
        {
            MultiTypeAdapter adapter = (MultiTypeAdapter) this.listener;
            adapter.getClass();
            // The member id is stored as text. An id that is not a plain integer throws
            // NumberFormatException here, and the listener is not called.
            int lid = Integer.parseInt(((ElencoData) item).getId());
            ((ElencoPageAdapter.Listener) adapter.listener).onItemClick(lid, position);
            return;
        }

        default:
        {
            MultiTypeAdapter adapter = (MultiTypeAdapter) this.listener;
            {
                ((PlaylistItemsAdapter.Listener) adapter.listener).onItemClick(position, ((PlaylistItemData) item));
                return;
            }
        }
        }
    }
}
