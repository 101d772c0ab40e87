/*
 * Holds cashback state fields and starts the request that fills them: loadHome asks
 * "getCashbackHome" for page 1, hands a success answer to a ConfigTaskAdapter and a failure to
 * CashbackCallback type 1, which writes errorMessage.
 */
package cashback;

import android.app.Activity;

import androidx.lifecycle.O_2;
import androidx.lifecycle.y_2;

import gb.ApiRequest;
import app.ui.tracking.ConfigTaskAdapter;

public final class CashbackViewModel extends O_2 {
    public final y_2 success;
    public final y_2 cashbackData;
    public final y_2 errorMessage;
    public final y_2 loading;
    public final y_2 navigation;
    public final y_2 selectedPage;
    public final y_2 statusMessage;

    public CashbackViewModel() {
        this.success = new y_2(true);
        this.cashbackData = new y_2(null);
        this.errorMessage = new y_2(null);
        this.loading = new y_2(null);
        this.navigation = new y_2(null);
        // Starts at -1, while success starts true, statusMessage uses the no-argument constructor
        // and the rest start at null.
        this.selectedPage = new y_2(-1);
        this.statusMessage = new y_2();
    }

    /**
     * Create from data service api request
     * @param activity Activity context
     */
    public final void loadHome(Activity activity) {
        // Create data service
        ApiRequest apiRequest = new ApiRequest(activity);

        // Request page
        apiRequest.appendNullableParam(1, "page");

        // Add callback
        ConfigTaskAdapter configTaskAdapater = new ConfigTaskAdapter(7, this, activity);
        apiRequest.successCallback = configTaskAdapater;

        // Error callback
        apiRequest.failureCallback = new CashbackCallback(this, 1);

        // Send request to handler
        final String x = "getCashbackHome";
        apiRequest.sendGetRequest(x);
    }
}
