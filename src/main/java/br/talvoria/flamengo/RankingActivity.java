/*
 * Shows leaderboards grouped in tabs. onCreate asks for getRankingsGrupos, and showPositions turns
 * the groups into radio buttons; its first call selects the first group and requests page 1
 * through requestRanking. onOperationComplete packs every reply, tagged with operation code 0 or
 * 1, into a Bundle and posts it to handler. showRanking then fills or extends one shared
 * MultiViewAdapter and, on page 1, the card with the user's own position, reading the shared page
 * and rankingId.
 */
package br.talvoria.flamengo;

import binding.LoginBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.RankingCallbackHandler;
import app.callbacks.RankingDialogClickListener;
import app.cashback.ui.MultiViewAdapter;
import app.feed.AppUtils;
import app.photo.ImageLoader2;

import util.NumberFormatter;

import app.image.ImageOptions;

import handlers.HandlerCallback;

import guard.ActivityGuard;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import data.PositonData;
import data.RankData;

import gb.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import utils.AsyncOperation;

public class RankingActivity
        extends MainActivity
        implements AsyncOperation.IAsyncOpCallback {


    /**
     * showRanking reads this, so it must be set before a request: 1 means replace the list, any
     * other value means append.
     */
    public int page = 1;
    public int selectedId;
    /**
     * Id of the ranking last returned with a result; kept when a reply has none, and handed to the
     * adapter as owner.
     */
    public String rankingId = "";

    /**
     * Makes only the first showPositions call pick a tab and load page 1.
     */
    public boolean initialized = false;

    public LoginBinding ui;

    public MultiViewAdapter adapter;

    public final Handler handler = new Handler(new HandlerCallback(this, 20));

    public static final int DEFAULT_VALUE = 0;

    // FUNÇÕES E AÇÕES DE PRIMEIRO NÍVEL

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGuard activityGuard = new ActivityGuard(this);
        if (!ActivityGuard.check(activityGuard)) {
            finish();
            return;
        }
        setContentView(R.layout.ranking_layout);

        LoginBinding holder = new LoginBinding();
        holder.radioGroup = (RadioGroup) findViewById(R.id.rg_fases);
        holder.resultCard = findViewById(R.id.main_rank_card);
        holder.rankText = (TextView) findViewById(R.id.tv_rank);
        holder.teamImage = (ImageView) findViewById(R.id.iv_rank_time);
        holder.nameText = (TextView) findViewById(R.id.tv_user_name);
        holder.statusText = (TextView) findViewById(R.id.tv_status);
        holder.scoreText = (TextView) findViewById(R.id.tv_points);
        holder.actionText = (TextView) findViewById(R.id.ranking);
        View closeBtn = (ImageView) findViewById(R.id.close_btn);
        holder.recyclerView = (RecyclerView) findViewById(R.id.rvRanking);
        ui = holder;

        closeBtn.setOnClickListener(new RankingDialogClickListener(this, 0));
        // Operation code 0 tags the group list reply; validate callback mode 1 belongs to this
        // request.
        ApiRequest request = new ApiRequest(this.activity);
        request.validateCallback = new RankingCallbackHandler(this, 1);
        request.operationCode = 0;
        request.operationCallback = this;
        request.sendGetRequest("getRankingsGrupos");
        TextView rankingSeeAll = (TextView) ui.actionText;
        rankingSeeAll.setOnClickListener(new RankingDialogClickListener(this, 1));
    }

    // REQUISIÇÕES DE REDE BAIXO NÍVEL

    public final void requestRanking(Integer id, Integer page) {
        // Each request shows a loading toast; id and page travel as parameters under operation
        // code 1.
        Toast.makeText(this.activity, R.string.loading, Toast.LENGTH_SHORT).show();
        ApiRequest request = new ApiRequest(this.activity);
        request.appendNullableParam(id, "id");
        request.appendNullableParam(page, "page");
        request.validateCallback = new RankingCallbackHandler(this, 2);
        request.operationCode = 1;
        request.operationCallback = this;
        request.sendGetRequest("getRanking");
    }

    @Override
    public final void onOperationComplete(int opId, JSONObject response, boolean success) {
        Message message = new Message();

        // Same hand-off as the group request: the reply reaches handler as opId, response and
        // success.
        Bundle bundle = AppUtils.createBundle(opId, "opId");
        com.yubico.yubikit.core.a_2.t(response, bundle, "response", "success", success);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    // FLUXOS DE INTERFACE

    public final void showPositions(ArrayList<PositonData> positions) {
        // Adds one tab per position; a later call appends more tabs beside the existing ones.
        for (PositonData position : positions) {
            RadioButton radioButton = (RadioButton)
                    LayoutInflater.from(this.activity)
                            .inflate(R.layout.rb_tab_stylle, null, false);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Each tab is a third of the screen width plus an eighth of that third, so a
            // 1080-pixel screen gives 360 + 45 = 405 pixels, full height, with 15-pixel side
            // margins.
            int baseWidth = displayMetrics.widthPixels / 3;
            int width = baseWidth + baseWidth / 8;
            RadioGroup.LayoutParams params =
                    new RadioGroup.LayoutParams(width, -1, 1.0f);
            params.setMargins(15, 0, 15, 0);

            radioButton.setText(position.getNome());
            // Text size 15 in scaled pixels (unit 2).
            radioButton.setTextSize(2, 15.0f);

            int positionId = position.getId();
            radioButton.setLayoutParams(params);
            // A click hands this position's id to the dispatcher.
            radioButton.setOnClickListener(
                    new androidx.media3.ui.IdClickDispatch(this, positionId,4)
            );

            ((RadioGroup) ui.radioGroup).addView(radioButton);
        }

        // positions must be non-empty on this first call, or get(0) throws; later calls keep the
        // current selection.
        if (!initialized) {
            RadioButton firstChild = (RadioButton) ((RadioGroup) ui.radioGroup).getChildAt(0);
            PositonData positionData = (PositonData) positions.get(0);
            int firstId = positionData.getId();
            selectedId = firstId;
            page = 1;

            requestRanking(firstId, page);
            // toggle only checks the button; the ranking for this id was already requested just
            // above.
            firstChild.toggle();

            initialized = true;
        }
    }

    /**
     * The first call builds the adapter around this very list; later page-1 calls clear and refill
     * it, and later pages append only non-empty results.
     */
    public final void showRanking(ArrayList rankings, RankData result) {
        if (result != null) {
            rankingId = result.getId();
        }

        MultiViewAdapter adapter = this.adapter;
        if (adapter == null) {
            String currentId = rankingId;
            RankingCallbackHandler callback = new RankingCallbackHandler(this, 0);
            MultiViewAdapter newAdapter = new MultiViewAdapter(2);
            newAdapter.source = this.activity;
            newAdapter.items = rankings;
            newAdapter.owner = currentId;
            newAdapter.extra = callback;
            this.adapter = newAdapter;
            ((RecyclerView) ui.recyclerView).setAdapter(newAdapter);
            ((RecyclerView) ui.recyclerView).setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
        } else {
            if (page == 1) {
                String currentId = rankingId;
                List items = (List) adapter.items;
                // removeAll with the list itself empties it while keeping the same instance the
                // adapter holds.
                items.removeAll(items);
                items.addAll(rankings);
                adapter.owner = currentId;
                adapter.notifyDataSetChanged();
            } else if (!rankings.isEmpty()) {
                ((List) adapter.items).addAll(rankings);
                adapter.notifyDataSetChanged();
            }
        }

        // The user's own card changes only on page 1 and is hidden when that page carries no
        // result.
        if (page == 1) {
            if (result != null) {
                ((View) ui.resultCard).setVisibility(View.VISIBLE);
                ImageLoader2.load(
                        activity,
                        result.getImg(),
                        (ImageView) ui.teamImage,
                        (ImageOptions) ((ImageOptions) ((ImageOptions) ((ImageOptions) new ImageOptions().create())
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                                .placeholder(R.drawable.nt_img_default))
                                .error(R.drawable.nt_img_default)
                );
                String rank = NumberFormatter.format(result.getRank());
                ((TextView) ui.rankText).setText(rank);
                ((TextView) ui.nameText).setText(result.getNome());
                // Membership picks the member or non-member label.
                int resId = result.isSocioTorcedor() ? R.string.socio : R.string.nao_socio;
                ((TextView) ui.statusText).setText(resId);
                RankData positionData = result;
                String score = NumberFormatter.format(positionData.getScore());
                ((TextView) ui.scoreText).setText(score);
            } else {
                ((View) ui.resultCard).setVisibility(View.GONE);
            }
        }
    }
}
