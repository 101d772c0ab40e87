/*
 * Routes a click to one of seven behaviors chosen by the action code given at construction,
 * casting target to the type that behavior needs. Codes 0 to 5 each have a case and any other
 * value toggles password masking. Action and target must be paired by whoever creates the
 * listener, because a wrong pair only fails, with a ClassCastException, when the view is clicked.
 */
package app.callbacks;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import br.talvoria.flamengo.PlaylistActivity;
import br.talvoria.flamengo.ShareCampoActivity;
import br.talvoria.flamengo.StartMenuActivity;
import br.talvoria.flamengo.VideoActivity;
import textfield.AutoCompleteDelegate;
import textfield.ExposedDropdownDelegate;
import textfield.PasswordFieldHolder;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActivityClickListener(Object object, int click) {
        action = click;
        target = object;
    }

    @Override
    public final void onClick(View view) {
       switch (action) {
        case 0:
            //back play list
            PlaylistActivity playlistactivity = ((PlaylistActivity)this.target);
            playlistactivity.onBackPressed();
            return;
        case 1:
            // voltar no campo
            ShareCampoActivity sharecampoactivity = ((ShareCampoActivity)this.target);
            // Goes through the back-press dispatcher, so callbacks registered on it get the press
            // before the default back handling.
            sharecampoactivity.getOnBackPressedDispatcher().onBackPressed();
            return;
        case 2:
            StartMenuActivity start = ((StartMenuActivity)this.target);
            // Set before showPrizes so the new tab value is already in place when that method
            // runs.
            start.currentTab = 6;
            start.showPrizes();
            return;
        case 3:
            VideoActivity videoActivity = ((VideoActivity)this.target);
            videoActivity.finish();
            return;
        case 4:
            ExposedDropdownDelegate dropdownDelegate = (ExposedDropdownDelegate) target;
            if (dropdownDelegate.input != null) {
                Editable editable = dropdownDelegate.input.getText();
                if (editable != null) {
                    // The existing Editable is cleared in place; if the text is null there is
                    // nothing to clear, but refresh still runs.
                    editable.clear();
                }
                dropdownDelegate.refresh();
            }
            return;
        case 5:
            ((AutoCompleteDelegate) target).dismissDropDown();
            return;
        default:
            PasswordFieldHolder passwordFieldHolder = (PasswordFieldHolder) target;
            if (passwordFieldHolder.field != null) {
                // Read before the transformation changes because swapping it re-applies the text
                // and can move the cursor; getSelectionEnd gives -1 with no selection, and then
                // nothing is restored.
                int index = passwordFieldHolder.field.getSelectionEnd();
                // Masked text becomes plain when the method is removed, and anything else is
                // masked, so each click flips the state.
                if (passwordFieldHolder.field != null && (passwordFieldHolder.field.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                    passwordFieldHolder.field.setTransformationMethod(null);
                } else {
                    passwordFieldHolder.field.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (index >= 0) {
                    passwordFieldHolder.field.setSelection(index);
                }
                passwordFieldHolder.refresh();
            }
            return;
    }
    }
}
