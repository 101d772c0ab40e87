// Stand-in for the shrunk Compose class kotlin.reflect.l: the base of segment finders whose segments
// touch (each boundary both ends one segment and starts the next; G gives the following boundary, J
// the preceding), a, the composable BackHandler as the lowered code calls it, d, MaterialTheme, f, the
// app's tickets screen, and n, a value clamped to a range.
package kotlin.reflect;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.android.selection.SegmentFinder;

import kotlin.jvm.functions.Function0;

public abstract class l implements SegmentFinder {
    public abstract int G(int offset);

    public abstract int J(int offset);

    @Override
    public int X(int offset) {
        return G(offset);
    }

    @Override
    public int Q(int offset) {
        return G(offset);
    }

    @Override
    public int R(int offset) {
        return J(offset);
    }

    @Override
    public int W(int offset) {
        return J(offset);
    }

    /** BackHandler: while composed and enabled, a back press runs onBack; bit 1 of defaults leaves enabled at true. */
    public static void a(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        androidx.activity.compose.BackHandlerKt.BackHandler(composer, (defaults & 1) != 0 || enabled, onBack);
    }

    /** MaterialTheme with colour scheme, shapes and typography: the content composes as it is. */
    @SuppressWarnings("unchecked")
    public static void d(Object colorScheme, Object shapes, Object typography, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        androidx.compose.material3.F_2.a(colorScheme, shapes, typography, content, composer, changed);
    }

    /** The tickets screen as the lowered code calls it: the holder's tickets content. */
    public static void f(viewmodels.ViewModelHolder holder, Composer composer, int changed) {
        tickets.ui.TicketsScreenKt.TicketsContent(holder);
    }

    /** The value brought within min..max. */
    public static double n(double value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
