package home;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.y_2;

import app.network.callback.RepositoryJsonCallback;

import base.BaseViewModel;

import fragments.DispatchHolder;

import gb.ApiRequest;

/**
 * The home feed's pages (activity-scoped). A page with items arrives whole in json_data; the end
 * of paging arrives in bools as an ItemResult, and a failed call in error. jsonCallback must be a
 * repository callback of kind 1 (home) whose activity is set; each new home fragment sets its own,
 * which drops the last page and the end of paging handed on, so that the new fragment's feed starts
 * from page 1 and pages again.
 */
public final class HomeViewModel extends BaseViewModel {
    public MutableLiveData<Object> json_data;
    public MutableLiveData<Object> bools = new MutableLiveData<>();
    public final MutableLiveData<Object> in_popup = new MutableLiveData<>();
    public final y_2<Object> error = new y_2<>();
    private RepositoryJsonCallback jsonCallback;

    public final RepositoryJsonCallback getJsonCallback() {
        return jsonCallback;
    }

    public final void setJsonCallback(RepositoryJsonCallback callback) {
        jsonCallback = callback;
        json_data = null;
        bools = new MutableLiveData<>();
    }

    public final void loadPage(int page) {
        RepositoryJsonCallback repository = this.jsonCallback;
        repository.target = new DispatchHolder(this, 1);
        ApiRequest request = new ApiRequest((Activity) repository.activity);
        request.appendNullableParam(page, "page");
        request.operationCode = 0;
        request.operationCallback = repository;
        request.sendGetRequest("getHome");
    }

    /** The feed reached page [page]: it is asked for. */
    public final void selectPage(int page) {
        loadPage(page);
    }
}
