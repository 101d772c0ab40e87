/*
 * Reformats an EditText as the user types by laying its text over a mask, where each '#' takes the
 * next input character. Because setText calls this watcher again, skipNextChange makes that echoed
 * call only record the formatted text as previousText, and the next edit is compared against it.
 */
package app.photo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class MaskTextWatcher implements TextWatcher {
    public boolean skipNextChange;
    public final String mask;
    public final EditText editText;
    public String previousText;

    public MaskTextWatcher(String mask, EditText editText) {
        this.mask = mask;
        this.editText = editText;
        this.previousText = "";
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String currentText = com.twitter.sdk.android.core.e.Q(s.toString());
        if (this.skipNextChange) {
            this.previousText = currentText;
            this.skipNextChange = false;
            return;
        }
        String newText = "";
        char[] charArray = this.mask.toCharArray();
        int i2 = 0;
        // '#' marks a slot for an input character; other mask characters are literals.
        for (char c : charArray) {
            // Literal mask characters are inserted only when the text grew since the last call.
            // When the text shrank or stayed the same length, every mask position consumes an
            // input character. Example: with mask "##-##", previousText "12" and currentText
            // "123", the result is "12-3".
            if (c != '#'
                    && currentText.length() > this.previousText.length()) {
                newText = newText + c;
            } else {
                try {
                    newText = newText + currentText.charAt(i2);
                    i2++;
                } catch (Exception ignored) {
                    // Running out of input characters ends the loop, so no mask literal is added
                    // after the last input character.
                    break;
                }
            }
        }
        // The flag is set before setText, because setText calls onTextChanged again at once and
        // that call must not reformat.
        this.skipNextChange = true;
        this.editText.setText(newText);
        // Puts the caret at the end of the formatted text.
        this.editText.setSelection(newText.length());
    }
}
