// Stand-in for material's clear-text end-icon delegate of TextInputLayout (a library-internal class the
// app's merged listeners reach by this name): the field and the clear icon shown while it holds text.
package textfield;

import android.view.View;
import android.widget.EditText;

public class ExposedDropdownDelegate {
    public EditText input;
    /** The clear icon. */
    public View icon;

    public ExposedDropdownDelegate(EditText input, View icon) {
        this.input = input;
        this.icon = icon;
    }

    /** Shows the icon while the field holds text. */
    public void refresh() {
        animateIcon(input != null && input.getText() != null && input.getText().length() > 0);
    }

    public void animateIcon(boolean show) {
        if (icon != null) {
            icon.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
