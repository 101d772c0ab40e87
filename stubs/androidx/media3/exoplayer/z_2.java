// Stand-in for media3's ExoPlayer implementation (shrunk name z_2). The player is a device here: it
// decodes nothing, and keeps the media item, play/pause state, repeat mode, position and listeners.
// The position runs on the system clock while playing; an item's length is not known, so it plays
// on until paused.
package androidx.media3.exoplayer;

import android.os.SystemClock;

import androidx.media3.common.D_2;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class z_2 implements Player {
    public static final int STATE_IDLE = 1;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    /** The commands this player carries out: play/pause, prepare, seek, repeat mode, set item. */
    private static final int[] COMMANDS = {1, 2, 4, 5, 15, 31};

    /** The player's listeners (x.a adds one). */
    public final ListenerSet<Player.Listener> x = new ListenerSet<>();
    /** The repeat mode: 0 off, 1 one, 2 all. */
    public int l0;

    private D_2 mediaItem;
    private int mediaItemIndex;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private long playingSinceMs;

    public z_2(n_2 builder) {
        builder.s = true;
    }

    /** Sets the one media item and starts it from 0 (setMediaItem). */
    public void g2(D_2 item) {
        mediaItem = item;
        mediaItemIndex = 0;
        positionMs = 0;
        playingSinceMs = SystemClock.elapsedRealtime();
        x.send(listener -> listener.X(item, 3));
        if (playbackState != STATE_IDLE) {
            setState(item != null ? STATE_READY : STATE_ENDED);
        }
    }

    /** Sets the repeat mode (setRepeatMode). */
    public void p1(int repeatMode) {
        l0 = repeatMode;
    }

    /** Readies the player for its item; with no item it has nothing to play (prepare). */
    public void p() {
        if (playbackState == STATE_IDLE) {
            setState(mediaItem != null ? STATE_READY : STATE_ENDED);
        }
    }

    @Override
    public void B() {
        if (!playWhenReady) {
            playingSinceMs = SystemClock.elapsedRealtime();
            playWhenReady = true;
        }
    }

    @Override
    public void pause() {
        if (playWhenReady) {
            positionMs = getCurrentPosition();
            playWhenReady = false;
        }
    }

    @Override
    public boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady;
    }

    @Override
    public long getCurrentPosition() {
        return isPlaying() ? positionMs + SystemClock.elapsedRealtime() - playingSinceMs : positionMs;
    }

    /** The index of the current media item (getCurrentMediaItemIndex). */
    public int k1() {
        return mediaItemIndex;
    }

    /**
     * Seeks to a position of an item (seekTo); a position of -9223372036854775807 (unset) means the
     * item's start.
     */
    public void t2(int index, long positionMs, boolean isRepeatingCurrentItem) {
        mediaItemIndex = index;
        this.positionMs = positionMs == -9223372036854775807L ? 0 : Math.max(0, positionMs);
        playingSinceMs = SystemClock.elapsedRealtime();
        if (playbackState == STATE_ENDED && mediaItem != null) {
            setState(STATE_READY);
        }
    }

    @Override
    public boolean l1(int command) {
        for (int known : COMMANDS) {
            if (known == command) {
                return true;
            }
        }
        return false;
    }

    private void setState(int state) {
        if (state != playbackState) {
            positionMs = getCurrentPosition();
            playingSinceMs = SystemClock.elapsedRealtime();
            playbackState = state;
            x.send(listener -> listener.I(state));
        }
    }
}
