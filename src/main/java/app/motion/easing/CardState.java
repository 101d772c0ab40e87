/*
 * Mutable record of one card: its index, its inflated view and its pixel anchor.
 */
package app.motion.easing;

import android.view.View;

public final class CardState {
    public int position;
    public View view;
    public androidx.dynamicanimation.animation.e translation;
}
