package androidx.media3.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.DispatchingClickListener;
import data.EsportesData;
import data.PartidaData;

/**
 * The clubs screen's lists (the app's own adapter under the shrunk name i_2). Kind 1: the sports
 * (g holds EsportesData, e the selected sport's id, h an EsportesAdapter.Listener told of a new
 * pick). Kind 2: the last results (g holds PartidaData, e the row layout, h a
 * LastResultAdapter.Listener told of a tap). f is the context.
 */
public final class i_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public int e;
    public Object f;
    public List g;
    public Object h;

    public i_2(int kind) {
        this.kind = kind;
    }

    /** The rows are bound again, e.g. after the selected sport changed. */
    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return g == null ? 0 : g.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = (Context) f;
        View row = kind == 2
                ? LayoutInflater.from(context).inflate(e, parent, false)
                : new FrameLayout(context);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = g.get(position);
        if (kind == 2) {
            holder.itemView.setOnClickListener(new DispatchingClickListener(11, this, (PartidaData) item));
            return;
        }
        EsportesData sport = (EsportesData) item;
        holder.itemView.setSelected(sport.getId() == e);
        holder.itemView.setOnClickListener(new DispatchingClickListener(8, this, sport));
    }
}
