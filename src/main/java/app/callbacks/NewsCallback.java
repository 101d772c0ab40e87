/*
 * Validates and handles the response that loads a news page. Validation goes through the shared
 * response validator. On a Status of 200 with an "Object" field, the object is parsed with Gson,
 * its URL is loaded into the activity's web view, and when share data is present the second view
 * gets a click listener carrying the parsed data.
 */
package app.callbacks;

import android.webkit.WebView;
import android.widget.ImageView;

import app.adapter.DispatchingClickListener;
import app.photo.ImageLoader2;
import logging.Logger2;

import br.talvoria.flamengo.NewsActivity;

import com.google.gson.Gson;

import data.ReceitaData;

import org.json.JSONException;
import org.json.JSONObject;

import utils.async.AsyncCall;

public final class NewsCallback implements AsyncCall.ValidateCallback, AsyncCall.AsyncCallback {

    public final NewsActivity activity;

    public NewsCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean validate(JSONObject responseJson, boolean isSuccessful) {
        NewsActivity activityLocal;
        activityLocal = activity;

        return ImageLoader2.validateResponse(activityLocal, responseJson);
    }

    @Override
    public void onResponse(JSONObject response) {
        NewsActivity activityLocal;
        activityLocal = activity;
        Logger2.log(response.toString());

        try {
            // A missing or non-integer Status throws a JSONException, which is caught below, so
            // nothing is loaded.
            int status = response.getInt("Status");
            if (status == 200 && response.has("Object")) {
                // The object is turned back into text so that Gson can map it onto ReceitaData.
                ReceitaData receitaData = (ReceitaData) new Gson().fromJson(response.get("Object").toString(), ReceitaData.class);

                // Gson returns null for the text "null", for example when "Object" holds JSON
                // null; nothing is shown then.
                if (receitaData == null) {
                    return;
                }

                if (receitaData.getUrl() != null) {
                    ((WebView) activityLocal.views.primaryView).loadUrl(receitaData.getUrl());
                }

                if(receitaData.getShare() != null) {
                    ((ImageView) activityLocal.views.secondaryView).setOnClickListener(
                            new DispatchingClickListener(26,activityLocal,receitaData));
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
