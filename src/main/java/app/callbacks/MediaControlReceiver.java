/*
 * One broadcast receiver class serves several player commands for the media service; the action
 * chosen at construction decides what each broadcast does. The actions cover resume, reloading the
 * stored track, pause, settings update, track selection, seek, state report, next and previous.
 * Any other value pauses if the player is playing. Most actions change the service's fields
 * directly and then refresh the notification: showNotification(1) after playback starts or
 * switches, showNotification(2) after a pause. The track index is kept in private shared
 * preferences under "audioIndex"; action 4 writes it and action 1 reads it back.
 */
package app.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import br.talvoria.flamengo.MediaPlayerService;

import data.Audio;

public final class MediaControlReceiver extends BroadcastReceiver {

    /**
     * Fixed per instance; it selects the command that onReceive carries out.
     */
    public final int action;
    public final MediaPlayerService service;

    public MediaControlReceiver(MediaPlayerService service, int action) {
        this.action = action;
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        MediaPlayerService serviceLocal;

        switch (action) {
            case 0:
                // Resumes only when a player exists and is not playing; otherwise the case breaks
                // and nothing changes.
                if (service.mediaPlayer != null && !service.mediaPlayer.isPlaying()) {
                    serviceLocal = service;
                    serviceLocal.resumePlayback();
                    serviceLocal.showNotification(1);

                    return;
                }
            break;
            case 1:
                // Reads -1 when no index has been stored yet.
                service.currentIndex = service.getApplicationContext().getSharedPreferences("2132017203 .STORAGE", Context.MODE_PRIVATE).getInt("audioIndex", -1);
                // Wraps the index into range: a negative index becomes the last track, and an
                // index past the end becomes 0. Example: with 5 tracks, a stored -1 becomes 4 and
                // a stored 7 becomes 0. With an empty playlist, -1 stays -1 and the check below
                // stops the service.
                if (service.currentIndex < 0) {
                    service.currentIndex = service.playlist.size() - 1;
                }
                if (service.currentIndex > service.playlist.size() - 1) {
                    service.currentIndex = 0;
                }

                if (service.currentIndex == -1 || service.currentIndex >= service.playlist.size()) {
                    service.stopSelf(service.INVALID_ID);
                    return;
                } else {
                    service.currentAudio = (Audio) service.playlist.get(service.currentIndex);
                }
                // Stop, reset, then prepare, so the player is reloaded with the newly selected
                // track before the metadata and notification are refreshed.
                service.stopPlayback();
                if (service.mediaPlayer != null) {
                    service.mediaPlayer.reset();
                }
                service.preparePlayer();
                service.updateMetadata();
                service.showNotification(1);

                return;
            case 2:
                serviceLocal = service;
                serviceLocal.pausePlayback();
                serviceLocal.showNotification(2);

                return;
            case 3:
                // The extra names must match the sender's spelling, "shufle" included. A missing
                // "audio" extra defaults to true, which keeps sound on.
                service.continuePlaylist = intent.getBooleanExtra("repeat", false);
                service.wasPlaying = intent.getBooleanExtra("superRepeat", false);
                service.shuffle = intent.getBooleanExtra("shufle", false);

                service.isEnabled = intent.getBooleanExtra("audio", true);

                // With no player, the flags are still stored, but the volume is not touched.
                if (service.mediaPlayer == null) {
                    return;
                }

                // Volume 1 on both channels when enabled, and 0 (muted) otherwise.
                if (service.isEnabled) {
                    service.mediaPlayer.setVolume(1f,1f);
                } else {
                    service.mediaPlayer.setVolume(0f,0f);
                }

                return;
            case 4:
                // A missing audioID defaults to the current index, which reloads the current
                // track.
                int audioId = intent.getIntExtra("audioID", service.currentIndex);

                // IDs outside 0 to size - 1 are ignored: nothing is stored or reloaded.
                if (audioId >= 0 && audioId <= service.playlist.size() -1) {
                    if (audioId != -1 && audioId < service.playlist.size()) {
                        service.currentIndex = audioId;
                        service.currentAudio = (Audio) service.playlist.get(audioId);
                    }
                    Context applicationContext = service.getApplicationContext();
                    int i = service.currentIndex;
                    // Saves the index so that action 1 can reload the same track later.
                    SharedPreferences.Editor edit = applicationContext.getSharedPreferences("2132017203 .STORAGE", Context.MODE_PRIVATE).edit();
                    edit.putInt("audioIndex", i);
                    edit.apply();
                    service.stopPlayback();
                    if (service.mediaPlayer != null) {
                        service.mediaPlayer.reset();
                    }
                    service.preparePlayer();
                }

                return;
            case 5:
                // A missing position seeks to 0.
                int position = intent.getIntExtra("position", 0);
                MediaPlayerService.seekAndPlay(service, position);

                return;
            case 6:
                if (service.mediaPlayer == null) {
                    return;
                }

                // Reports the current settings with the same extra names that action 3 reads.
                Intent configurationIntent = new Intent("com.br.sportm.time.CHANGE_CONFIGURATION");
                configurationIntent.putExtra("shufle", service.shuffle);
                configurationIntent.putExtra("repeat", service.continuePlaylist);
                configurationIntent.putExtra("superRepeat", service.wasPlaying);
                configurationIntent.putExtra("audio", service.isEnabled);

                service.sendBroadcast(configurationIntent);

                // When the requested ID matches the current track, or is missing, onPrepared is
                // called again with the existing player. Otherwise a GET_PLAYER broadcast reports
                // the duration, position, index, playing state and track id.
                if (intent.getIntExtra("audioID", service.currentIndex) == service.currentIndex) {
                    service.onPrepared(service.mediaPlayer);
                } else {
                    Intent getPlayerIntent = new Intent("com.br.sportm.time.GET_PLAYER");
                    getPlayerIntent.putExtra("duracao", service.mediaPlayer.getDuration());
                    getPlayerIntent.putExtra("position", service.mediaPlayer.getCurrentPosition());
                    getPlayerIntent.putExtra("audioID", service.currentIndex);
                    getPlayerIntent.putExtra("playing", service.mediaPlayer.isPlaying());
                    getPlayerIntent.putExtra("id", service.currentAudio.getId());

                    service.sendBroadcast(getPlayerIntent);
                }

                return;
            case 7:
                serviceLocal = service;
                serviceLocal.playNext();

                serviceLocal.updateMetadata();
                serviceLocal.showNotification(1);

                return;
            case 8:
                serviceLocal = service;
                serviceLocal.playPrevious();

                serviceLocal.updateMetadata();
                serviceLocal.showNotification(1);

                return;
            default:
                // The fallback only pauses a player that exists and is playing.
                if (service.mediaPlayer != null && service.mediaPlayer.isPlaying()) {
                    serviceLocal = service;
                    serviceLocal.pausePlayback();
                    serviceLocal.showNotification(2);
                }

                return;
        }
    }
}
