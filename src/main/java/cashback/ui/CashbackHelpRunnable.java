/*
 * Runs one of two deferred actions on a CashbackHelpActivity, chosen by the constructor's type
 * code. Type 0 hides the ConstraintLayout in viewHolder.first, and any other value finishes the
 * activity. CashbackHelpObserver posts type 0 after rendering help data and gives type 1 to an
 * error dialog's OK button.
 */
package cashback.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import features.cashback.activities.CashbackHelpActivity;

public final class CashbackHelpRunnable implements Runnable
{
    public final int mType;
    public final CashbackHelpActivity mActivity;

    public CashbackHelpRunnable(CashbackHelpActivity activity, int type)
    {
        mType = type;
        mActivity = activity;
    }

    @Override
    public final void run() {
        final CashbackHelpActivity activity = mActivity;

        switch (mType) {
            case 0: {
                ((ConstraintLayout)activity.viewHolder.first).setVisibility(View.GONE);
                break;
            }

            default: {
                activity.finish();
                break;
            }
        }
    }
}
