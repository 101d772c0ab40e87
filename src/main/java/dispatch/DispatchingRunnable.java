package dispatch;

import android.view.ViewGroup;

import app.feed.FieldClickListener;
import app.feed.HomeAdapter;
import app.feed.HomeItemHolder;
import app.feed.LineupClickListener;
import app.motion.easing.CampoView;

import br.talvoria.flamengo.R;

import data.EscalacaoData;

/**
 * Work posted to a view so that it runs once the view is laid out; kind names the job. Kind 9: the
 * home feed's lineup card draws the pitch in its container at the container's width (a portrait
 * pitch, half again as tall), and a tap on the pitch or on a position opens the lineup screen on
 * a new lineup in the default formation.
 */
public final class DispatchingRunnable implements Runnable {
    public final Object owner;
    public final Object target;
    public final Object data;
    public final int kind;

    public DispatchingRunnable(Object owner, Object target, Object data, int kind) {
        this.owner = owner;
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind != 9) {
            return;
        }
        HomeAdapter adapter = (HomeAdapter) this.owner;
        HomeItemHolder holder = (HomeItemHolder) this.target;
        EscalacaoData lineup = (EscalacaoData) this.data;
        ViewGroup container = holder.lineupContainer;
        int width = container.getWidth();
        CampoView pitch = new CampoView(adapter.activity, R.layout.card_campo, container, width, width * 3 / 2);
        pitch.listener = new FieldClickListener(adapter, -1, 1, lineup);
        container.setOnClickListener(new LineupClickListener(adapter, -1, 1, lineup));
    }
}
