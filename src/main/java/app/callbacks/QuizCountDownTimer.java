/*
 * Runs two kinds of quiz countdown, chosen by the constructor, and both tick every second. The
 * six-second form (action 0) counts down in the actionButton label and, when done, finishes the
 * quiz or requests another. The form given a length (action 1) shows the seconds left on the timer
 * views and, when done, treats the question as timed out.
 */
package app.callbacks;

import android.os.CountDownTimer;

import app.photo.ImageLoader2;
import br.talvoria.flamengo.QuizActivity;

public final class QuizCountDownTimer extends CountDownTimer {
    public final int action;
    public final QuizActivity activity;

    public QuizCountDownTimer(QuizActivity quizActivity, long millis) {
        super(millis, 1000L);
        this.action=1;
        activity= quizActivity;
    }

    public QuizCountDownTimer(QuizActivity quizActivity) {
        super(6000L, 1000L);
        this.action=0;
        activity= quizActivity;
    }

    @Override
    public final void onTick(long p0) {
        switch (action) {
            case 0:
                // Remaining milliseconds become whole seconds, so 4999 gives 4 and the label ends
                // in " (4)".
                int nextTime = (int) p0 / 1000;
                // The string shown depends on the same check onFinish uses to choose between
                // finishing and requesting another quiz.
                if (activity.currentQuestion >= activity.totalQuestions) {
                    activity.ui.actionButton.setText(activity.activity.getResources().getString(2132017844) + " (" + nextTime + ")");
                } else {
                    activity.ui.actionButton.setText(activity.activity.getResources().getString(2132017811) + " (" + nextTime + ")");
                }
                break;
            default:
                int timeLeft = (int) p0 / 1000;

                // The bar gets seconds rather than milliseconds, so its max must be in seconds for
                // the bar to drain fully.
                activity.ui.timerProgress.setProgress(timeLeft);
                activity.ui.timerText.setText(String.valueOf(timeLeft));
                break;
        }
    }

    @Override
    public final void onFinish() {
        switch (action) {
            case 0:
                if (activity.currentQuestion >= activity.totalQuestions) {
                    activity.finish();
                } else {
                    activity.requestQuiz(activity.quizId);
                }
                break;
            default:
                // Answering is stopped first, then answers are revealed with -1, the timeout title
                // is set, the timeout coin cost is shown negated (10 shows "-10") and event 43 is
                // logged.
                activity.answering = false;
                activity.showAnswers(-1, activity.answers);
                activity.ui.titleText.setText(activity.activity.getResources().getString(2132017937));
                activity.ui.coinsText.setText("-" + activity.quizData.getMoedasTimeout());
                ImageLoader2.logEvent(43, activity.quizData.getId(), activity.activity);
                break;
        }
    }
}
