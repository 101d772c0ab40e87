/*
 * Video view that replaces the size VideoView computes with the values it was handed.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overwrites the aspect-ratio size that the superclass just measured.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
