// Stand-in for Compose ui's KeyEvent value class: wraps the platform key event a key modifier node receives.
package keyinput;

public final class KeyEvent {
    public final android.view.KeyEvent nativeKeyEvent;

    public KeyEvent(android.view.KeyEvent nativeKeyEvent) {
        this.nativeKeyEvent = nativeKeyEvent;
    }
}
