/*
 * Lets swipe-to-refresh start only when a listed child that is visible is already scrolled to its
 * top.
 */
package view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {
    public View[] swipeableChildren;

    public MultiSwipeRefreshLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final boolean canChildScrollUp() {
        // A null or empty list falls through to true, which blocks refresh entirely.
        if (this.swipeableChildren != null && this.swipeableChildren.length > 0) {
            for (final View v : this.swipeableChildren) {
                if (v != null && v.isShown()) {
                    // canScrollVertically(-1) is false at the top, and returning false tells the
                    // layout the refresh gesture may start.
                    if (!v.canScrollVertically(-1)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public void setSwipeableChildren(final int... ids) {
        this.swipeableChildren = new View[ids.length];
        for (int c = 0; c < ids.length; c++) {
            // Ids not found among descendants leave null entries, which canChildScrollUp skips, so
            // call this after the children exist.
            this.swipeableChildren[c] = this.findViewById(ids[c]);
        }
    }
}
