// Stands in for androidx.core's shrunk activity recreator (g_2): the reflected members of the platform's
// activity thread a recreate on API 26-27 goes through. None is looked up here (each stays null), so callers
// take their plain recreate path; g is the main-thread handler the recreator posts to.
package androidx.core.app;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class g_2 {
    public static Field b;
    public static Field c;
    public static Method d;
    public static Method e;
    public static Method f;
    public static final Handler g = new Handler(Looper.getMainLooper());

    private g_2() {
    }
}
