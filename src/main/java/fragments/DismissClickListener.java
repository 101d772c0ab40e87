/*
 * Dismisses the dialog it was built with when a view is clicked, with mode chosen at construction.
 * Modes 0, 1, 3 and any other value just dismiss. Modes 2 and 4 wrap dismiss in a try that prints
 * and swallows any exception. Mode 4 first calls MainActivity.prefs.G with two key strings, so
 * those calls run even when dismiss fails.
 */
package fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import br.talvoria.flamengo.ItemLojaActivity;
import br.talvoria.flamengo.LoginActivity;
import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.RankingActivity;

public final class DismissClickListener implements View.OnClickListener {

    public final int mode;

    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog alertDialog, int i) {
        this.mode = i;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                int i = ItemLojaActivity.PERMISSION_REQUEST_CODE;
                dialog.dismiss();
                return;
            case 2:
                int i2 = ItemLojaActivity.PERMISSION_REQUEST_CODE;
                // Only dismiss is inside the try; a failure is printed and the click ends
                // normally.
                try {
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                int i3 = ItemLojaActivity.PERMISSION_REQUEST_CODE;
                dialog.dismiss();
                return;
            case 4:
                int i4 = LoginActivity.DEFAULT_FLAG;
                // Both prefs calls run before the dismiss attempt, in this order.
                MainActivity.prefs.G("prts:user:11FsERsC$*sdaQ!2");
                MainActivity.prefs.G("prts:usertemporary:11FsERsC$*sdaQ!2");
                try {
                    dialog.dismiss();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            // Covers mode 5 and every other value not listed above.
            default:
                int i5 = RankingActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
        }
    }
}
