/*
 * Shows one match in detail: each club's name, goals and crest, each side's list of goal entries,
 * and a list of stat rows. onCreate reads the "id" extra and sends getJogoDetalhes with operation
 * code 0. The result comes back through onOperationComplete, which posts it to handler. bindMatch
 * fills the bound views from a MatchHistoryData, showing an empty string for any text that is
 * null. addGoalEvents adds one TextView per goal entry to a side's container.
 */
package br.talvoria.flamengo;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.feed.AppUtils;

import app.cashback.ClickDispatcher;

import data.MatchHistoryData;
import data.MatchHistoryDetailsData;

import app.photo.ImageLoader2;

import fragments.ProfileViewBinding;

import gb.ApiRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONObject;

import app.callbacks.CallbackAdapter;

import handlers.HandlerCallback;

import utils.AsyncOperation.IAsyncOpCallback;

public class MatchHistoryActivity extends MainActivity implements IAsyncOpCallback {
    public static final int DEFAULT_ID = 0;
    public ProfileViewBinding views;

    /**
     * Responses posted by onOperationComplete are handled by this HandlerCallback, which is bound
     * to this activity.
     */
    public final Handler handler = new Handler(new HandlerCallback(this, 11));

    // Hands the result over to the main thread handler.
    @Override
    public final void onOperationComplete(int i, JSONObject response, boolean success) {
        Message message = new Message();
        // The Bundle carries the operation code under "opId", which is 0 for the single request
        // this screen sends.
        Bundle bundle = AppUtils.createBundle(i, "opId");
        com.yubico.yubikit.core.a_2.t(response, bundle, "response", "success", success);
        message.setData(bundle);
        this.handler.sendMessage(message);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ofertas_detalhe);
        // The binding's field names do not describe these widgets; go by the view id each field
        // gets, since badgeView and recyclerView are LinearLayouts that hold the two goal lists
        // and emptyView holds the stat rows.
        ProfileViewBinding profileViewBinding = new ProfileViewBinding();
        profileViewBinding.nameText = (TextView) findViewById(2131362945);
        profileViewBinding.coinsText = (TextView) findViewById(R.id.txt_disponibilidade);
        profileViewBinding.avatarView = (ImageView) findViewById(R.id.image_previuos_button);
        profileViewBinding.badgeText = (TextView) findViewById(R.id.image_ok_button);
        profileViewBinding.levelText = (TextView) findViewById(R.id.btn_top_list);
        profileViewBinding.headerView = (ImageView) findViewById(R.id.image_next_short_button);
        profileViewBinding.dividerView = (TextView) findViewById(R.id.image_ok_finished_button);
        profileViewBinding.notificationText = (TextView) findViewById(R.id.btn_top_cobrar);
        profileViewBinding.footerView = (TextView) findViewById(R.id.title_dialog);
        profileViewBinding.badgeView = (LinearLayout) findViewById(R.id.step_next_dialog);
        profileViewBinding.recyclerView = (LinearLayout) findViewById(R.id.layout_step_twitter);
        profileViewBinding.emptyView = (LinearLayout) findViewById(R.id.box_top_dialogs);
        profileViewBinding.container = findViewById(R.id.left_box_dialog_button);
        this.views = profileViewBinding;
        Intent intent = getIntent();
        // When the intent has no "id" extra, the default given here is sent as the match id.
        int intExtra = intent.getIntExtra("id", 22);
        ((TextView) this.views.footerView).setOnClickListener(new ClickDispatcher(this, 23));
        ApiRequest apiRequest = new ApiRequest(this.activity);
        // The match id goes on the request as the "id" parameter.
        apiRequest.appendNullableParam(intExtra, "id");
        apiRequest.validateCallback = new CallbackAdapter(this, 0);
        apiRequest.operationCode = 0;
        apiRequest.operationCallback = this;
        apiRequest.sendGetRequest("getJogoDetalhes");
    }

    /**
     * Each text field falls back to an empty string when the model value is null, and the two
     * crests are loaded into avatarView and headerView.
     */
    public final void bindMatch(MatchHistoryData matchHistoryData) {
        this.views.nameText.setText(matchHistoryData.getTitle() != null ? matchHistoryData.getTitle() : "");
        ((TextView) this.views.coinsText).setText(matchHistoryData.getSubtit() != null ? matchHistoryData.getSubtit() : "");
        this.views.badgeText.setText(matchHistoryData.getClube1() != null ? matchHistoryData.getClube1() : "");
        this.views.levelText.setText(matchHistoryData.getGols1() != null ? matchHistoryData.getGols1() : "");
        ImageLoader2.load(this.activity, matchHistoryData.getClubeImg1(), (ImageView) this.views.avatarView);
        ((TextView) this.views.dividerView).setText(matchHistoryData.getClube2() != null ? matchHistoryData.getClube2() : "");
        ((TextView) this.views.notificationText).setText(matchHistoryData.getGols2() != null ? matchHistoryData.getGols2() : "");
        ImageLoader2.load(this.activity, matchHistoryData.getClubeImg2(), (ImageView) this.views.headerView);
        // The goal lists are copied into ArrayLists only when present: T1 goes to badgeView with
        // side 0 and T2 goes to recyclerView with side 1.
        if (matchHistoryData.getListGols() != null) {
            if (matchHistoryData.getListGols().getT1() != null) {
                ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(matchHistoryData.getListGols().getT1()));
                addGoalEvents(arrayList, (LinearLayout) this.views.badgeView, 0);
            }
            if (matchHistoryData.getListGols().getT2() != null) {
                ArrayList<String> arrayList2 = new ArrayList<>(Arrays.asList(matchHistoryData.getListGols().getT2()));
                addGoalEvents(arrayList2, (LinearLayout) this.views.recyclerView, 1);
            }
        }
        // container becomes visible only when stats exist; otherwise it keeps the visibility set
        // in the layout.
        if (matchHistoryData.getStats() != null) {
            this.views.container.setVisibility(View.VISIBLE);
            for (MatchHistoryDetailsData matchHistoryDetailsData : matchHistoryData.getStats()) {
                // Passing emptyView as the parent with attachToRoot false gives the row the
                // parent's layout params without adding it yet; addView attaches it below.
                View inflate = LayoutInflater.from(this.activity).inflate(R.layout.clt_adapter_item_match_stats, (LinearLayout) this.views.emptyView, false);
                TextView textView = inflate.findViewById(R.id.text_view_fav_icon);
                TextView textView2 = inflate.findViewById(R.id.text_view_placeholder);
                TextView textView3 = inflate.findViewById(R.id.text_view_favorites);
                // The row's three text views show V1, Tipo and V2, in that order.
                textView.setText(matchHistoryDetailsData.getV1() != null ? matchHistoryDetailsData.getV1() : "");
                textView2.setText(matchHistoryDetailsData.getTipo() != null ? matchHistoryDetailsData.getTipo() : "");
                textView3.setText(matchHistoryDetailsData.getV2() != null ? matchHistoryDetailsData.getV2() : "");
                ((LinearLayout) this.views.emptyView).addView(inflate);
            }
        }
    }

    // side 0 puts the icon before the text, side 1 after it and aligns the text to the end.
    public final void addGoalEvents(ArrayList<String> arrayList, LinearLayout linearLayout, int side) {
        Iterator<String> it = arrayList.iterator();
        while (it.hasNext()) {
            String next = it.next();
            // The same dimension is used for the top margin, the bottom margin and the drawable
            // padding of each entry.
            int dimension = (int) getResources().getDimension(2131166547);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            layoutParams.bottomMargin = dimension;
            layoutParams.topMargin = dimension;
            TextView textView = new TextView(this.activity);
            textView.setText(next);
            textView.setLayoutParams(layoutParams);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so goal text is 12sp.
            textView.setTextSize(2, 12.0f);
            // Only one side gets the drawable: left for side 0, right for side 1. Any other side
            // value leaves both null.
            textView.setCompoundDrawablesWithIntrinsicBounds(side == 0 ? this.activity.getResources().getDrawable(R.drawable.ic_close_white_24dp) : null, (Drawable) null, side == 1 ? this.activity.getResources().getDrawable(R.drawable.ic_close_white_24dp) : null, (Drawable) null);
            textView.setCompoundDrawableTintList(ColorStateList.valueOf(getResources().getColor(R.color.white_black_selector)));
            textView.setCompoundDrawablePadding(dimension);
            // 3 is TEXT_ALIGNMENT_TEXT_END and 2 is TEXT_ALIGNMENT_TEXT_START, so only side 1
            // aligns to the end.
            textView.setTextAlignment(side == 1 ? 3 : 2);
            textView.setTextColor(getResources().getColor(R.color.white_black_selector));
            linearLayout.addView(textView);
        }
    }
}
