// Stand-in for androidx.media3.common.Player under the shrunk member names the app calls: the
// player is a device here, so this only names the controls and events the app's code uses.
package androidx.media3.common;

public interface Player {

    /** Starts or resumes playback (play). */
    void B();

    void pause();

    boolean isPlaying();

    long getCurrentPosition();

    /** Whether the command numbered by the caller can be run (isCommandAvailable). */
    boolean l1(int command);

    /** Seeks to the previous item, or to the current item's start (seekToPrevious). */
    void B0();

    /** Seeks to a position of an item (seekTo). */
    void L(int mediaItemIndex, long positionMs);

    /** Whether the current item can be sought in (isCurrentMediaItemSeekable). */
    boolean N0();

    /** Seeks to the next item (seekToNext). */
    void Q1();

    /** Seeks forward by the player's increment (seekForward). */
    void T1();

    /** Seeks back by the player's increment (seekBack). */
    void V1();

    /** The current item's length in milliseconds, -9223372036854775807 when unknown (getContentDuration). */
    long W();

    /** Whether an item follows the current one (hasNextMediaItem). */
    boolean W0();

    /** Seeks to the current item's default position (seekToDefaultPosition). */
    void c0();

    /** Whether the current item is live (isCurrentMediaItemLive). */
    boolean c2();

    /** Whether an item comes before the current one (hasPreviousMediaItem). */
    boolean g0();

    /** Seeks to a position of the current item (seekTo). */
    void u0(long positionMs);

    /** Whether the current item may still change (isCurrentMediaItemDynamic). */
    boolean u1();

    /** The commands a player can run, as a set of flags (Player.Commands). */
    final class Commands {
        public final FlagSet a;

        public Commands(FlagSet flags) {
            this.a = flags;
        }
    }

    /** Receives the player's events; each has an empty default body. */
    interface Listener {

        /** The playback state changed: 1 idle, 2 buffering, 3 ready, 4 ended. */
        default void I(int playbackState) {
        }

        /** Playback failed with the given error. */
        default void x(K_2 error) {
        }

        /** Another media item became current, for the given reason. */
        default void X(D_2 mediaItem, int reason) {
        }

        /** An event that carries no values (shrunk name V); the app only sends it on. */
        default void V() {
        }
    }
}
