/*
 * Click handler for the check-in button of a game page. Both action values do the same thing. When
 * the adapter has no listener, the click opens LojaTimeActivity from the adapter's context; when a
 * listener is set, the click does nothing here.
 */
package app.pager;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import br.talvoria.flamengo.LojaTimeActivity;

public final class CheckInClickListener implements View.OnClickListener {
    public final int action;
    public final NextGamePagerAdapter owner;

    public CheckInClickListener(NextGamePagerAdapter owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    NextGamePagerAdapter adapter = this.owner;
                    // The listener is read at click time, so setting it after pages are built
                    // still stops the activity from opening.
                    if (adapter.listener == null) {
                        Context context = adapter.context;
                        context.startActivity(new Intent(context, LojaTimeActivity.class));
                    }
                    return;
                }
            default:
                {
                    NextGamePagerAdapter adapter = this.owner;
                    if (adapter.listener == null) {
                        Context context = adapter.context;
                        context.startActivity(new Intent(context, LojaTimeActivity.class));
                    }
                    return;
                }
        }
    }
}
