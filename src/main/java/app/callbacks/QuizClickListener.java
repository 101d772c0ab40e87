/*
 * Handles QuizActivity clicks by action code: 0 logs event 46 and calls requestQuiz again while
 * currentQuestion is below totalQuestions, and 1 and any other value log event 47 and finish with
 * the result.
 */
package app.callbacks;

import android.view.View;

import app.photo.ImageLoader2;
import br.talvoria.flamengo.QuizActivity;

import data.QuizData;

public final class QuizClickListener implements View.OnClickListener {

    public final int action;
    public final QuizActivity activity;

    public QuizClickListener(QuizActivity quizActivity,int second) {
        action=second;
        activity=quizActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ImageLoader2.logEvent(46, activity.quizData.getId(),activity.activity);
                if (activity.currentQuestion < activity.totalQuestions) {
                    activity.requestQuiz(activity.quizId);
                }
                // Cancelled whether or not a request was made, so the running countdown stops in
                // both cases.
                activity.timer.cancel();
                break;
            case 1:
                QuizData quizData = activity.quizData;
                // Only case 1 guards the log: a null quizData or an id below 0 skips event 47 but
                // still finishes, while case 0 and the default read quizData without this check.
                if(quizData!=null&&quizData.getId()>-1){
                    ImageLoader2.logEvent(47, activity.quizData.getId(),activity.activity);
                }
                activity.finishWithResult();
                break;
            default:
                ImageLoader2.logEvent(47, activity.quizData.getId(),activity.activity);
                activity.finishWithResult();
                break;
        }
    }
}
