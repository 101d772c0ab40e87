package app.video;

import android.app.Activity;

import androidx.lifecycle.y_2;

import gb.ApiRequest;
import base.BaseViewModel;
import app.ui4.DataHolder;
import app.network.callback.RepositoryJsonCallback;

public final class VideoCategoryLoader extends BaseViewModel {
    public RepositoryJsonCallback requestContext;
    public y_2 liveData;
    public final y_2 failureResult = new y_2();

    public final void loadVideoCategory(Activity activity, String page, String categoryId) {
        // Replaces any target set by an earlier call.
        this.requestContext.target = new DataHolder(this, activity);
        // Uses the callback's activity rather than the activity argument; that one must be an
        // Activity or this cast throws.
        ApiRequest apiRequest = new ApiRequest((Activity) this.requestContext.activity);
        apiRequest.appendParam("page", page);
        apiRequest.appendParam("cat", categoryId);
        apiRequest.operationCode = 0;
        apiRequest.operationCallback = this.requestContext;
        apiRequest.sendGetRequest("getVideosCategoria");
    }
}
