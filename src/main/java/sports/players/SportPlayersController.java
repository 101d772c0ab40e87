/*
 * View model that loads a sport's current players over the network. loadPlayers points the
 * repository at this controller, then builds an ApiRequest with the sport id under "idEsporte",
 * sets its callbacks and operation code 0, and sends a GET to "getPlayersAtuais".
 */
package sports.players;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import gb.ApiRequest;

import base.BaseViewModel;

import app.network.callback.RepositoryJsonCallback;

import fragments.DispatchHolder;

import results.ResultListener2;

public final class SportPlayersController extends BaseViewModel {
    public MutableLiveData<Object> playersData;
    public final MutableLiveData error = new MutableLiveData();
    public RepositoryJsonCallback request;

    public final void loadPlayers(int sportId) {
        // request must be assigned before this is called, or the next line throws
        // NullPointerException.
        RepositoryJsonCallback repository = this.request;
        repository.target = new DispatchHolder(this, 5);
        // repository.activity must be an Activity, or this cast throws.
        Activity context = (Activity) repository.activity;
        ApiRequest request = new ApiRequest(context);
        request.appendNullableParam(sportId, "idEsporte");
        // The repository serves both as the operation callback and inside the validation listener.
        request.validateCallback = new ResultListener2(repository, 6);
        request.operationCode = 0;
        request.operationCallback = repository;
        request.sendGetRequest("getPlayersAtuais");
    }

}
