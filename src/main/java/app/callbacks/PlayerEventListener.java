package app.callbacks;

import androidx.media3.common.Player;

import br.talvoria.flamengo.SplashActivity;

public final class PlayerEventListener implements Player.Listener {
    public final SplashActivity activity;
    public final Runnable callback;

    public PlayerEventListener(SplashActivity activity, Runnable callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override // androidx.media3.common.Player.Listener
    public final void I(int state) {
        // A value of 4 sets pushEnabled, which ends the waits in SplashTask.
        if (state == 4) {
            this.activity.pushEnabled = true;
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void x(androidx.media3.common.K_2 value) {
        // The callback runs on every call, whatever the value.
        this.callback.run();
    }
}
