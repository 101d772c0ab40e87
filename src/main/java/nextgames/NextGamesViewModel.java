package nextgames;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.network.callback.RepositoryJsonCallback;

import base.BaseViewModel;

import fragments.DispatchHolder;

import gb.ApiRequest;

/**
 * The next games of a sport, as one PagedList in nextGames. request must be a repository callback
 * of kind 3 (next games) whose activity is set.
 */
public final class NextGamesViewModel extends BaseViewModel {
    public MutableLiveData<Object> nextGames;
    public RepositoryJsonCallback request;

    public final void loadNextGames(int sportId) {
        RepositoryJsonCallback repository = this.request;
        // The target is replaced on every call, so overlapping loads all report to the latest
        // holder.
        repository.target = new DispatchHolder(this, 0);
        ApiRequest request = new ApiRequest((Activity) repository.activity);
        request.appendNullableParam(sportId, "idEsporte");
        request.operationCode = 0;
        request.operationCallback = repository;
        request.sendGetRequest("getProximosJogos");
    }
}
