package research;

import android.app.Activity;

import androidx.lifecycle.y_2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import base.BaseViewModel;
import data.ResearchData;
import fragments.DispatchHolder;
import gb.ApiRequest;
import repository.ResearchRepository;

/**
 * The questions of one research group, shown one at a time (activity-scoped, so the research
 * screen's listeners reach the same one): the group's questions, the one at currentIndex, the
 * answer ids picked for it, the loading flag and the last message from the server.
 */
public final class ResearchViewModel extends BaseViewModel {

    public final y_2<List> researches = new y_2<>();
    public final y_2<ResearchData> currentResearch = new y_2<>();
    public final y_2<List<Integer>> selectedAnswers = new y_2<>(new ArrayList<>());
    public final y_2<Boolean> loading = new y_2<>(Boolean.FALSE);
    public final y_2<String> text = new y_2<>();
    public ResearchRepository repository;
    public int total;
    public int currentIndex;
    /** 1 for a group of a single question, which is answered without back and forward; 0 otherwise. */
    public int answerType;
    /** The group whose questions researches holds; -1 before the first load. */
    public int groupId = -1;

    /**
     * Shows the question at currentIndex of the group. The group's questions are asked for when
     * none are held for it yet; the reply (DispatchHolder.onGruposLoaded) starts at the first
     * question not answered.
     */
    public final void loadResearch(Activity activity, int groupId) {
        List list = researches.getValue();
        if (groupId == this.groupId && list != null && currentIndex < list.size()) {
            selectedAnswers.setValue(new ArrayList<>());
            currentResearch.setValue((ResearchData) list.get(currentIndex));
            return;
        }
        loadResults(activity, groupId);
    }

    /** Asks for the group's questions again, with the answers and percentages given so far. */
    public final void loadResults(Activity activity, int groupId) {
        this.groupId = groupId;
        loading.setValue(Boolean.TRUE);
        DispatchHolder holder = new DispatchHolder(this, 0);
        ApiRequest request = new ApiRequest(activity);
        request.appendNullableParam(groupId, "idGrupo");
        request.successCallback = (response -> {
            try {
                JSONObject payload = response.has("Object") ? response.getJSONObject("Object") : response.optJSONObject("object");
                ResearchData[] items = new Gson().fromJson(payload.getString("items"), ResearchData[].class);
                if (items.length > 0) {
                    answerType = items.length == 1 ? 1 : 0;
                    holder.onGruposLoaded(new ArrayList<>(Arrays.asList(items)));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            loading.l(Boolean.FALSE);
            currentResearch.l(null);
        });
        request.failureCallback = (response -> {
            loading.l(Boolean.FALSE);
            text.l(response.optString("msg", null));
        });
        request.sendGetRequest("pesquisas/getPesquisas");
    }

    public final boolean isLast() {
        return currentIndex + 1 >= total;
    }

    /** The question before the current one; nothing before the first. */
    public final void previous() {
        if (currentIndex > 0) {
            currentIndex--;
            show();
        }
    }

    /** The question after the current one; nothing after the last. */
    public final void next() {
        if (currentIndex + 1 < total) {
            currentIndex++;
            show();
        }
    }

    private void show() {
        List list = researches.getValue();
        if (list != null && currentIndex < list.size()) {
            selectedAnswers.setValue(new ArrayList<>());
            currentResearch.setValue((ResearchData) list.get(currentIndex));
        }
    }

    /** Told of an answer given in an open survey: the answer's number and the text shown for it. */
    public interface OpenAnswerListener {
        void onAnswered(int answer, String text);
    }
}
