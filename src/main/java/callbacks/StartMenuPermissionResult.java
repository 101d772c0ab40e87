package callbacks;

import br.talvoria.flamengo.StartMenuActivity;

import kotlin.jvm.functions.Function0;

/**
 * The start menu's "notifications allowed" action: mode 0 when the permission was already granted,
 * mode 1 once the user grants it. Either way the device's push token is registered with the
 * server as allowed.
 */
public final class StartMenuPermissionResult implements Function0 {
    public final StartMenuActivity activity;
    public final int mode;

    public StartMenuPermissionResult(StartMenuActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        this.activity.setUserApns(1, androidx.media3.exoplayer.audio.I_2.e);
        return null;
    }
}
