package quiz;

import android.app.Activity;

import androidx.lifecycle.y_2;

import app.network.callback.RepositoryJsonCallback;

import gb.ApiRequest;

import base.BaseViewModel;

/**
 * Exposes the quiz list and loading state as lifecycle holders; requests go through the shared
 * host callback.
 */
public final class QuizViewModel extends BaseViewModel {

    public y_2 quizes;


    public y_2 loadingState;
    /** Told when a quiz request has ended, whatever its outcome. */
    public final y_2 statusData = new y_2();
    /** The answer option picked on the quiz screen; cleared when its stats panel is tapped. */
    public final y_2 selectedOption = new y_2();
    public RepositoryJsonCallback host;


    public final void loadQuizes(Integer i_startIndex, Integer quizId) {
        RepositoryJsonCallback host = this.host;
        // The callback is set before the request starts, so the response reaches this view model.
        host.target = new QuizCallback(this, 0);
        // The host's context must be an Activity or this cast throws.
        Activity activity = (Activity) host.activity;
        ApiRequest request = new ApiRequest(activity);
        request.appendNullableParam(i_startIndex, "page");
        request.appendNullableParam(quizId, "id");
        request.operationCode = 3;
        request.operationCallback = host;
        request.sendGetRequest("getQuizes");
    }


    /**
     * Created lazily on first access.
     */
    public final y_2 getQuizes() {
        if (quizes == null) {
            quizes = new y_2();
        }
        return quizes;
    }


}
