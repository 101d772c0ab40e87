package cashback;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.O_2;
import androidx.lifecycle.y_2;

import org.json.JSONObject;

import gb.ApiRequest;
import results.ResultListener2;

public final class CashbackPageViewModel extends O_2 {
    public int page;
    public boolean hasMore;
    public final y_2 error;
    public final y_2<Boolean> loading;
    public final y_2<JSONObject> data; // Json estruturado de cashback obtido na requisição

    public CashbackPageViewModel() {
        // -1 means no page has been loaded yet.
        this.page = -1; // Current page
        this.hasMore = true;
        this.error = new y_2(null);
        this.loading = new y_2(false);
        this.data = new y_2();
    }

    // Create from data service api request
    public final void loadHome(final FragmentActivity fragment) {
        // Captured so the response is tagged with the page requested, even if page changes before
        // it arrives.
        final int currentPage = this.page;
        // Held until the answer comes, so the list asks for each page once.
        this.loading.k(true);

        // Make a request
        ApiRequest apiRequest = new ApiRequest(fragment);

        // loadHome sends page but never advances it; callers must update it.
        apiRequest.appendNullableParam(page, "page"); // Current page
        apiRequest.successCallback = new MultiCallback(this, currentPage);
        apiRequest.failureCallback = new ResultListener2(this, 8);
        apiRequest.sendGetRequest("getCashbackHome");
    }
}
