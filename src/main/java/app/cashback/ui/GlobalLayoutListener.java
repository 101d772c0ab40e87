package app.cashback.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import br.talvoria.flamengo.EscalarTimeActivity;
import br.talvoria.flamengo.PlayerActivity;

/**
 * Runs once, on the first layout of the view it watches, then stops listening. Kind 3: the lineup
 * screen's formation area has its size, so the lineup loads and the formation is laid out in it.
 * Kind 4: the player's album art is made as tall as it is wide.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public GlobalLayoutListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 3: {
                EscalarTimeActivity activity = (EscalarTimeActivity) this.target;
                activity.views.formacaoContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                activity.loadEscalacao();
                activity.setupFormation();
                return;
            }
            case 4: {
                PlayerActivity activity = (PlayerActivity) this.target;
                View albumArt = (View) activity.viewHolder.albumArt;
                albumArt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                albumArt.getLayoutParams().height = albumArt.getWidth();
                albumArt.requestLayout();
                return;
            }
            default:
                return;
        }
    }
}
