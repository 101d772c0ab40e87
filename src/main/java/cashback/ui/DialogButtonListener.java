/*
 * Handles a click on an alert dialog's button by running the optional listener first and then
 * dismissing the dialog. Both branches of the switch do the same, so the type code does not change
 * behaviour. Because the listener runs before dismiss, work such as finishing the activity starts
 * while the dialog is still showing.
 */
package cashback.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener
{
    public final int mType;
    public final AlertDialog mDialog;
    public final Runnable mListener;

    public DialogButtonListener(Runnable listener, AlertDialog dialog, int type)
    {
        mType = type;
        mListener = listener;
        mDialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = mDialog;
        Runnable listener = mListener;
        switch (mType) {
            case 0: {
                // A null listener is allowed; the click then only dismisses the dialog.
                if (listener != null) listener.run();
                dialog.dismiss();
                break;
            }

            default: {
                if (listener != null) listener.run();
                dialog.dismiss();
                break;
            }
        }
    }
}
