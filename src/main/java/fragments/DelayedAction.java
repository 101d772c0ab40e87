/*
 * Runs the follow-up that ResearchClickListener passes to submitAnswer. Mode 0 hides the title,
 * shows the third row and sets button state 1. Any other mode hides the counter and sets state 2
 * on the last question or state 4 otherwise.
 */
package fragments;

import android.view.View;

public final class DelayedAction implements Runnable
{
    public final int mode;
    public final ResearchFragment fragment;

    public DelayedAction(ResearchFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        switch(mode)
        {
            case 0:
                fragment.researchViews.titleText.setVisibility(View.GONE);
                fragment.researchViews.thirdRow.setVisibility(View.VISIBLE);
                fragment.setButtonsState(1);
                break;

            default:
                fragment.researchViews.counterText.setVisibility(View.GONE);

                if (fragment.researchViewModel.isLast())
                    fragment.setButtonsState(2);
                else
                    fragment.setButtonsState(4);
        }
    }
}
