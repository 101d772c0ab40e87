/*
 * Forwards a click on a card to the item-click listener of the CampoView it was built with,
 * passing the card index fixed at construction. Both modes act the same. The listener is read at
 * click time, and a null listener makes the click do nothing.
 */
package app.motion.easing;

import android.view.View;

import viewpresenter.CampoPresenter;

public final class CampoClickListener implements View.OnClickListener {
    public final CampoView presenter;
    public final int position;
    public final int mode;

    public CampoClickListener(CampoView presenter, int position, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CampoPresenter.OnClickListener listener;
        switch (mode) {
            case 0:
                listener = presenter.listener;
                if (listener != null) {
                    listener.onItemClick(position);
                    return;
                }
                return;
            default:
                listener = presenter.listener;
                if (listener != null) {
                    listener.onItemClick(position);
                    return;
                }
                return;
        }
    }
}
