package lastgames;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.network.callback.RepositoryJsonCallback;

import base.BaseViewModel;

import fragments.DispatchHolder;

import gb.ApiRequest;

/**
 * The last games of a sport, as a list in lastGames (null when there are none). request must be a
 * repository callback of kind 2 (last games) whose activity is set.
 */
public final class LastGamesViewModel extends BaseViewModel {
    public MutableLiveData<Object> lastGames;
    public RepositoryJsonCallback request;

    public final void loadLastGames(int sportId) {
        RepositoryJsonCallback repository = this.request;
        repository.target = new DispatchHolder(this, 12);
        ApiRequest request = new ApiRequest((Activity) repository.activity);
        request.appendNullableParam(sportId, "idEsporte");
        request.operationCode = 0;
        request.operationCallback = repository;
        request.sendGetRequest("getUltimosJogos");
    }
}
