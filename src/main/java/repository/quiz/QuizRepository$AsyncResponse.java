/*
 * Callback that hands QuizRepository's loaded quiz items over as a raw ArrayList.
 */
package repository.quiz;

import java.util.ArrayList;

public interface QuizRepository$AsyncResponse {
        void onQuizLoaded(ArrayList quiz);
    }
