package app.callbacks;

import android.content.Intent;

import adapter.AdapterPalpitesList;

import br.talvoria.flamengo.PalpiteDetailActivity;
import br.talvoria.flamengo.PalpitesListActivity;

import com.google.gson.Gson;

import data.PalpiteData;

/**
 * The answered predictions list's rows (kind 23): a tapped prediction opens its results, passed
 * as JSON in the "data" extra; the last row coming into view asks for the next page.
 */
public final class PalpitesListListener implements AdapterPalpitesList.Listener {
    public final PalpitesListActivity activity;
    public final int kind;

    public PalpitesListListener(PalpitesListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPalpiteClick(PalpiteData palpite) {
        Intent intent = new Intent(activity, PalpiteDetailActivity.class);
        intent.putExtra("data", new Gson().toJson(palpite));
        activity.startActivity(intent);
    }

    @Override
    public void onItemShown() {
        activity.page++;
        activity.loadPage(activity.page);
    }
}
