/*
 * Acts as a two-argument callback for the start menu, with the mode given at construction choosing
 * the action. Mode 0 checks two stored preference values in order. When one of them calls for it,
 * it opens the activity's confirm dialog with the function and list it received wrapped in a
 * DeferredCall. Any other mode shows an error toast, and every call returns null.
 */
package app.callbacks;

import android.widget.Toast;

import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.R;
import br.talvoria.flamengo.StartMenuActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ListFunction implements Function2 {

    public final int mode;
    public final StartMenuActivity activity;

    public ListFunction(StartMenuActivity startMenuActivity, int i) {
        this.mode = i;
        this.activity = startMenuActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        StartMenuActivity startMenuActivity = this.activity;
        // Both casts run before the switch in every mode. The arguments must therefore be a
        // Function2 and a List, or null, even in the toast mode that never uses them.
        Function2 function2 = (Function2) obj;
        List list = (List) obj2;
        switch (i) {
            case 0: {
                int i2 = StartMenuActivity.DEFAULT_VALUE;
                startMenuActivity.getClass();
                // Boolean.parseBoolean gives true only for "true" in any letter case, so any other
                // result, including null, moves on to the APNs check.
                if (Boolean.parseBoolean(MainActivity.prefs.A("prts_has_to_ask_permission", String.valueOf(true)))) {
                    startMenuActivity.confirmDialog(Boolean.TRUE, new DeferredCall(function2, list, 0));
                    return null;
                }
                String A = MainActivity.prefs.A("prts_need_to_update_apns", "0");
                // Only the exact string "1" opens the second dialog; null or any other value
                // returns without doing anything.
                if (A == null || !A.equals("1")) {
                    return null;
                }
                startMenuActivity.confirmDialog(Boolean.TRUE, new DeferredCall(function2, list, 1));
                return null;
            }
            default:
                int i3 = StartMenuActivity.DEFAULT_VALUE;
                Toast.makeText(startMenuActivity, startMenuActivity.getString(R.string.wanga_dialog_error_message), Toast.LENGTH_SHORT).show();
                return null;
        }
    }
}
