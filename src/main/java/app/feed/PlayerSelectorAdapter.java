/*
 * Lists players for selection in a RecyclerView, one row per AtletaData. A row shows shirt number,
 * position name and player name. The position name comes from positionList by matching id against
 * the parsed position. A click on a row dispatches through DispatchingClickListener with the
 * player. A row is highlighted when its player's id equals the count of any non-null slot in
 * selectedPlayers.
 */
package app.feed;

import adapter.AdapterPlayerSelector;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DispatchingClickListener;
import app.core.ObjectHolder;

import data.AtletaData;
import data.PositonData;

import java.util.ArrayList;
import java.util.List;

public final class PlayerSelectorAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List playerList;
    /**
     * PositonData entries searched linearly by id to turn a player's numeric position into its
     * name.
     */
    public final List positionList;
    public final AdapterPlayerSelector.Listener listener;
    /**
     * Eleven slots, all null after construction, so no row is highlighted until slots are
     * assigned. Each non-null slot's count is compared with player ids.
     */
    public final ObjectHolder[] selectedPlayers;

    public PlayerSelectorAdapter(Context context, ArrayList arrayList, ArrayList arrayList2, AdapterPlayerSelector.Listener listener) {
        this.context = context;
        this.playerList = arrayList;
        this.positionList = arrayList2;
        this.listener = listener;
        
        ObjectHolder[] arrayOfClubPlayerHolder = new ObjectHolder[11];
        this.selectedPlayers = arrayOfClubPlayerHolder;
    }

    @Override
    public int getItemCount() {
        return this.playerList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PlayerPositionHolder positionHolder = (PlayerPositionHolder) holder;
        AtletaData atletaData = (AtletaData) this.playerList.get(i);
        // A null shirt number clears the recycled row's previous text.
        if (atletaData.getCamisa() != null) {
            positionHolder.numberText.setText(String.valueOf(atletaData.getCamisa()));
        } else {
            positionHolder.numberText.setText("");
        }
        String pos = atletaData.getPos();
        String str = "";
        if (pos != null) {
            // getPos must hold a decimal integer; "3" matches the PositonData whose id is 3, and a
            // non-numeric value throws NumberFormatException. With no match, positionName stays
            // null.
            int parseInt = Integer.parseInt(atletaData.getPos());
            TextView textView = positionHolder.positionText;
            String positionName = null;
            if (atletaData.getPos() != null) {
                for (Object item : this.positionList) {
                    PositonData positonData = (PositonData) item;
                    if (positonData.getId() == parseInt) {
                        positionName = positonData.getNome();
                        break;
                    }
                }
            } else {
                positionName = "";
            }
            textView.setText(positionName);
        } else {
            positionHolder.positionText.setText(str);
        }
        String nome = atletaData.getNome();
        TextView textView3 = positionHolder.nameText;
        if (nome == null) {
            nome = str;
        }
        textView3.setText(nome);
        // A new listener is set on every bind, so a recycled row always dispatches the player it
        // now shows.
        positionHolder.itemView.setOnClickListener(new DispatchingClickListener(5, this, atletaData));
        
        int id = atletaData.getId();
        boolean z = false;
        // Every slot is checked; several slots with the same id still give one highlight.
        for (ObjectHolder selected : this.selectedPlayers) {
            if (selected != null && selected.count == id) {
                z = true;
            }
        }
        // A selected row gets the highlight background and one text colour on all three texts.
        // Other rows get #E0FFFFFF, which is white with alpha E0, and separate position and text
        // colours.
        if (z) {
            positionHolder.itemView.setBackgroundColor(this.context.getResources().getColor(2131099676));
            positionHolder.positionText.setTextColor(this.context.getResources().getColor(2131099664));
            positionHolder.numberText.setTextColor(this.context.getResources().getColor(2131099664));
            positionHolder.nameText.setTextColor(this.context.getResources().getColor(2131099664));
        } else {
            positionHolder.itemView.setBackgroundColor(Color.parseColor("#E0FFFFFF"));
            positionHolder.positionText.setTextColor(this.context.getResources().getColor(2131099676));
            positionHolder.numberText.setTextColor(this.context.getResources().getColor(2131099678));
            positionHolder.nameText.setTextColor(this.context.getResources().getColor(2131099678));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflation uses the constructor's context rather than the parent's.
        View inflate = LayoutInflater.from(this.context).inflate(2131558506, viewGroup, false);
        PlayerPositionHolder viewHolder = new PlayerPositionHolder(inflate);
        viewHolder.nameText = (TextView) inflate.findViewById(2131363021);
        viewHolder.positionText = (TextView) inflate.findViewById(2131363040);
        viewHolder.numberText = (TextView) inflate.findViewById(2131362956);
        return viewHolder;
    }
}
