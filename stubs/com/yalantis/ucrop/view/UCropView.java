// Stand-in for ucrop's UCropView (ucrop is not served here): the frame that holds the crop image
// view (a).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {
    /** The image view being cropped. */
    public final GestureCropImageView a;

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new GestureCropImageView(context);
        addView(a);
    }
}
