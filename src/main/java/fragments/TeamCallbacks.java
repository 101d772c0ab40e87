/*
 * Routes callbacks from async calls, adapters and the squad carousel into one ClubsFragment.
 * Response validation goes to ImageLoader2.validateResponse. A response carrying Object.items is
 * parsed into EsportesData and handed to setupClubList. Item clicks open MatchHistoryActivity,
 * sport changes only record pendingPosition, and sport selection calls selectClub with FALSE.
 */
package fragments;

import adapter.EsportesAdapter;
import adapter.LastResultAdapter;

import android.content.Intent;

import br.talvoria.flamengo.MatchHistoryActivity;

import data.EsportesData;

import app.photo.ImageLoader2;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import utils.async.AsyncCall;

import viewpresenter.CarrosselElencoPresenter$Listener;

public final class TeamCallbacks implements AsyncCall.ValidateCallback, AsyncCall.AsyncCallback, EsportesAdapter.Listener,
        CarrosselElencoPresenter$Listener, LastResultAdapter.Listener {
    public final ClubsFragment fragment;

    @Override
    public void onSportChanged(int position) {
        // Only stores the position; ScreenStateObserver reads it the next time it builds a
        // CarrosselView.
        this.fragment.pendingPosition = position;
    }

    public TeamCallbacks(ClubsFragment clubsFragment) {
        this.fragment = clubsFragment;
    }

    @Override
    public void onSportSelected(EsportesData esporte) {
        Boolean isFavorite = Boolean.FALSE;
        this.fragment.selectClub(esporte, isFavorite);
    }

    @Override
    public boolean validate(JSONObject jSONObject, boolean z) {
        return ImageLoader2.validateResponse(this.fragment.hostActivity, jSONObject);
    }

    @Override
    public void onClick(int i) {
        ClubsFragment clubsFragment = this.fragment;
        clubsFragment.getClass();
        // startActivity needs the fragment attached to a host, or it throws IllegalStateException.
        Intent intent = new Intent(clubsFragment.getContext(), MatchHistoryActivity.class);
        intent.putExtra("id", i);
        intent.putExtra("idEsporte", clubsFragment.selectedClubId);
        clubsFragment.startActivity(intent);
        ImageLoader2.trackEvent(142, i, clubsFragment.hostActivity);
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        ClubsFragment clubsFragment = this.fragment;
        clubsFragment.getClass();
        // A missing Object or items key, or an empty items array, leaves the club list untouched,
        // and a JSONException is only printed.
        if (jSONObject.has("Object")) {
            try {
                JSONObject itemsObject = jSONObject.getJSONObject("Object");
                if (itemsObject.has("items")) {
                    // The items array is turned back into a string for Gson; for example, two
                    // entries become a mutable ArrayList of two EsportesData.
                    EsportesData[] esportes = new com.google.gson.Gson().fromJson(itemsObject.getJSONArray("items").toString(), EsportesData[].class);
                    if (esportes != null && esportes.length > 0) {
                        clubsFragment.setupClubList(new ArrayList<>(Arrays.asList(esportes)));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
