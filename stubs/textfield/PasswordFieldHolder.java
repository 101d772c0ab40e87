// Stand-in for material's password-toggle end-icon delegate of TextInputLayout (a library-internal class
// the app's merged listeners reach by this name): the password field and its eye icon.
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;

public class PasswordFieldHolder {
    public EditText field;
    /** The eye icon. */
    public View icon;

    public PasswordFieldHolder(EditText field, View icon) {
        this.field = field;
        this.icon = icon;
    }

    /** The icon shows as checked while the password is shown in plain text. */
    public void refresh() {
        if (icon instanceof Checkable && field != null) {
            ((Checkable) icon).setChecked(!(field.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
