// Stand-in for androidx.media3.common.PlaybackException (shrunk name K_2): the error a player
// listener receives.
package androidx.media3.common;

public class K_2 extends Exception {
    public K_2(String message, Throwable cause) {
        super(message, cause);
    }
}
