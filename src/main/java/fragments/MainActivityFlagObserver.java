/*
 * Observer that ignores the emitted value. Mode 0 does nothing, and any other mode clears the
 * start menu's isReloading flag on every change.
 */
package fragments;

import androidx.lifecycle.Observer;

import br.talvoria.flamengo.MainActivity;

public final class MainActivityFlagObserver implements Observer {

    public final int mode;

    public MainActivityFlagObserver(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object next) {
        switch (mode) {
            case 0:
                break;
            default:
                MainActivity.startMenu.isReloading = false;
                break;
        }
    }
}
