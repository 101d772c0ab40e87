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
    }
}
