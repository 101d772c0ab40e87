package quiz;

import java.util.ArrayList;

import repository.quiz.QuizRepository$AsyncResponse;
import repository.twitter.TwitterRepository$AsyncResponse;

import timeline.TimelineViewModel;

/**
 * Hands a loaded list to the view model that waits for it. Kind 0 is the quiz list: the quizzes go
 * to the list stream (loadingState, which the list observer reads) and statusData is told that
 * loading ended. Kind 3 is the timeline: the posts (or null when the load failed)
 * go to its posts stream.
 */
public final class QuizCallback implements QuizRepository$AsyncResponse, TwitterRepository$AsyncResponse {
    public final Object target;
    public final int kind;

    public QuizCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onQuizLoaded(ArrayList quiz) {
        QuizViewModel viewModel = (QuizViewModel) this.target;
        if (viewModel.loadingState != null) {
            viewModel.loadingState.l(quiz);
        }
        viewModel.statusData.l(false);
    }

    @Override
    public void onTweetsLoaded(ArrayList timelineModels) {
        TimelineViewModel viewModel = (TimelineViewModel) this.target;
        if (viewModel.getPostsData() != null) {
            viewModel.getPostsData().postValue(timelineModels);
        }
    }
}
