/*
 * Answers a yes/no question from a radio group. It maps the checked button's position to 1 or 0
 * and registers "questionId:value" for the question's row in PalpitesFragment.
 */
package fragments;

import android.widget.RadioGroup;

import data.PalpitePerguntaData;

public final class RadioChoiceListener implements RadioGroup.OnCheckedChangeListener {

    public final PalpitesFragment fragment;

    public final PalpitePerguntaData question;

    public final int position;

    public RadioChoiceListener(PalpitesFragment palpitesFragment, PalpitePerguntaData palpitePerguntaData, int i) {
        this.fragment = palpitesFragment;
        this.question = palpitePerguntaData;
        this.position = i;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        PalpitesFragment palpitesFragment = this.fragment;
        palpitesFragment.getClass();
        // The checked id passed in is not used; the position is found from the group instead. With
        // nothing checked, findViewById gets no view and indexOfChild returns -1, so no answer is
        // registered.
        int iIndexOfChild = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()));
        PalpitePerguntaData palpitePerguntaData = this.question;
        int i2 = this.position;
        // Only the first two children count: index 0 registers ":1" and index 1 registers ":0";
        // e.g. question 5 with the second button gives "5:0".
        if (iIndexOfChild != 0) {
            if (iIndexOfChild != 1) {
                return;
            }
            palpitesFragment.registerAnswer(i2, palpitePerguntaData.getId() + ":0");
            return;
        }
        palpitesFragment.registerAnswer(i2, palpitePerguntaData.getId() + ":1");
    }
}
