/*
 * Dialog button handler that closes the owning MainActivity. Kind 0 only finishes it. Any other
 * kind finishes it and then dismisses the dialog, printing any exception from the dismiss instead
 * of letting it escape the click.
 */
package app.callbacks;

import android.content.DialogInterface;

import br.talvoria.flamengo.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public DialogClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i2) {
            case 0:
                mainActivity.finish();
                return;
            default:
                mainActivity.finish();
                // finish has already run at this point, so a failing dismiss cannot keep the
                // activity open.
                try {
                    dialogInterface.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
