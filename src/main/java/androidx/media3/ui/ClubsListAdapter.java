package androidx.media3.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.DispatchingClickListener;
import app.photo.ImageLoader2;
import br.talvoria.flamengo.R;
import data.EsportesData;
import data.PartidaData;

/**
 * The clubs screen's lists (the app's own adapter). Kind 1: the sports
 * (g holds EsportesData, e the selected sport's id, h an EsportesAdapter.Listener told of a new
 * pick), a row each with crest and name. Kind 2: the last results (g holds PartidaData, e the row
 * layout, h a LastResultAdapter.Listener told of a tap), a row each with the clubs and the score.
 * f is the context.
 */
public final class ClubsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public int e;
    public Object f;
    public List g;
    public Object h;

    public ClubsListAdapter(int kind) {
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
        View row = LayoutInflater.from(context).inflate(kind == 2 ? e : R.layout.item_esporte, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = g.get(position);
        View row = holder.itemView;
        if (kind == 2) {
            PartidaData game = (PartidaData) item;
            ((TextView) row.findViewById(R.id.title_jogo)).setText(game.getTitle());
            ((TextView) row.findViewById(R.id.hora_jogo)).setText(ImageLoader2.formatDate(game.getDataHora()));
            ((TextView) row.findViewById(R.id.time1)).setText(game.getClubeNome1());
            ((TextView) row.findViewById(R.id.time2)).setText(game.getClubeNome2());
            ((TextView) row.findViewById(R.id.placar)).setText(game.getGolsClube1() + " x " + game.getGolsClube2());
            ImageLoader2.loadImage((Context) f, game.getClubeImg1(), (ImageView) row.findViewById(R.id.img_time1));
            ImageLoader2.loadImage((Context) f, game.getClubeImg2(), (ImageView) row.findViewById(R.id.img_time2));
            row.setOnClickListener(new DispatchingClickListener(11, this, game));
            return;
        }
        EsportesData sport = (EsportesData) item;
        ((TextView) row.findViewById(R.id.name)).setText(sport.getNome());
        ImageLoader2.loadImage((Context) f, sport.getImg(), (ImageView) row.findViewById(R.id.img_time1));
        holder.itemView.setSelected(sport.getId() == e);
        holder.itemView.setOnClickListener(new DispatchingClickListener(8, this, sport));
    }
}
