/*
 * Maps media session transport controls (play, pause, seek, skip and stop) onto the same media
 * service calls that the broadcast receiver uses. Each override calls its superclass method first,
 * then drives the service and refreshes the notification where needed.
 */
package app.callbacks;

import android.media.session.MediaSession;

import br.talvoria.flamengo.MediaPlayerService;

public final class MediaSessionCallback extends MediaSession.Callback {

    public final MediaPlayerService service;

    public MediaSessionCallback(MediaPlayerService service) {
        this.service = service;
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaPlayerService service = this.service;
        service.pausePlayback();
        service.showNotification(2);
    }

    @Override
    public void onPlay() {
        super.onPlay();
        MediaPlayerService service = this.service;
        service.resumePlayback();
        service.showNotification(1);
    }

    @Override
    public void onSeekTo(long position) {
        super.onSeekTo(position);
        // The long position is narrowed to int before the seek.
        MediaPlayerService.seekAndPlay(service, (int) position);
    }

    @Override
    public void onSkipToNext() {
        super.onSkipToNext();

        MediaPlayerService service = this.service;
        service.playNext();

        service.updateMetadata();
        service.showNotification(1);
    }

    @Override
    public void onSkipToPrevious() {
        super.onSkipToPrevious();

        MediaPlayerService service = this.service;
        service.playPrevious();

        service.updateMetadata();
        service.showNotification(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        MediaPlayerService service = this.service;
        // The player notification (tag "audioController", id 101) is cancelled before the service
        // stops.
        service.notificationManager.cancel("audioController", 101);

        service.stopSelf(service.INVALID_ID);
    }
}
