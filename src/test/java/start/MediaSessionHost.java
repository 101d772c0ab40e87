package start;

import android.media.session.MediaSession;
import android.os.Handler;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSession;

/**
 * The host's media session service, which Robolectric leaves out: a session's controller hands its transport controls
 * (play, pause, skip, seek, stop) to the session's callback, as the system's service does.
 */
@Implements(MediaSession.class)
public class MediaSessionHost extends ShadowMediaSession {
    static MediaSession.Callback callback;

    @Implementation
    protected void setCallback(MediaSession.Callback sessionCallback, Handler handler) {
        callback = sessionCallback;
    }

    @Implements(className = "android.media.session.MediaController$TransportControls")
    public static class Controls {
        @Implementation
        protected void play() {
            callback.onPlay();
        }

        @Implementation
        protected void pause() {
            callback.onPause();
        }

        @Implementation
        protected void stop() {
            callback.onStop();
        }

        @Implementation
        protected void seekTo(long position) {
            callback.onSeekTo(position);
        }

        @Implementation
        protected void skipToNext() {
            callback.onSkipToNext();
        }

        @Implementation
        protected void skipToPrevious() {
            callback.onSkipToPrevious();
        }
    }
}
