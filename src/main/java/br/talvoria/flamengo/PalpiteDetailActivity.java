package br.talvoria.flamengo;

import binding.PalpiteDetailBinding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.AppUtils;
import app.feed.MixedListAdapter;

import com.google.gson.Gson;

import data.PalpiteData;

import app.photo.ImageLoader2;

import gb.ApiRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import app.callbacks.CallbackAdapter;
import app.cashback.ClickDispatcher;

import handlers.HandlerCallback;

import utils.AsyncOperation;

/**
 * Result screen for one PalpiteData passed as JSON in the "data" extra. Statistics are filled in
 * once getPalpiteResults responds with opId 0.
 */
public class PalpiteDetailActivity extends MainActivity implements AsyncOperation.IAsyncOpCallback {

    /**
     * Default value constant.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds references to all UI views for this activity.
     */
    public PalpiteDetailBinding views;

    /**
     * Number of correct predictions. Read from the "acertos" value of the
     * PalpiteData passed in the intent and used by showResults() to compute misses.
     */
    public int hits;

    /**
     * Total number of predictions. Set by showResults() from the size of the
     * received list.
     */
    public int totalCount;

    /**
     * Number of incorrect predictions. Computed as (totalCount - hits) when
     * results are loaded.
     */
    public int misses;

    public MixedListAdapter adapter;

    /**
     * Main-thread handler that receives the results posted by onOperationComplete().
     */
    public final Handler handler = new Handler(new HandlerCallback(this, 14));

    @Override
    public final void onOperationComplete(int opId, JSONObject response, boolean success) {
        // The same bundle keys the other screens send to their handlers.
        Message message = new Message();
        Bundle data = AppUtils.createBundle(opId, "opId");
        com.yubico.yubikit.core.a_2.t(response, data, "response", "success", success);
        message.setData(data);
        handler.sendMessage(message);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the activity layout
        setContentView(R.layout.fragment_palpite_resultados);

        // Create the view holder and bind all UI elements by their IDs
        PalpiteDetailBinding holder = new PalpiteDetailBinding(0);
        holder.homeLogo = findViewById(R.id.imageFlag1);
        holder.awayLogo = findViewById(R.id.imageFlag2);
        holder.homeGoals = findViewById(R.id.n_gols_clube1);
        holder.awayGoals = findViewById(R.id.n_gols_clube2);
        holder.penaltiesText = findViewById(R.id.n_penalts_text);
        holder.penaltiesLayout = findViewById(R.id.containerView);
        holder.coinsText = findViewById(R.id.n_btn_coins);
        holder.hitsText = findViewById(R.id.n_hits);
        holder.missesText = findViewById(R.id.n_error);
        holder.totalText = findViewById(R.id.number);
        holder.detailsButton = findViewById(R.id.tertiaryView);

        // RecyclerView for displaying the prediction results
        holder.recyclerView = findViewById(R.id.n_recyclerView);

        // Store the holder in the field
        views = holder;

        Intent intent = getIntent();

        // If match data was passed via the intent, parse it and update the header UI
        if (intent.hasExtra("data")) {
            Gson gson = new Gson();
            PalpiteData palpiteData = gson.fromJson(intent.getStringExtra("data"), PalpiteData.class);

            int palpiteId = palpiteData.getId();
            // this.activity is the context field inherited from MainActivity.
            ApiRequest resultsRequest = new ApiRequest(147, palpiteId, this.activity);
            resultsRequest.appendNullableParam(palpiteId, "id");
            resultsRequest.validateCallback = new CallbackAdapter(this, 3);
            resultsRequest.operationCode = 0;
            resultsRequest.operationCallback = this;
            resultsRequest.sendGetRequest("getPalpiteResults");

            // Show/update penalty score when available
            if (palpiteData.getPenC1() != null) {
                ((View) views.penaltiesLayout).setVisibility(View.GONE);
                ((TextView) views.penaltiesText).setVisibility(View.VISIBLE);
                // Example: getPenC1 "4" and getPenC2 "3" display as "(4x3)". With only getPenC1
                // set, it displays "(4)".
                String penaltyHomeScore = palpiteData.getPenC1();
                String penaltyAwayScore = (palpiteData.getPenC2() != null) ? AppUtils.concat(penaltyHomeScore, "x").append(palpiteData.getPenC2()).toString() : penaltyHomeScore;
                ((TextView) views.penaltiesText).setText("(" + penaltyAwayScore + ")");
            }

            // Load the home team flag image
            if (palpiteData.getTime1img() != null) {
                ImageLoader2.loadImage(this.activity, palpiteData.getTime1img(), (ImageView) views.homeLogo);
            }

            // Display home team goal count
            if (palpiteData.getGolsClube1() != null) {
                ((TextView) views.homeGoals).setText(palpiteData.getGolsClube1());
            }

            // Load the away team flag image
            if (palpiteData.getTime2img() != null) {
                ImageLoader2.loadImage(this.activity, palpiteData.getTime2img(), (ImageView) views.awayLogo);
            }

            // Display away team goal count
            if (palpiteData.getGolsClube2() != null) {
                ((TextView) views.awayGoals).setText(palpiteData.getGolsClube2());
            }

            // Display coins earned
            if (palpiteData.getMoedas() != null) {
                ((TextView) views.coinsText).setText("+" + palpiteData.getMoedas());
            }

            // hits stays 0 when acertos is null.
            if (palpiteData.getAcertos() != null) {
                // The request above goes out before hits is set. showResults still sees it because
                // the response arrives by handler message, which the main thread handles only
                // after onCreate returns.
                hits = Integer.parseInt(palpiteData.getAcertos());
            }
        } else {
            // Critical data is missing — close activity and show error toast
            finish();
            Toast.makeText(this.activity, R.string.error_wait, Toast.LENGTH_SHORT).show();
        }

        // Set click listener on the details button
        ((TextView) views.detailsButton).setOnClickListener(new ClickDispatcher(this, 27));
    }

    /**
     * Populates hit/miss statistics and loads the result items into the RecyclerView.
     * Creates the adapter only on first load; later calls only update the statistics.
     *
     * @param items List of result items.
     */
    public final void showResults(ArrayList items) {
        totalCount = items.size();
        // Example: 10 items and 7 hits give 3 misses. The result goes negative if hits exceeds the
        // list size.
        misses = totalCount - hits;

        // Update statistic text views
        ((TextView) views.hitsText).setText(String.valueOf(hits));
        ((TextView) views.missesText).setText(String.valueOf(misses));
        ((TextView) views.totalText).setText(String.valueOf(totalCount));

        // Create adapter and attach it to the RecyclerView
        if (adapter == null) {
            // The adapter keeps the first list passed in. Later calls do not replace its items.
            MixedListAdapter listAdapter = new MixedListAdapter();
            listAdapter.listener = this.activity;
            listAdapter.items = items;
            adapter = listAdapter;
            ((RecyclerView) views.recyclerView).setAdapter(listAdapter);
            ((RecyclerView) views.recyclerView).setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
        }
    }
}
