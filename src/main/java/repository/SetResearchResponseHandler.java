package repository;

import android.app.Activity;

import org.json.JSONObject;
import repository.games.ResearchRepository$IAsyncOperationSetPesquisa;
import utils.AsyncOperation;

/**
 * Takes the reply to a saved research answer and has the repository hand it to the screen's
 * listener. kind 0 is an open answer, 1 a choice of alternatives; both replies read alike.
 */
public final class SetResearchResponseHandler implements AsyncOperation.IAsyncOpCallback {
    public final ResearchRepository repository;
    public final ResearchRepository$IAsyncOperationSetPesquisa listener;
    public final Activity activity;
    public final int kind;

    public SetResearchResponseHandler(ResearchRepository repository, ResearchRepository$IAsyncOperationSetPesquisa listener, Activity activity, int kind) {
        this.repository = repository;
        this.listener = listener;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onOperationComplete(int opId, JSONObject response, boolean success) {
        repository.onPesquisaSet(activity, response, success, listener);
    }
}
