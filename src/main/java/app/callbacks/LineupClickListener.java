/*
 * Handles the lineup screen's buttons, with the action code given at construction choosing what a
 * tap does. The actions are opening the banner link, returning from the player picker to the
 * field, saving the lineup, sharing it, or leaving the screen. It reads and writes state on
 * EscalarTimeActivity: the banner, the espacos slot array, esquema, escalacaoId, titulo and
 * carregouEscalacao. Saving posts to setEscalacao and leaves the response check to
 * LineupSlotListener.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import br.talvoria.flamengo.EscalarTimeActivity;
import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.NavegadorActivity;
import br.talvoria.flamengo.R;
import br.talvoria.flamengo.ShareCampoActivity;

import app.photo.ImageLoader2;

import gb.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.ObjectHolder;

public final class LineupClickListener implements View.OnClickListener {

    public final int action;
    public final EscalarTimeActivity activity;

    public LineupClickListener(EscalarTimeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EscalarTimeActivity activity = this.activity;
        int action = this.action;
        switch (action) {
            case 0: {
                // Event 260 is tracked with the banner id before the link is opened.
                ImageLoader2.trackEvent(260, activity.banner.getId(), activity);
                // Only an embed value of exactly "1" opens the in-app NavegadorActivity, with the
                // URL passed as "link". A null or any other value hands the URL to an external
                // ACTION_VIEW intent.
                if (activity.banner.getEmbed() != null && activity.banner.getEmbed().equals("1")) {
                    Intent intent = new Intent((Context) activity.activity, NavegadorActivity.class);
                    intent.putExtra("link", activity.banner.getUrl());
                    activity.startActivity(intent);
                    break;
                }
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) activity.banner.getUrl())));
                break;
            }
            case 1: {
                activity.views.fieldLayout.setVisibility(View.VISIBLE);
                activity.views.playerSelectorLayout.setVisibility(View.GONE);
                break;
            }
            case 2: {
                // Every slot must be filled: the first null entry shows a toast and stops the save
                // before anything is sent. An empty espacos array passes this check and sends an
                // empty players string.
                ObjectHolder[] slots = activity.espacos;
                int length = slots.length;
                int index = 0;
                while (index < length) {
                    ObjectHolder slot = slots[index];
                    if (slot == null) {
                        Toast.makeText((Context) activity, (CharSequence) activity.getResources().getString(R.string.campo_precisa_jogadores), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ++index;
                }
                // A scheme below 1 is sent as 1 and is also written back to the activity.
                if (activity.esquema < 1) {
                    activity.esquema = 1;
                }
                ObjectHolder[] plys0 = activity.espacos;
                int length0 = plys0.length;
                String s1 = "";
                // Each holder's data is its 1-based slot number and its count is the player id, as
                // LineupSlotListener builds them. For example, slots (1, 10) and (2, 22) give
                // "1:10;2:22;".
                for (int j = 0; j < length0; ++j) {
                    ObjectHolder holder = plys0[j];
                    s1 = s1.concat((Object) ((Integer) holder.data) + ":" + holder.count + ";");
                }
                JSONObject param = new JSONObject();
                try {
                    param.put("idEscalacao", activity.escalacaoId);
                    param.put("idEsquema", activity.esquema);
                    param.put("players", s1);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                MainActivity mainActivity = activity.activity;
                ApiRequest apiRequest = new ApiRequest(mainActivity);
                apiRequest.jsonBody = param.toString();
                // LineupSlotListener mode 1 checks the response, and the activity receives it
                // under operation code 2.
                apiRequest.validateCallback = new LineupSlotListener(activity, 1);
                apiRequest.operationCode = 2;
                apiRequest.operationCallback = activity;
                apiRequest.sendPostRequest("setEscalacao");
                break;
            }
            case 3: {
                MainActivity mainActivity = activity.activity;
                ImageLoader2.trackEvent(249, activity.escalacaoId, mainActivity);
                Intent intent = new Intent((Context) activity.activity, ShareCampoActivity.class);
                intent.putExtra("id", activity.escalacaoId);
                intent.putExtra("esquema", activity.esquema);
                // The extra key is spelled "tittle", so the receiving screen must read that exact
                // key.
                intent.putExtra("tittle", activity.titulo);
                activity.startActivity(intent);
                break;
            }
            default: {
                // Leaving after a lineup was loaded clears that flag and sets
                // MainActivity.instance.flagC to true before finishing.
                if (activity.carregouEscalacao) {
                    activity.carregouEscalacao = false;
                    MainActivity.instance.flagC = true;
                }
                activity.finish();
                break;
            }
        }
    }
}
