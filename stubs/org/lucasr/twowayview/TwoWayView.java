// Stands in for org.lucasr.twowayview.TwoWayView (twowayview 0.1.4), whose window-attach-count
// accessors e and f the code calls by their shrunk names.
package org.lucasr.twowayview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TwoWayView extends View {

    public TwoWayView(Context context) {
        super(context);
    }

    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view's window attach count, read when a window task is posted. */
    public static int e(TwoWayView view) {
        return view.getWindowAttachCount();
    }

    /** The view's window attach count, read when a posted window task runs. */
    public static int f(TwoWayView view) {
        return view.getWindowAttachCount();
    }
}
