/*
 * Plain holder of public, mutable references to a form's text inputs, spinner, checkbox, layouts,
 * buttons and title, with no logic of its own; whoever creates it must assign each field before
 * other code reads it, or that code sees null.
 */
package fragments;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public final class FormViews {
    public EditText cityInput;
    public EditText emailInput;
    public EditText nameInput;
    public EditText confirmEmailInput;
    public EditText phoneInput;
    public EditText birthInput;
    public EditText cpfInput;
    public EditText confirmPasswordInput;
    public EditText passwordInput;
    public Spinner positionSpinner;
    public CheckBox termsCheckBox;
    public LinearLayout containerLayout;
    public LinearLayout progressLayout;
    public Button saveButton;
    public Button cancelButton;
    public TextView titleText;
}
