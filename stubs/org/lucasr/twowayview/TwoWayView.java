// Stands in for org.lucasr.twowayview.TwoWayView (twowayview 0.1.4): the timeline's list (here a
// plain vertical ListView, which is how the app uses it), and the window-attach-count accessors e and
// f that the code calls by their shrunk names. The real library stays off the class path.
package org.lucasr.twowayview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class TwoWayView extends ListView {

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
