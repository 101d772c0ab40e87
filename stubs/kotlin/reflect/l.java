// Stand-in for the shrunk Compose class kotlin.reflect.l: the base of segment finders whose segments
// touch (each boundary both ends one segment and starts the next; G gives the following boundary, J
// the preceding), a, the composable BackHandler as the lowered code calls it, d, MaterialTheme, g, a lazy
// layout item composed under its key in the saveable state holder, K, rememberSaveableStateHolder, n and q, a value clamped to a range, c, IntOffset(x, y) packed, and f, the tickets screen.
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

    /** coerceIn: [value] kept within [min] and [max]. */
    public static int p(int value, int min, int max) {
        if (min > max) throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        return value < min ? min : Math.min(value, max);
    }

    /** coerceIn for longs: [value] kept within [min] and [max]. */
    public static long q(long value, long min, long max) {
        if (min > max) throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        return value < min ? min : Math.min(value, max);
    }

    /** IntOffset(x, y) as one long: x in the high 32 bits, y in the low 32 bits. */
    public static long c(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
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

    /** Composes the item at index of provider under key in the saveable state holder. */
    public static void g(androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider provider, Object holder, int index, Object key, Composer composer, int changed) {
        ((androidx.compose.runtime.saveable.SaveableStateHolder) holder).provide(key, () -> {
            provider.h(index, key, composer, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** rememberSaveableStateHolder: one holder kept in the composition. */
    public static androidx.compose.runtime.saveable.SaveableStateHolder K(Composer composer) {
        Object holder = composer.rememberedValue();
        if (holder == Composer.Empty) {
            holder = new androidx.compose.runtime.saveable.SaveableStateHolder();
            composer.updateRememberedValue(holder);
        }
        return (androidx.compose.runtime.saveable.SaveableStateHolder) holder;
    }


    /** The value brought within min..max. */
    public static double n(double value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The tickets screen as the lowered code calls it: the holder's tickets content. */
    public static void f(viewmodels.ViewModelHolder holder, Composer composer, int changed) {
        tickets.ui.TicketsScreenKt.TicketsContent(holder);
    }
}
