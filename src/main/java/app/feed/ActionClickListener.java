package app.feed;

import android.view.View;

import br.talvoria.flamengo.EscalarTimeActivity;

import features.login_register.ui.activity.RegisterLoginActivity;

/**
 * kind picks the onClick branch; any value other than 0 or 1 takes the default branch.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;

    public ActionClickListener(int kind) {
        this.kind = kind;
    }


    private final void handleClick(View v) {
    }

    @Override
    public final void onClick(View v) {
        // No branch here starts an activity or changes a field.
        switch (this.kind) {

        case 0:
            break;

        case 1:
        {
            int defaultState = RegisterLoginActivity.defaultState;
            break;
        }

        default:
        {
            int defaultValue = EscalarTimeActivity.DEFAULT_VALUE;
            return;
        }
        }
    }
}
