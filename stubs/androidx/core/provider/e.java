// Stands in for androidx.core's FontRequestWorker.TypefaceResult under its shrunk name e: the typeface found (a)
// and the request's result code (b, 0 when it succeeded).
package androidx.core.provider;

import android.graphics.Typeface;

public final class e {
    public final Typeface a;
    public final int b;

    public e(Typeface typeface, int result) {
        this.a = typeface;
        this.b = result;
    }
}
