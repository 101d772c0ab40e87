/*
 * Reacts to a compound button changing its checked state, choosing the behavior by the kind given
 * at construction. For kind 0 the target must be a Chip whose two listener fields are read through
 * ChipMembers and called in turn; for any other kind the target must be an OptInActivity.
 */
package ui.chip;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import br.talvoria.flamengo.OptInActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

// kind 0 forwards a Chip's check changes to its listeners; any other kind toggles the opt-in confirm button
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public CheckedChangeHandler(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                // A target of the wrong type for its kind throws ClassCastException at this cast.
                Chip chip = (Chip) this.target;
                MaterialCheckable.OnCheckedChangeListener onCheckedChangeListener = (MaterialCheckable.OnCheckedChangeListener) ChipMembers.field(chip, "onCheckedChangeListenerInternal");
                if (onCheckedChangeListener != null) {
                    // The internal listener is told first, with the chip as the source, and then
                    // the public listener gets the original compound button.
                    onCheckedChangeListener.onCheckedChanged(chip, isChecked);
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener2 = (CompoundButton.OnCheckedChangeListener) ChipMembers.field(chip, "onCheckedChangeListener");
                if (onCheckedChangeListener2 != null) {
                    // Either listener may be null, and a null one is skipped.
                    onCheckedChangeListener2.onCheckedChanged(compoundButton, isChecked);
                    break;
                }
                break;
            default:
                OptInActivity optInActivity = (OptInActivity) this.target;
                // Checked makes the confirm button clickable at full opacity; unchecked stops
                // clicks and dims it to half opacity.
                if (isChecked) {
                    optInActivity.confirmButton.setClickable(true);
                    optInActivity.confirmButton.setAlpha(1.0f);
                    break;
                } else {
                    optInActivity.confirmButton.setClickable(false);
                    optInActivity.confirmButton.setAlpha(0.5f);
                    break;
                }
        }
    }
}
