// Stand-in for material's dropdown end-icon delegate of TextInputLayout (a library-internal class the
// app's merged listeners reach by this name): the dropdown field, its end icon and the icon's animator.
package textfield;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Checkable;

public class AutoCompleteDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    /** The end icon. */
    public View view;
    public boolean popupWasShowing;
    public ValueAnimator animator;

    public AutoCompleteDelegate(AutoCompleteTextView autoCompleteTextView, View view) {
        this.autoCompleteTextView = autoCompleteTextView;
        this.view = view;
    }

    public void dismissDropDown() {
        if (autoCompleteTextView != null) {
            autoCompleteTextView.dismissDropDown();
        }
    }

    /** Shows the icon as open (checked) or closed. */
    public void setIconChecked(boolean checked) {
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
    }

    /** Readies the icon's turn: a 0-to-1 animation over the icon's rotation, made once. */
    public void prepareAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(a -> {
                if (view != null) {
                    view.setRotation(180f * (Float) a.getAnimatedValue());
                }
            });
        }
    }
}
