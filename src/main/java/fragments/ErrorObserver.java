/*
 * Turns values observed for a FeedbackFragment into dialogs. Kind 0 shows an ItemResult message
 * under one title string, and any other kind shows an ErrorResult message under another.
 * Exceptions from building or showing the dialog are printed and swallowed, including the
 * IllegalStateException getString throws when the fragment is not attached.
 */
package fragments;

import androidx.lifecycle.Observer;

import results.ErrorResult;
import results.ItemResult;

public final class ErrorObserver implements Observer {

    public final int kind;
    public final FeedbackFragment fragment;

    public ErrorObserver(FeedbackFragment feedback, int i) {
        this.kind = i;
        this.fragment = feedback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast sits outside the try, so a value of the wrong type still throws; a null
                // value fails on .message inside the try and is absorbed.
                ItemResult itemResult = (ItemResult) obj;
                FeedbackFragment fragment = this.fragment;
                try {
                    fragment.showDialog(fragment.getString(2132017929), itemResult.message);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                ErrorResult errorResult = (ErrorResult) obj;
                FeedbackFragment fragment2 = this.fragment;
                try {
                    fragment2.showDialog(fragment2.getString(2132017760), errorResult.message);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
