package app.cashback.ui;

import android.view.View;

import br.talvoria.flamengo.QuizActivity;

import data.RespostasData;

import java.util.List;

/**
 * An option of the quiz question (kind 4): while the question still takes an answer, shows the
 * correction for this option; showAnswers sends the answer (setQuiz, operation code 1).
 */
public final class AnswerClickListener implements View.OnClickListener {
    public final QuizActivity activity;
    public final List<RespostasData> answers;
    public final RespostasData answer;
    public final int kind;

    public AnswerClickListener(QuizActivity activity, List<RespostasData> answers, RespostasData answer, int kind) {
        this.activity = activity;
        this.answers = answers;
        this.answer = answer;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        QuizActivity activity = this.activity;
        if (this.kind != 4 || !activity.answering) {
            return;
        }
        activity.showAnswers(this.answer.getId(), this.answers);
    }
}
