// Stand-in for ucrop's OverlayViewChangeListener (ucrop is not served here): told when the crop
// frame drawn over the image changes.
package com.yalantis.ucrop.callback;

import android.graphics.RectF;

public interface OverlayViewChangeListener {

    /** The crop frame is now the given rectangle. */
    void k(RectF cropRect);
}
