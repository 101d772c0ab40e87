/*
 * Handles the banner response for a NoticiasFragment. validate delegates the check to
 * ImageLoader2.validateResponse against the fragment's activity. onResponse parses the
 * Object.itens JSON array with Gson into BannerData, passes the list to showNoticias and then sets
 * hasMore.
 */
package fragments;

import app.photo.ImageLoader2;

import data.BannerData;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import utils.async.AsyncCall;

public final class BannerLoadCallback implements AsyncCall.ValidateCallback,  AsyncCall.AsyncCallback {

    public final NoticiasFragment fragment;

    public BannerLoadCallback(NoticiasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean validate(JSONObject param1, boolean param2) {
        return ImageLoader2.validateResponse(this.fragment.requireActivity(), param1);
    }


    @Override
    public void onResponse(JSONObject param1) {
        NoticiasFragment fragment = this.fragment;
        BannerData[] banners = null;

        // Verifica se a resposta contém o objeto principal
        if (param1.has("Object")) {
            try {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                JSONObject jsonObject = param1.getJSONObject("Object");

                // An itens value of exactly "[]" skips parsing, so banners stays null, nothing is
                // shown and hasMore is left unchanged; a missing itens key throws JSONException,
                // which is only printed.
                if (!jsonObject.getString("itens").equals("[]")) {
                    banners = gson.fromJson(
                            jsonObject.getString("itens"), BannerData[].class
                    );
                }

                if (banners != null) {
                    // The fixed-size list from Arrays.asList is wrapped in a new ArrayList, so the
                    // fragment receives a resizable list.
                    fragment.showNoticias(new ArrayList<>(Arrays.asList(banners)));
                    fragment.hasMore = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
