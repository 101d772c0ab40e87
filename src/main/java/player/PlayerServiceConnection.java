package player;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import br.talvoria.flamengo.MainActivity;

/**
 * A screen's connection to the audio player service. Kind 2 (the main screen): while connected,
 * serviceState is set, so the screen plays a new track by telling the running service rather than
 * starting it.
 */
public final class PlayerServiceConnection implements ServiceConnection {
    public final Object owner;
    public final int kind;

    public PlayerServiceConnection(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ((MainActivity) owner).setServiceState(true);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ((MainActivity) owner).setServiceState(false);
    }
}
