/*
 * Runs a store screen that shows products in a two-column grid, a row of category radio buttons
 * and the user's coin count. onCreate binds the widgets and starts two GET requests: products with
 * operation code 0 and categories with code 1. Each response comes back through
 * onOperationComplete, which packs the operation code, response and success flag into a Bundle and
 * posts it to handler, so view updates run on the handler's thread. filter and search hold the
 * query that loadProducts sends. adapter is created on the first showProducts call and reused
 * after that.
 */
package br.talvoria.flamengo;

import app.adapter.DispatchingClickListener;
import app.adapter.MultiTypeAdapter;

import navigation.BackPressCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.media3.extractor.text.SharedCallbackDispatch;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.AppUtils;

import com.google.gson.Gson;

import data.FilterData;

import fragments.ProfileViewBinding;

import gb.ApiRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import models.user.UserModel;

import org.json.JSONObject;

import handlers.HandlerCallback;

import app.callbacks.ActivityKeyListener;
import app.callbacks.AnimationEndListener;
import app.callbacks.LojaTimeClickListener;

import app.sidemenu.callbacks.DispatchRunnable;

import utils.AsyncOperation.IAsyncOpCallback;

public class LojaTimeActivity extends MainActivity implements IAsyncOpCallback {
    public static final int DEFAULT_MODE = 0;
    /**
     * Both start empty, so the first product request from onCreate passes null for filter and for
     * search.
     */
    public String filter = "";
    public String search = "";
    public MultiTypeAdapter adapter;
    public ProfileViewBinding views;

    /**
     * Messages posted by onOperationComplete are handled by this HandlerCallback, which is bound
     * to this activity.
     */
    public final Handler handler = new Handler(new HandlerCallback(this, 10));

    // Hands the result over to the main thread handler.
    @Override
    public final void onOperationComplete(int i, JSONObject response, boolean success) {
        Message message = new Message();
        // The "opId" entry carries the operation code set on the request, 0 for products and 1 for
        // categories, so one handler can tell the two responses apart.
        Bundle bundle = AppUtils.createBundle(i, "opId");
        com.yubico.yubikit.core.a_2.t(response, bundle, "response", "success", success);
        message.setData(bundle);
        this.handler.sendMessage(message);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ofertas);
        // The binding's field names do not describe the widgets on this screen; go by the view id
        // each field is given, so levelText holds the EditText and dividerView the category
        // RadioGroup.
        ProfileViewBinding profileViewBinding = new ProfileViewBinding();
        profileViewBinding.levelText = (EditText) findViewById(R.id.descricao_desafio);
        profileViewBinding.avatarView = (ImageView) findViewById(R.id.image_produto);
        profileViewBinding.headerView = (ImageView) findViewById(R.id.logo_time_model_left);
        profileViewBinding.footerView = (ImageView) findViewById(R.id.btn_close_dialog);
        profileViewBinding.badgeText = (TextView) findViewById(R.id.title_dialog);
        profileViewBinding.coinsText = (TextView) findViewById(R.id.number_moacoeslz);
        profileViewBinding.nameText = (TextView) findViewById(R.id.txt_info_moacoeslz);
        profileViewBinding.recyclerView = (RecyclerView) findViewById(R.id.recyclerview_produtos);
        profileViewBinding.recyclerView = (RecyclerView) findViewById(R.id.recyclerview_produtos);
        profileViewBinding.dividerView = (RadioGroup) findViewById(R.id.radio_group_view);
        profileViewBinding.notificationText = (LinearLayout) findViewById(R.id.btn_requere_desafio);
        profileViewBinding.container = findViewById(R.id.btn_criarpontos);
        profileViewBinding.badgeView = findViewById(R.id.box_radio_group);
        profileViewBinding.emptyView = findViewById(R.id.txt_produto_enviado);
        this.views = profileViewBinding;
        // Registering a callback on the dispatcher sends back presses to BackPressCallback instead
        // of the default handling.
        getOnBackPressedDispatcher().addCallback(new BackPressCallback(7, this, false));
        loadProducts(this.filter, this.search);
        ApiRequest apiRequest = new ApiRequest(this.activity);
        // Only HTTP 200 and 202 count as accepted for the category request, the same as for
        // product requests.
        apiRequest.acceptedStatusCodes = Arrays.asList(200, 202);
        // Code 1 marks this response as the category list, unlike code 0 used by loadProducts.
        apiRequest.operationCode = 1;
        apiRequest.operationCallback = this;
        apiRequest.sendGetRequest("getLojaVirtualProdutosCategorias");
        ((LinearLayout) this.views.notificationText).setOnClickListener(new LojaTimeClickListener(this, 0));
        ((ImageView) this.views.headerView).setOnClickListener(new LojaTimeClickListener(this, 1));
        this.views.badgeView.setOnClickListener(new LojaTimeClickListener(this, 2));
        ((EditText) this.views.levelText).setOnKeyListener(new ActivityKeyListener(this, 1));
        ((ImageView) this.views.avatarView).setOnClickListener(new LojaTimeClickListener(this, 3));
        ((ImageView) this.views.footerView).setOnClickListener(new LojaTimeClickListener(this, 4));
        // This Handler is created in onCreate, so DispatchRunnable runs on this thread once 3000
        // ms have passed.
        new Handler().postDelayed(new DispatchRunnable(this, 1), 3000);
        this.views.badgeText.setOnClickListener(new LojaTimeClickListener(this, 5));
        // The stored boolean chooses which of the two preference keys holds the user JSON that
        // Gson turns into a UserModel.
        SharedPreferences sharedPreferences = getSharedPreferences("prts_temporary", Context.MODE_PRIVATE);
        UserModel userModel = (UserModel) new Gson().fromJson((sharedPreferences.getBoolean("prts_temporarylogin_data", false) ? prefs.getString("prts:user:11FsERsC$*sdaQ!2", "") : prefs.getString("prts:usertemporary:11FsERsC$*sdaQ!2", "")), UserModel.class);
        ((TextView) this.views.coinsText).setText("" + userModel.getMoedas());
        // With 1 coin or fewer the label is replaced by the moeda_clube string, so 1 changes it
        // and 2 keeps the layout's text.
        if (userModel.getMoedas() <= 1) {
            this.views.nameText.setText(getResources().getString(R.string.moeda_clube));
        }
    }


    /**
     * Empty strings are sent as null rather than as empty values, so loadProducts("3", "") sends
     * filter "3" and a null search.
     */
    public final void loadProducts(String categoria, String descricao) {
        ApiRequest apiRequest = new ApiRequest(this.activity);
        apiRequest.appendParam("filter", categoria.isEmpty() ? null : categoria);
        apiRequest.appendParam("search", descricao.isEmpty() ? null : descricao);
        apiRequest.acceptedStatusCodes = Arrays.asList(200, 202);
        apiRequest.operationCode = 0;
        apiRequest.operationCallback = this;
        apiRequest.sendGetRequest("getLojaVirtualProdutos");
    }

    /**
     * Inserts a "Todas" entry with id 0 at index 0 of the list passed in, which changes the
     * caller's list, and then builds one radio button for each entry in order.
     */
    public final void addCategoryButtons(ArrayList<FilterData> arrayList) {
        arrayList.add(0, new FilterData(0, "Todas"));
        Iterator<FilterData> it = arrayList.iterator();
        while (it.hasNext()) {
            FilterData next = it.next();
            RadioButton radioButton = (RadioButton) LayoutInflater.from(this.activity).inflate(R.layout.radio_simple_button, (ViewGroup) null, false);
            float dimension = getResources().getDimension(R.dimen.espaco);
            float dimension2 = getResources().getDimension(R.dimen.espaco8);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each button fills the group's width
            // and wraps its own height.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(-1, -2);
            radioButton.setPadding((int) dimension2, (int) dimension, (int) dimension2, (int) dimension);
            radioButton.setText(next.getTitulo());
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 14sp.
            radioButton.setTextSize(2, 14.0f);
            radioButton.setMaxLines(1);
            radioButton.setBackground(getResources().getDrawable(R.drawable.checkbox_4dp_radius));
            radioButton.setTextColor(getResources().getColorStateList(R.color.text_checkbox_black_white_selector));
            String valueOf = String.valueOf(next.getId());
            radioButton.setLayoutParams(layoutParams);
            // Each button's click listener gets the category id as a string, such as "0" for
            // Todas.
            radioButton.setOnClickListener(new DispatchingClickListener(23, this, valueOf));
            ((RadioGroup) this.views.dividerView).addView(radioButton);
        }
        // When nothing is checked, the group's first child is checked; if the group had no buttons
        // before this call, that child is Todas.
        if (((RadioGroup) this.views.dividerView).getCheckedRadioButtonId() == -1) {
            ((RadioButton) ((RadioGroup) this.views.dividerView).getChildAt(0)).setChecked(true);
        }
    }

    /**
     * The first call builds the adapter and sets up a 2-column grid; later calls swap in the new
     * list and call notifyDataSetChanged, keeping the same adapter and layout manager.
     */
    public final void showProducts(ArrayList arrayList) {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter == null) {
            SharedCallbackDispatch onItemClick = new SharedCallbackDispatch(this, 29);
            MultiTypeAdapter newAdapter = new MultiTypeAdapter(8);
            newAdapter.secondary = this.activity;
            newAdapter.items = arrayList;
            newAdapter.listener = onItemClick;
            this.adapter = newAdapter;
            ((RecyclerView) this.views.recyclerView).setAdapter(newAdapter);
            ((RecyclerView) this.views.recyclerView).setLayoutManager(new GridLayoutManager(this, 2));
            return;
        }
        multiTypeAdapter.items = arrayList;
        multiTypeAdapter.notifyDataSetChanged();
    }

    // Fades the overlay out when it is shown, otherwise fades it in.
    public final void toggleOverlay() {
        // Both branches run 300 ms animations, and each passes AnimationEndListener a different
        // code.
        if (((LinearLayout) this.views.notificationText).getVisibility() == View.VISIBLE) {
            ((LinearLayout) this.views.notificationText).animate().alpha(0.0f).setDuration(300).setListener(new AnimationEndListener(this, 0));
            return;
        }
        ((LinearLayout) this.views.notificationText).setAlpha(0.0f);
        ((LinearLayout) this.views.notificationText).setVisibility(View.VISIBLE);
        ((LinearLayout) this.views.notificationText).animate().alpha(1.0f).setDuration(300).setListener(new AnimationEndListener(this, 1));
    }
}
