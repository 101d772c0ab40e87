/*
 * Seeks PlayerActivity only when a touch drag on the seek bar ends, using the bar's progress at
 * release.
 */
package app.callbacks;

import android.widget.SeekBar;

import br.talvoria.flamengo.PlayerActivity;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerActivity activity;
    public boolean tracking;

    public PlayerSeekBarListener(PlayerActivity playerActivity) {
        activity=playerActivity;
        tracking = false;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // tracking is set only by onStartTrackingTouch, so progress changed from code never
        // triggers a seek here; it is reset after each seek.
        if (tracking) {
            activity.seekTo(seekBar.getProgress());
            tracking = false;
        }
    }
}
