// Stands in for androidx.core.content.ContextCompat under its shrunk name f_2, with the shrunk members the code
// calls (b = checkSelfPermission, c = getColorStateList, d = registerReceiver); the real ContextCompat does the
// work.
package androidx.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;

public final class f_2 {
    private f_2() {
    }

    public static int b(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static ColorStateList c(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    public static Intent d(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }
}
