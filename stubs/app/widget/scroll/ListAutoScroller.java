// Stands in for androidx.core's list auto-scroll helper (shrunk): while animating, scrolls a list by its ramp
// (scroller) on each frame; needsReset restarts the ramp and needsCancel ends the list's own touch handling first.
package app.widget.scroll;

import android.view.View;
import android.widget.ListView;

public final class ListAutoScroller {
    public final View targetView;
    public final ListView listView;
    public final RampScroller scroller;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ListAutoScroller(ListView listView, RampScroller scroller) {
        this.targetView = listView;
        this.listView = listView;
        this.scroller = scroller;
    }

    /** True while the ramp moves and the list can still scroll that way. */
    public boolean shouldAnimate() {
        int direction = (int) Math.signum(scroller.velocity);
        return direction != 0 && listView.canScrollList(direction);
    }
}
