/*
 * Abstract ViewGroup that holds child views but takes no part in layout. Subclasses draw a child
 * onto a Compose Canvas through drawChildWithCanvas, which converts it to a native canvas first.
 */
package ui.zerosize;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.graphics.Canvas;

import graphics.CanvasConverter;

/**
 * A ViewGroup that measures to zero size and ignores layout requests.
 */
public abstract class ZeroSizeViewGroup extends ViewGroup {

    public ZeroSizeViewGroup(Context context) {
        super(context);
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Returning null ends the upward walk of the invalidation, so parents above this group are
        // not redrawn from a child's invalidate.
        return null;
    }

    @Override
    public final void requestLayout() {
    }

    @Override
    public final void forceLayout() {
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public final void drawChildWithCanvas(Canvas canvas, View child, long drawingTime) {
        // Children are drawn only when a caller passes them here, each with the given drawing
        // time.
        super.drawChild(CanvasConverter.toNativeCanvas(canvas), child, drawingTime);
    }

    @Override
    public int getChildCount() {
        // Always reports no children, even after addView, to any code that counts through
        // getChildCount.
        return 0;
    }
}
