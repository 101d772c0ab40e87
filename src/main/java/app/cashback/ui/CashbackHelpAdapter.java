/*
 * Each bind reads a row's open state from expanded to choose the answer's visibility and icon, and
 * a click runs toggle, which flips that state and rebinds only that row. inflater must be set
 * before any row is created, and both icons before any row is bound.
 */
package app.cashback.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.talvoria.flamengo.R;

import features.cashback.data.CashbackHelpGroup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The cashback help's questions, one faq_item row each. A row shows its title; a click on it opens
 * or closes its answer and swaps the expand and collapse icons.
 */
public final class CashbackHelpAdapter extends RecyclerView.Adapter<CashbackHelpAdapter.Holder> {
    public Activity activity;
    public List<CashbackHelpGroup> groups;
    public LayoutInflater inflater;
    public Drawable expandIcon;
    public Drawable collapseIcon;
    /** Positions whose answer is shown. */
    final Set<Integer> expanded = new HashSet<>();

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is created or bound.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.faq_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final CashbackHelpGroup group = groups.get(position);
        final boolean open = expanded.contains(position);
        holder.title.setText(group.getTitle());
        holder.text.setText(group.getText());
        holder.text.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.icon.setImageDrawable(open ? collapseIcon : expandIcon);
        // The position is read when the click happens, not captured at bind time, so a recycled or
        // moved holder toggles the row it shows now.
        holder.itemView.setOnClickListener(v -> toggle(holder.getBindingAdapterPosition()));
    }

    void toggle(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // remove returns false when the position was not open, so it is added instead: a first
        // click on row 2 opens it, and a second click closes it.
        if (!expanded.remove(position)) {
            expanded.add(position);
        }
        notifyItemChanged(position);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;
        final ImageView icon;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            text = itemView.findViewById(R.id.text);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
