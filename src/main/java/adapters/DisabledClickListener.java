package adapters;

import android.view.View;

/**
 * The click listener of a control that is shown but locked: a tap does nothing. kind tells the
 * controls apart; all of them act alike.
 */
public final class DisabledClickListener implements View.OnClickListener {
    public final int kind;

    public DisabledClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
    }
}
