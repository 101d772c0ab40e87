/*
 * Serves RankingActivity both as the rank list's load-more listener and as the JSON check for its
 * async calls. Both kinds of validate return ImageLoader2.isValidResponse for the activity's
 * activity field and the response.
 */
package app.callbacks;

import adapter.AdapterRankItem;

import app.photo.ImageLoader2;

import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.RankingActivity;

import org.json.JSONObject;

import utils.async.AsyncCall;

public final class RankingCallbackHandler implements AdapterRankItem.Listener, AsyncCall.ValidateCallback {

    public final int kind;
    public final RankingActivity activity;

    public RankingCallbackHandler(RankingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // page is pre-incremented, so the field already names the requested page during the call;
        // e.g. page 2 requests page 3 for the same selectedId.
        final var activity = this.activity;
        // Requests the page after the current one of the selected group.
        activity.requestRanking(activity.selectedId, ++activity.page);
    }

    @Override
    public boolean validate(JSONObject json, boolean flag) {
        // The assignment compiles only because RankingActivity extends MainActivity; the activity
        // field is then read through that type.
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 1 -> {
                final int i = RankingActivity.DEFAULT_VALUE;
                return ImageLoader2.isValidResponse(mainActivity.activity, json);
            }
            default -> {
                final int i = RankingActivity.DEFAULT_VALUE;
                return ImageLoader2.isValidResponse(mainActivity.activity, json);
            }
        }
    }
}
