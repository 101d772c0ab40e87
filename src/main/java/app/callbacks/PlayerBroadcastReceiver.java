/*
 * Applies player broadcasts to PlayerActivity: each instance's action code picks one handler,
 * which copies intent extras into the activity's playback fields and then refreshes the matching
 * controls. Action 0 is a full state sync that also restarts progress ticking, 1 ends a seek, 2
 * loads shuffle and repeat settings, 3 and 4 change play state, and any other value checks whether
 * the reported track is the one the screen shows.
 */
package app.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import br.talvoria.flamengo.PlayerActivity;
import logging.Logger2;

public final class PlayerBroadcastReceiver extends BroadcastReceiver {

    public final int action;
    public final PlayerActivity activity;

    public PlayerBroadcastReceiver(PlayerActivity playerActivity, int flag) {
        action = flag;
        activity = playerActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (action) {
            case 0:
                activity.seeking = false;
                activity.isPrepared = true;
                activity.isPlaying = intent.getBooleanExtra("playing", true);
                // The current position is the default, so a broadcast without audioID leaves the
                // track index unchanged.
                activity.position = intent.getIntExtra("audioID", activity.position);
                activity.duration = intent.getIntExtra("duracao", 0);
                activity.progress = intent.getIntExtra("position", 0);
                activity.loadAudio(intent.getIntExtra("id", 0));
                ((SeekBar) activity.viewHolder.seekBar).setMax(activity.duration);
                ((TextView) activity.viewHolder.durationText).setText(PlayerActivity.formatTime(activity.duration));
                ((SeekBar) activity.viewHolder.seekBar).setProgress(activity.progress);
                ((TextView) activity.viewHolder.currentTimeText).setText(PlayerActivity.formatTime(activity.progress));
                activity.updatePlayPauseButton();
                // Sends the screen's shuffle and repeat flags back through sendConfiguration once
                // state has been received.
                activity.sendConfiguration(activity.isShuffle, activity.isRepeat, activity.isSuperRepeat);
                Handler handler = activity.progressHandler;
                if (handler != null) {
                    // Removing pending progressRunnable posts before tickProgress keeps earlier
                    // posts from running after this sync; with no handler yet, a new Handler is
                    // bound to the current thread's looper.
                    handler.removeCallbacks(activity.progressRunnable);
                } else {
                    activity.progressHandler = new Handler();
                }
                activity.tickProgress();
                break;
            case 1:
                activity.seeking = false;
                activity.progress = intent.getIntExtra("position", 0);
                activity.updateSeekBar();
                activity.updatePlayPauseButton();
                break;
            case 2:
                activity.isRepeat = intent.getBooleanExtra("repeat", false);
                activity.isSuperRepeat = intent.getBooleanExtra("superRepeat", false);
                // The key is read as "shufle", so the sender must use that exact spelling or
                // shuffle stays false.
                activity.isShuffle = intent.getBooleanExtra("shufle", false);
                activity.audioEnabled = intent.getBooleanExtra("audio", true);
                activity.updateShuffleButton();
                activity.updateRepeatButton();
                break;
            case 3:
                activity.isPlaying = intent.getBooleanExtra("state", false);
                activity.updatePlayPauseButton();
                break;
            case 4:
                // Both flags are cleared, so only a later state broadcast marks the player
                // prepared again.
                activity.isPlaying = false;
                activity.isPrepared = false;
                activity.updatePlayPauseButton();
                break;
            default:
                // A missing audioID defaults to the current position and therefore counts as the
                // same track.
                int audioId = intent.getIntExtra("audioID", activity.position);
                Logger2.log(com.yubico.yubikit.core.a_2.n(audioId, "Audio id:", "Audio list id: ").append(activity.position).toString());
                // For the same track, duration, progress and the bar are refreshed from the
                // extras; unlike action 0 this does not clear seeking, resend the configuration or
                // restart progress ticking.
                if (audioId == activity.position) {
                    Logger2.log("Mesmo audio");
                    activity.isPrepared = true;
                    activity.position = audioId;
                    activity.isPlaying = intent.getBooleanExtra("playing", true);
                    activity.duration = intent.getIntExtra("duracao", 0);
                    activity.progress = intent.getIntExtra("position", 0);
                    activity.loadAudio(intent.getIntExtra("id", 0));
                    ((SeekBar) activity.viewHolder.seekBar).setMax(activity.duration);
                    ((TextView) activity.viewHolder.durationText).setText(PlayerActivity.formatTime(activity.duration));
                    activity.updateSeekBar();
                } else {
                    Logger2.log("Audio diferente");
                    activity.isPrepared = false;
                    activity.isPlaying = false;
                    activity.seeking = true;
                    // For a different track, playback is asked to start the track the screen
                    // shows: with position 3 and a reported audioID of 5, the start intent carries
                    // 3 and the loading state is shown.
                    Intent intent2 = new Intent("com.br.sportm.time.ACTION_START");
                    intent2.putExtra("audioID", activity.position);
                    activity.sendBroadcast(intent2);
                    activity.updatePlayPauseButton();
                    activity.showLoading();
                }

                break;

        }
    }
}
