/*
 * Home callback with separate methods for errors, a banner ItemResult and a raw JSONObject.
 */
package repository.home;

import results.ErrorResult;
import results.ItemResult;

import org.json.JSONObject;

public interface HomeRepository$AsyncResponse {
        void onError(ErrorResult errorResult);
        void onBannerLoaded(ItemResult itemResult);
        void onJsonLoaded(JSONObject jsonObject);
    }
