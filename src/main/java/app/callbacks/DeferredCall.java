package app.callbacks;

import br.talvoria.flamengo.MainActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Runs once the user has accepted the push prompt: marks the ask as done (variant 0, the first
 * ask) or the token update as done (variant 1), then asks the system for the missing permissions
 * with the request code the menu answers (101).
 */
public final class DeferredCall implements Runnable {
    public final Function2 request;
    public final List permissions;
    public final int variant;

    public DeferredCall(Function2 request, List permissions, int variant) {
        this.request = request;
        this.permissions = permissions;
        this.variant = variant;
    }

    @Override
    public final void run() {
        if (this.variant == 0) {
            MainActivity.prefs.F("prts_has_to_ask_permission", String.valueOf(false));
        } else {
            MainActivity.prefs.F("prts_need_to_update_apns", "0");
        }
        this.request.invoke(101, this.permissions);
    }
}
