/*
 * Makes a ViewPager take its height from a separate view. After a normal measure pass it measures
 * that view with unbounded height, then measures itself again with exactly the height that view
 * reported.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows the measured height of {@link #heightSourceView}.
 */
public class DynamicHeightViewPager extends ViewPager {

    public View heightSourceView;

    public DynamicHeightViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void onMeasure(final int f_widthMeasureSpec, final int f_heightMeasureSpec) {

        // This pass alone sets the size when heightSourceView is null.
        super.onMeasure(f_widthMeasureSpec, f_heightMeasureSpec);

        if (heightSourceView != null) {
            // UNSPECIFIED height lets the source view report its full content height under the
            // pager's width constraint.
            heightSourceView.measure(
                    f_widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            super.onMeasure(
                    f_widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(
                            Math.max(0,
                                    heightSourceView.getMeasuredHeight()),
                            MeasureSpec.EXACTLY));
        }
    }

}
