/*
 * Radio-group listener whose onCheckedChanged does nothing, so check changes cause no action
 * beyond the group's own state.
 */
package fragments;

import android.widget.RadioGroup;

public final class NoOpCheckedListener implements RadioGroup.OnCheckedChangeListener {
    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
    }
}
