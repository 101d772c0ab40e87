// Stands in for androidx.core's font request callback (FontsContractCompat.FontRequestCallback) under the name the
// code gives it: told the typeface a request found, or the reason it failed.
package fonts;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypeface(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
