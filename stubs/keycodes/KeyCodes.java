// Stand-in for Compose ui's key-code helper (the shrunk Key(nativeKeyCode) function): turns a platform key code
// into the long key value that input.keyevent.KeyCode wraps (the platform code in the high 32 bits).
package keycodes;

public final class KeyCodes {
    private KeyCodes() {
    }

    /** The key value of a platform key code. */
    public static long fromNativeCode(int nativeCode) {
        return ((long) nativeCode) << 32;
    }
}
