// Stand-in for media3's ExoPlayer implementation (shrunk name z_2), on the app's merged base
// (app.player.BasePlayer, media3's BasePlayer role), with the internals that base calls by their
// shrunk names. The player is a device here: it decodes nothing, and keeps the playlist, the media
// item played, play/pause state, repeat mode, position and listeners. The position runs on the
// system clock while playing; an item's length is not known, so it plays on until paused.
package androidx.media3.exoplayer;

import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseBooleanArray;

import androidx.media3.common.D_2;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.S_2;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.u_2;
import androidx.media3.exoplayer.source.ShuffleOrder;

import app.player.BasePlayer;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.k;
import com.google.firebase.messaging.q_2;
import com.yubico.yubikit.core.Version;

import logging.LogLevel;

import java.util.ArrayList;
import java.util.List;

public final class z_2 extends BasePlayer {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    private static final long TIME_UNSET = -9223372036854775807L;

    /** The commands this player carries out: play/pause, prepare, seek, repeat mode, set item. */
    private static final int[] COMMANDS = {1, 2, 4, 5, 15, 31};

    /** Stand-in for the audio focus manager: the device holds no audio focus, so it never stops play. */
    public static final class AudioFocus {
        /** The command for the player given its state and wish to play: always play when ready (1). */
        public int c(int playbackState, boolean playWhenReady) {
            return 1;
        }
    }

    /** Stand-in for a media source factory: an item is its own source, as nothing is loaded. */
    public static final class SourceFactory {
        /** The media source of an item (createMediaSource). */
        public Object e(D_2 mediaItem) {
            return mediaItem;
        }
    }

    /** Stand-in for a message to the playback thread; the device has no such thread, so sending it does nothing. */
    public static final class Message {
        /** The kind of message, or for an insert the playlist index. */
        public final int what;
        public final Object obj;

        Message(int what, Object obj) {
            this.what = what;
            this.obj = obj;
        }

        /** Sends the message (sendToTarget). */
        public void b() {
        }
    }

    /** Stand-in for the handler of the playback thread: it makes messages. */
    public static final class MessageHandler {
        /** A message of the given kind (obtainMessage). */
        public Message k(int what, Object obj) {
            return new Message(what, obj);
        }

        /** A message that adds the given entries at an index of the playlist. */
        public Message h(int index, Object obj) {
            return new Message(index, obj);
        }
    }

    /** Stand-in for the playback thread's side of the player (ExoPlayerImplInternal): its handler. */
    public static final class Internal {
        public final MessageHandler n = new MessageHandler();
    }

    /** The player's listeners (x.a adds one). */
    public final ListenerSet<Player.Listener> x = new ListenerSet<>();
    /** The repeat mode: 0 off, 1 one, 2 all. */
    public int l0;
    /** Whether shuffling is on (it is never carried out here). */
    public boolean m0;
    /** How far seekBack goes, in milliseconds. */
    public long c0 = 5000L;
    /** How far seekForward goes, in milliseconds. */
    public long d0 = 15000L;
    public final AudioFocus h0 = new AudioFocus();
    public final SourceFactory Y = new SourceFactory();
    /** The playlist's entries (X_2.Holder). */
    public final ArrayList<Object> W = new ArrayList<>();
    public final Internal t = new Internal();
    /** The item index asked for while the timeline was empty, -1 when none. */
    public int O0 = -1;
    /** The number of playlist changes made. */
    public int n0;
    public ShuffleOrder s0 = new ShuffleOrder(0);
    /** The period looked at by the base's timeline walks. */
    public final Timeline.Period V = new Timeline.Period();
    /** The commands available (getAvailableCommands). */
    public final Player.Commands t0;
    /** What the player plays now. */
    public PlaybackInfo N0;

    private int mediaItemIndex;
    private boolean playWhenReady;
    private long positionMs;
    private long playingSinceMs;

    public z_2(n_2 builder) {
        super(0);
        builder.s = true;
        SparseBooleanArray flags = new SparseBooleanArray();
        for (int command : COMMANDS) {
            flags.put(command, true);
        }
        t0 = new Player.Commands(new FlagSet(flags));
        N0 = new PlaybackInfo(new X_2(W, s0), new PlaybackInfo.MediaPeriodId(null), STATE_IDLE, TIME_UNSET);
    }

    /** Sets the one media item and starts it from 0 (setMediaItem). */
    public void g2(D_2 item) {
        W.clear();
        W.add(new X_2.Holder(Y.e(item)));
        s0 = new ShuffleOrder(1);
        n0++;
        X_2 timeline = new X_2(W, s0);
        mediaItemIndex = 0;
        positionMs = 0;
        playingSinceMs = SystemClock.elapsedRealtime();
        N0 = new PlaybackInfo(timeline, new PlaybackInfo.MediaPeriodId(timeline.periodUid(0)), N0.e, 0L);
        x.send(listener -> listener.X(item, 3));
        if (N0.e != STATE_IDLE) {
            setState(item != null ? STATE_READY : STATE_ENDED);
        }
    }

    /** Sets the repeat mode (setRepeatMode). */
    public void p1(int repeatMode) {
        l0 = repeatMode;
    }

    /** Readies the player for its items; with none it has nothing to play (prepare). */
    public void p() {
        if (N0.e == STATE_IDLE) {
            setState(!W.isEmpty() ? STATE_READY : STATE_ENDED);
        }
    }

    /** Checks the caller runs on the player's thread (verifyApplicationThread); the device takes any thread. */
    public void Q2() {
    }

    /** The playback state (getPlaybackState). */
    public int Q0() {
        return N0.e;
    }

    /** Whether the player plays as soon as it is ready (getPlayWhenReady). */
    public boolean M() {
        return playWhenReady;
    }

    /** Why playback is held back while it should play (getPlaybackSuppressionReason): never here. */
    public int w1() {
        return 0;
    }

    /** The timeline of the playlist (getCurrentTimeline). */
    public Timeline B1() {
        return N0.a;
    }

    /** Whether an ad plays (isPlayingAd): the device plays none. */
    public boolean H() {
        return false;
    }

    /**
     * Sets whether to play when ready (updatePlayWhenReady), given the audio focus command (-1 do not
     * play) and the reason of the change.
     */
    public void M2(int playerCommand, int reason, boolean playWhenReady) {
        boolean play = playWhenReady && playerCommand != -1;
        if (play != this.playWhenReady) {
            positionMs = getCurrentPosition();
            playingSinceMs = SystemClock.elapsedRealtime();
            this.playWhenReady = play;
        }
    }

    @Override
    public long getCurrentPosition() {
        return isPlaying() ? positionMs + SystemClock.elapsedRealtime() - playingSinceMs : positionMs;
    }

    /** The index of the current media item (getCurrentMediaItemIndex). */
    public int k1() {
        return mediaItemIndex;
    }

    /** The item index of a playback info: its period's window, or the one asked for while empty. */
    public int C2(PlaybackInfo playbackInfo) {
        if (playbackInfo.a.q() || playbackInfo.b.a == null) {
            return O0;
        }
        int index = playbackInfo.a.b(playbackInfo.b.a);
        return index == -1 ? O0 : index;
    }

    /** The position of a playback info in milliseconds. */
    public long A2(PlaybackInfo playbackInfo) {
        return playbackInfo == N0 ? getCurrentPosition() : Math.max(0L, u_2.Q(playbackInfo.positionUs));
    }

    /** The position of a playback info in microseconds. */
    public long B2(PlaybackInfo playbackInfo) {
        return u_2.G(A2(playbackInfo));
    }

    /** Inserts entries for the given media sources at an index of the playlist; returns the entries. */
    public List<Object> w2(int index, List<?> mediaSources) {
        List<Object> holders = new ArrayList<>();
        for (Object source : mediaSources) {
            holders.add(new X_2.Holder(source));
        }
        W.addAll(index, holders);
        s0 = s0.insert(holders.size());
        return holders;
    }

    /**
     * The period and position to play in a timeline for a window index and a position in it; while
     * the timeline is empty the index is kept to be used once it has windows.
     */
    public Pair<Object, Long> F2(Timeline timeline, int windowIndex, long positionMs) {
        if (timeline.q()) {
            O0 = windowIndex;
            return null;
        }
        if (windowIndex == -1 || windowIndex >= timeline.windowCount()) {
            windowIndex = timeline.a(m0);
            positionMs = TIME_UNSET;
        }
        return timeline.j((S_2) data, V, windowIndex, u_2.G(positionMs));
    }

    /** A playback info for a new timeline, at the given period and position (null: none). */
    public PlaybackInfo E2(PlaybackInfo playbackInfo, Timeline timeline, Pair<?, ?> periodPosition) {
        if (periodPosition == null) {
            return new PlaybackInfo(timeline, new PlaybackInfo.MediaPeriodId(null), playbackInfo.e, TIME_UNSET);
        }
        return new PlaybackInfo(timeline, new PlaybackInfo.MediaPeriodId(periodPosition.first),
                playbackInfo.e, (Long) periodPosition.second);
    }

    /**
     * Makes a playback info the current one (updatePlaybackInfo): the item index follows its period,
     * the position moves where there is a discontinuity, and listeners hear of a new item and state.
     */
    public void N2(PlaybackInfo playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs,
            int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        PlaybackInfo old = N0;
        long position = getCurrentPosition();
        // The device loads nothing, so a playlist that would buffer is ready at once.
        N0 = playbackInfo.e == STATE_BUFFERING ? playbackInfo.f(STATE_READY) : playbackInfo;
        if (!N0.a.q()) {
            O0 = -1;
        }
        int index = C2(N0);
        mediaItemIndex = Math.max(index, 0);
        positionMs = positionDiscontinuity && discontinuityPositionUs != TIME_UNSET
                ? u_2.Q(discontinuityPositionUs) : position;
        playingSinceMs = SystemClock.elapsedRealtime();
        if (N0.b.a != null && N0.b.a != old.b.a) {
            D_2 item = (D_2) N0.a.n(mediaItemIndex, (S_2) data, 0L).mediaItem;
            x.send(listener -> listener.X(item, timelineChangeReason == 0 ? 3 : 1));
        }
        if (N0.e != old.e) {
            int state = N0.e;
            x.send(listener -> listener.I(state));
        }
    }

    @Override
    public void seekInternal(int windowIndex, long positionMs, boolean isRepeatingSeek) {
        mediaItemIndex = windowIndex;
        this.positionMs = positionMs == TIME_UNSET ? 0 : Math.max(0, positionMs);
        playingSinceMs = SystemClock.elapsedRealtime();
        if (!N0.a.q() && windowIndex < N0.a.windowCount()) {
            N0 = new PlaybackInfo(N0.a, new PlaybackInfo.MediaPeriodId(N0.a.periodUid(windowIndex)), N0.e,
                    u_2.G(this.positionMs));
        }
        if (N0.e == STATE_ENDED && !W.isEmpty()) {
            setState(STATE_READY);
        }
    }

    /**
     * Seeks to a position of an item (seekTo); a position of -9223372036854775807 (unset) means the
     * item's start.
     */
    public void t2(int index, long positionMs, boolean isRepeatingCurrentItem) {
        seekInternal(index, positionMs, isRepeatingCurrentItem);
    }

    // The merged base's other roles (message, key, log, style and pool members): none is a player's.

    @Override
    public void handleRemoteMessage(q_2 message) {
        throw new UnsupportedOperationException("Not a player's role");
    }

    @Override
    public MessageLite transformMessage(MessageLite message) {
        throw new UnsupportedOperationException("Not a player's role");
    }

    @Override
    public MessageLite decodeMessage(k message) {
        throw new UnsupportedOperationException("Not a player's role");
    }

    @Override
    public void encodeMessage(MessageLite message) {
        throw new UnsupportedOperationException("Not a player's role");
    }

    @Override
    public void logMessage(LogLevel level, String msg) {
        throw new UnsupportedOperationException("Not a player's role");
    }

    @Override
    public String getCompatTemplate() {
        throw new UnsupportedOperationException("Not a player's role");
    }

    @Override
    public boolean supports(Version connection) {
        throw new UnsupportedOperationException("Not a player's role");
    }

    @Override
    public void teardown() {
        throw new UnsupportedOperationException("Not a player's role");
    }

    @Override
    public BaseKeyframeAnimation<Object, Object> createAnimation() {
        throw new UnsupportedOperationException("Not a player's role");
    }

    private void setState(int state) {
        if (state != N0.e) {
            positionMs = getCurrentPosition();
            playingSinceMs = SystemClock.elapsedRealtime();
            N0 = N0.f(state);
            x.send(listener -> listener.I(state));
        }
    }
}
