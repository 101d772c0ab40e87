/*
 * Handles the premium screen's clicks: kind 0 closes the activity, and any other kind opens the
 * R.string.url_torcedor address with an ACTION_VIEW intent. That open only happens when
 * ActivityGuard.check accepts a new guard built from the clicked view's id.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import br.talvoria.flamengo.R;
import br.talvoria.flamengo.SejaPremiumActivity;

import guard.ActivityGuard;

public final class SejaPremiumClickListener implements View.OnClickListener {

    public final int kind;
    public final SejaPremiumActivity activity;

    public SejaPremiumClickListener(SejaPremiumActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final var activity = this.activity;
        switch (kind) {
            case 0 -> {
                final int i = SejaPremiumActivity.RESULT_NONE;
                activity.finish();
            }
            default -> {
                final int i = SejaPremiumActivity.RESULT_NONE;
                activity.getClass();
                // A false result from the check drops the click with no feedback.
                if (ActivityGuard.check(new ActivityGuard(view.getId()))) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getResources().getString(R.string.url_torcedor))));
                }
            }
        }
    }
}
