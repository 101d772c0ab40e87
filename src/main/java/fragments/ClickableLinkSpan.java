/*
 * Makes a run of text clickable so that a tap calls select on the owning SignupFragment's
 * registerModel, and draws that text in one fixed color without the default underline.
 */
package fragments;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Selector 0 asks registerModel for regulation 2 and any other value for 3. Both draw the same way.
 */
public final class ClickableLinkSpan extends ClickableSpan {
    public final int selector;
    public final SignupFragment owner;

    public ClickableLinkSpan(SignupFragment signupFragment, int i) {
        this.selector = i;
        this.owner = signupFragment;
    }

    /**
     * The clicked view is ignored, so only the selector decides which value reaches select.
     */
    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                this.owner.registerModel.select(2);
                return;
            default:
                this.owner.registerModel.select(3);
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.selector) {
            case 0:
                super.updateDrawState(textPaint);
                // The base call applies the default link look first, and the color and underline
                // set after it override that look; getResources needs the fragment attached to a
                // host or it throws IllegalStateException.
                textPaint.setColor(this.owner.getResources().getColor(2131099663));
                textPaint.setUnderlineText(false);
                return;
            default:
                super.updateDrawState(textPaint);
                textPaint.setColor(this.owner.getResources().getColor(2131099663));
                textPaint.setUnderlineText(false);
                return;
        }
    }
}
