/*
 * Watches one of a question's two score inputs. After each edit it stores the entered text in a
 * one-element array and registers a "questionId:first/second" answer with PalpitesFragment. The
 * other score comes from otherScores. Mode 0 puts this input's value before the slash, and any
 * other mode puts it after.
 */
package fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import data.PalpitePerguntaData;

public final class ScoreTextWatcher implements TextWatcher {
    public final int mode;

    public final PalpitesFragment fragment;

    /**
     * One-element arrays, so the value written here is seen by anyone holding the same array;
     * otherScores[0] gives the other side's latest value.
     */
    public final String[] scores;

    public final EditText input;

    public final PalpitePerguntaData question;

    public final String[] otherScores;

    public final int position;

    public ScoreTextWatcher(PalpitesFragment palpitesFragment, String[] strArr, EditText editText, PalpitePerguntaData palpitePerguntaData, String[] strArr2, int i, int i2) {
        this.mode = i2;
        this.fragment = palpitesFragment;
        this.scores = strArr;
        this.input = editText;
        this.question = palpitePerguntaData;
        this.otherScores = strArr2;
        this.position = i;
    }

    private final void onChangeCount(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangeEnd(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangeRange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangeStart(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        EditText editText = this.input;
        int i = this.mode;
        String[] strArr = this.scores;
        PalpitesFragment palpitesFragment = this.fragment;
        switch (i) {
            case 0:
                // An empty field counts as "0"; e.g. in mode 0, question 9 with this input "2" and
                // the other "1" registers "9:2/1".
                String string = editText.getText().toString().equals("") ? "0" : editText.getText().toString();
                strArr[0] = string;
                palpitesFragment.registerAnswer(this.position, this.question.getId() + ":" + string + "/" + this.otherScores[0]);
                break;
            default:
                // In the other mode, question 9 with this field empty and the other "3" registers
                // "9:3/0".
                String string2 = editText.getText().toString().equals("") ? "0" : editText.getText().toString();
                strArr[0] = string2;
                palpitesFragment.registerAnswer(this.position, this.question.getId() + ":" + this.otherScores[0] + "/" + string2);
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
