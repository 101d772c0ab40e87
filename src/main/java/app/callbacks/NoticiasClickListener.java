/*
 * Maps clicks on CentralNoticiasActivity by action code: 0 calls toggleFadeView, 1 hides the
 * aguarde view if it is showing, and any other value finishes the activity.
 */
package app.callbacks;

import android.view.View;

import br.talvoria.flamengo.CentralNoticiasActivity;

public final class NoticiasClickListener implements View.OnClickListener {

    public final int action;
    public final CentralNoticiasActivity activity;

    public NoticiasClickListener(CentralNoticiasActivity activity,int flag) {
        action=flag;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.toggleFadeView();
                break;
            case 1:
                // Only a VISIBLE view is changed, so an INVISIBLE one stays INVISIBLE.
                if (((View) activity.views.aguarde).getVisibility() == View.VISIBLE) {
                    ((View) activity.views.aguarde).setVisibility(View.GONE);
                }
                break;
            default:
                activity.finish();
                break;
        }
    }
}
