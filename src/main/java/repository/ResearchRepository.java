package repository;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;

import br.talvoria.flamengo.R;
import data.ResearchData;
import org.json.JSONException;
import org.json.JSONObject;
import repository.games.ResearchRepository$IAsyncOperationSetPesquisa;

/**
 * The research screens' server answers, read into the app's data and handed to their listeners.
 */
public class ResearchRepository {

    /**
     * The answer to pesquisas/setPesquisa: an accepted reply gives the group id and the answers
     * with their percentages; any other reply its "msg", or the generic error text.
     */
    public void onPesquisaSet(Activity activity, JSONObject response, boolean success, ResearchRepository$IAsyncOperationSetPesquisa listener) {
        try {
            if (success && response.has("Object")) {
                JSONObject object = response.getJSONObject("Object");
                ArrayList<ResearchData.AnswerData> respostas = new ArrayList<>();
                if (object.has("respostas")) {
                    ResearchData.AnswerData[] lista = new Gson().fromJson(object.getString("respostas"), ResearchData.AnswerData[].class);
                    // A null list gives no answers, as an absent one does.
                    if (lista != null) {
                        respostas.addAll(Arrays.asList(lista));
                    }
                }
                listener.onPesquisaSaved(object.optInt("grupoId", -1), respostas);
                return;
            }
        } catch (JSONException | JsonParseException e) {
            e.printStackTrace();
        }
        listener.onFailure(response.has("msg") ? response.optString("msg") : activity.getResources().getString(R.string.msgErro));
    }
}
