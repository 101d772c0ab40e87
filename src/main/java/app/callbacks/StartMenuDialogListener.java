/*
 * Handles start menu dialog buttons, with the action given at construction. Action 0 checks Google
 * Play services and, for a listed set of status codes, shows the library's error dialog. Any other
 * action calls setUserApns with 0 and I_2.e and then dismisses the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;

import br.talvoria.flamengo.StartMenuActivity;

import com.google.android.gms.common.GoogleApiAvailability;

public final class StartMenuDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final StartMenuActivity activity;

    public StartMenuDialogListener(StartMenuActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        StartMenuActivity activity = this.activity;
        switch (action) {
            case 0: {
                int i2 = StartMenuActivity.DEFAULT_VALUE;
                activity.getClass();
                GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
                int status = availability.isGooglePlayServicesAvailable(activity.activity, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
                // Only these five status codes get a dialog; success and every other status return
                // without showing anything.
                if (status == -1 || status == 9 || status == 1 || status == 2 || status == 3) {
                    // Request code 1 is passed for the dialog's resolution, with no cancel
                    // listener.
                    Dialog errorDialog = availability.getErrorDialog(activity.activity, status, 1, null);
                    try {
                        errorDialog.show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            }
            default: {
                int i3 = StartMenuActivity.DEFAULT_VALUE;
                activity.setUserApns(0, androidx.media3.exoplayer.audio.I_2.e);
                dialog.dismiss();
                return;
            }
        }
    }
}
