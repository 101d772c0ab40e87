/*
 * Kotlin two-argument callback for the start menu with two modes. Mode 0 answers a permission
 * request. Below API 33 it shows the activity's confirm dialog with a Boolean parsed from prefs.A
 * for prts_has_to_ask_permission, using DispatchRunnable code 4 as the follow-up. From API 33 it
 * calls the given request function directly. Any other mode ignores both arguments and calls
 * setUserApns.
 */
package app.callbacks;

import android.os.Build;

import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.StartMenuActivity;

import kotlin.jvm.functions.Function2;

import app.sidemenu.callbacks.DispatchRunnable;

public final class StartMenuPermissionCallback implements Function2 {
    public final int mode;
    public final StartMenuActivity activity;

    public StartMenuPermissionCallback(StartMenuActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /** The start menu calls it with its request function and the missing permissions. */
    @Override
    public final Object invoke(Object request, Object missing) {
        StartMenuActivity activity = this.activity;
        switch (mode) {
            case 0:
                int flag = StartMenuActivity.DEFAULT_FLAG;
                if (Build.VERSION.SDK_INT < 33) {
                    activity.getClass();
                    activity.confirmDialog(Boolean.parseBoolean(MainActivity.prefs.A("prts_has_to_ask_permission", String.valueOf(true))), new DispatchRunnable(activity, 4));
                } else {
                    // The answer comes back to onRequestPermissionsResult under request code 101.
                    ((Function2) request).invoke(101, missing);
                }
                // Both modes return null, so callers get no value back.
                return null;
            default:
                int defaultFlag = StartMenuActivity.DEFAULT_FLAG;
                activity.setUserApns(1, androidx.media3.exoplayer.audio.I_2.e);
                return null;
        }
    }
}
