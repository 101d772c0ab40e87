/*
 * Handles answer-area clicks for one research question, keeping the fragment and question it was
 * built with. Mode 0 logs event 34 with the question id and then moves to the next question. Any
 * other mode first asks ActivityGuard.check about the clicked view's id. If the check passes, the
 * answer is submitted with a DelayedAction as its follow-up; if not, the fragment's loading dialog
 * is dismissed and cleared.
 */
package fragments;

import android.view.View;

import data.ResearchData;

import guard.ActivityGuard;

import app.photo.ImageLoader2;

public final class ResearchClickListener implements View.OnClickListener {

    public final int mode;
    public final ResearchFragment fragment;
    public final ResearchData research;

    public ResearchClickListener(ResearchFragment fragment, ResearchData research, int i)
    {
        mode = i;
        this.fragment = fragment;
        this.research = research;
    }

    @Override
    public final void onClick(View view)
    {
        switch (mode)
        {
            case 0:

                ResearchFragment fragment = this.fragment;

                // requireContext throws once the fragment is detached, so the id is logged only
                // while it is attached. next() runs regardless.
                if (fragment.isAdded()) {
                    ImageLoader2.logEvent(34, this.research.getId(), fragment.requireContext());
                }

                fragment.researchViewModel.next();
                break;

            case 1:

                ResearchFragment fragment2 = this.fragment;

                if (ActivityGuard.check(new ActivityGuard(view.getId()))) {

                    // ResearchObserver gives mode 1 to the submit button when the answer type is
                    // not 1; the mode 1 follow-up sets the button state by whether this is the
                    // last question.
                    DelayedAction onDone = new DelayedAction(fragment2, 1);
                    fragment2.submitAnswer(this.research, onDone);
                }
                else {

                    androidx.appcompat.app.AlertDialog dialog = fragment2.loadingDialog;

                    if (dialog != null) {

                        dialog.dismiss();
                        // Setting the field to null after dismissing lets ResearchObserver see
                        // null and create a new dialog next time.
                        fragment2.loadingDialog = null;
                    }
                }
                break;

            default:

                ResearchFragment fragment3 = this.fragment;

                if (ActivityGuard.check(new ActivityGuard(view.getId())))
                {
                    // ResearchObserver uses this branch, mode 2, for answer type 1; the follow-up
                    // of mode 0 shows thirdRow and sets button state 1.
                    DelayedAction onDone = new DelayedAction(fragment3, 0);
                    fragment3.submitAnswer(this.research, onDone);
                }
                else {

                    if (fragment3.loadingDialog != null) {

                        fragment3.loadingDialog.dismiss();
                        fragment3.loadingDialog = null;
                    }
                }
                break;
        }
    }
}
