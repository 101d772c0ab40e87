/*
 * Kotlin no-argument callback that always returns null. Mode 0 does nothing, and other modes only
 * read the start menu's currentTab.
 */
package fragments;

import br.talvoria.flamengo.MainActivity;

import kotlin.jvm.functions.Function0;

public final class StartMenuInitFunction implements Function0 {

    public final int mode;

    public StartMenuInitFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                break;
            default: {
                int tab = MainActivity.startMenu.currentTab;
                break;
            }
        }
        return null;
    }
}
