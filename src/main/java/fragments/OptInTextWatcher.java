/*
 * TextWatcher shared by two screens, with kind choosing the target type. Kind 0 expects a
 * SignupFragment and sets its initialized flag on the first text change. Any other kind expects an
 * OptInActivity: after each edit it shows the CPF label only while the CPF field is empty and
 * unchecks the terms box. beforeTextChanged does nothing for any kind.
 */
package fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import br.talvoria.flamengo.OptInActivity;

public final class OptInTextWatcher implements TextWatcher {

    public final int kind;
    /**
     * Cast to SignupFragment or OptInActivity according to kind, so pairing a kind with the other
     * type throws ClassCastException on the first callback that uses it.
     */
    public final Object target;

    public OptInTextWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                break;
            default:
                OptInActivity optInActivity = (OptInActivity) this.target;
                EditText editText = optInActivity.cpfInput;
                // A null field or null text counts as empty, so the label stays visible in those
                // cases too.
                if (editText == null || editText.getText() == null || optInActivity.cpfInput.getText().toString().isEmpty()) {
                    optInActivity.cpfLabel.setVisibility(View.VISIBLE);
                } else {
                    optInActivity.cpfLabel.setVisibility(View.INVISIBLE);
                }
                // Unchecked after every change to the watched text, so the terms must be accepted
                // again after editing.
                optInActivity.termsCheckBox.setChecked(false);
                break;
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 1:
                break;
        }
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                SignupFragment fragment = (SignupFragment) this.target;
                if (!fragment.initialized) {
                    fragment.initialized = true;
                    break;
                }
                break;
        }
    }
}
