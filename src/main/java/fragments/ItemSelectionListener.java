/*
 * Reacts to spinner selections for either a SignupFragment or an EditarPerfilActivity, picked by
 * the selector. The target is kept as Object and cast inside each branch. For the profile
 * activity, the chosen item's text is stored in lastInput, and position 0 maps to an empty string.
 */
package fragments;

import android.view.View;
import android.widget.AdapterView;

import br.talvoria.flamengo.EditarPerfilActivity;

public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Must be a SignupFragment when the selector is 0 and an EditarPerfilActivity otherwise, or
     * the cast in onItemSelected throws ClassCastException.
     */
    public final Object target;
    public final int selector;

    public ItemSelectionListener(Object objTarget, int selector) {
        this.selector = selector;
        this.target = objTarget;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int selectedItemPosition, long j) {
        String str;

        switch (this.selector) {
            case 0:
                SignupFragment signupFragment = (SignupFragment) this.target;
                if (selectedItemPosition > 0) {
                    adapterView.getItemAtPosition(selectedItemPosition).toString();
                    signupFragment.getClass();
                } else {
                    signupFragment.getClass();
                }
                break;
            default:
                EditarPerfilActivity activity = (EditarPerfilActivity) this.target;
                // Position 0 counts as no choice: picking the first entry leaves lastInput empty,
                // while picking position 2 stores that item's toString.
                if (selectedItemPosition != 0) {
                    str = adapterView.getItemAtPosition(selectedItemPosition).toString();
                } else {
                    str = "";
                }
                activity.lastInput = str;
                break;
        }
    }

    private final void ignoreFirstSelection(AdapterView<?> adapterView) {
	}

    private final void ignoreSelectionReset(AdapterView<?> adapterView) {
	}

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int selector = this.selector;
	}
}
