/*
 * Lets the user set up a team lineup on a drawn field with a selectable formation. onCreate checks
 * ActivityGuard, binds the views, sizes the field to 95 percent of screen height, reads the
 * formation, lineup id and title from the intent, and wires the buttons. It then either loads the
 * lineup and builds the field at once, for a negative lineup id, or registers GlobalLayoutListener
 * code 3 on the formation container. The requests for the lineup (operation code 0) and its
 * players (code 1) reply through onOperationComplete, which forwards each reply to mHandler and
 * HandlerCallback code 8.
 */
package br.talvoria.flamengo;

import app.core.ObjectHolder;

import app.cashback.ui.GlobalLayoutListener;

import adapter.TweetFeedAdapter$$ExternalSyntheticThrowCCEIfNotNull1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.ActionClickListener;
import app.feed.AppUtils;
import app.feed.PlayerSelectorAdapter;

import data.BannerLojaData;

import guard.ActivityGuard;

import fragments.CheckedChangeListener;

import app.photo.ImageLoader2;

import gb.ApiRequest;

import java.util.ArrayList;
import java.util.Iterator;

import app.motion.easing.CampoView;

import navigation.BackPressCallback;

import org.json.JSONObject;

import app.callbacks.ActivityViews;
import app.callbacks.LineupClickListener;
import app.callbacks.LineupSlotListener;

import logging.Logger2;

import utils.AsyncOperation;

public class EscalarTimeActivity extends MainActivity implements AsyncOperation.IAsyncOpCallback
{

    /**
     * Shown by bindBanner; while null, bindBanner does nothing.
     */
    public BannerLojaData banner;
    public ActivityViews views;
    public PlayerSelectorAdapter adapter;
    public CampoView viewFormacao;
    /**
     * Lineup id sent as the "id" parameter of both requests; it stays 1 unless the intent says
     * otherwise.
     */
    public int escalacaoId = 1;
    public String titulo;
    /**
     * Formation number; -1 when the intent has no "esquema" extra, raised to at least 1 in
     * setupFormation.
     */
    public int esquema = -1;
    public int seletorSelecionado;
    public boolean carregouEscalacao = false;
    public final ObjectHolder[] espacos = new ObjectHolder[11];
    public boolean selecionarAuto = true;

    /**
     * Bound to the looper of the constructing thread; HandlerCallback code 8 receives the messages
     * from onOperationComplete.
     */
    public final Handler mHandler = new Handler(new handlers.HandlerCallback(this, 8));
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escalar_time);

        // finish() does not return early by itself, so onCreate returns right after it when the check fails.
        if(!ActivityGuard.check(new ActivityGuard(this)))
        {
            finish();
            return;
        }

        BackPressCallback callback = new BackPressCallback(6, this, false);
        getOnBackPressedDispatcher().addCallback(callback);

        views = new ActivityViews();
        views.statusBarLayout = findViewById(2131362296);
        views.fieldLayout = views.campoLayout = findViewById(2131363117);
        views.esquemaGroup = (RadioGroup) findViewById(2131362643);
        views.formacaoContainer = findViewById(2131362258);
        views.salvarButton = (Button) findViewById(2131361950);
        views.limparButton = (Button) findViewById(2131361948);
        views.tituloHeader = (TextView) findViewById(2131363073);
        views.pontosHeader = (TextView) findViewById(2131363074);
        views.timeLayout = (LinearLayout) findViewById(2131362728);
        views.bannerTecnico = findViewById(2131363146);
        views.bannerTecnicoInfo = (ImageView) findViewById(2131362369);
        views.bannerTecnicoImg = (ImageView) findViewById(2131362368);
        views.playerSelectorLayout = views.seletorBackground = findViewById(2131363118);
        views.jogadoresLista = (RecyclerView) findViewById(2131362651);
        views.voltar = (TextView) findViewById(2131363086);
        views.modoButton = (TextView) findViewById(2131363166);

		// The division happens first: a 2340-pixel screen gives 2340/100 = 23, times 95 = 2185
		// pixels, not 2223.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int alturaTela = displayMetrics.heightPixels;
		views.campoLayout.getLayoutParams().height = ((alturaTela / 100) * 95);
		views.campoLayout.requestLayout();

        titulo = activity.getResources().getString(R.string.escalar_seu_time);

        Intent intent = getIntent();
        // The "esquema" extra serves as the formation and, when not 1 and no "id" is given, as the
        // lineup id. Otherwise "id" applies, giving -1 if that is also missing.
        final int intentEscalacaoId = intent.getIntExtra("esquema", 1);

        // Examples: "esquema" 3 without "id" gives formation 3 and lineup 3; "esquema" 3 with "id"
        // 7 gives lineup 7; no extras leave formation -1 and lineup 1.
        if(intent.hasExtra("esquema"))
        {
            esquema = intent.getIntExtra("esquema", 1);
        }
        if(intentEscalacaoId != 1 && !intent.hasExtra("id"))
        {
            escalacaoId = intentEscalacaoId;
        }
        else if(intent.hasExtra("id"))
        {
            escalacaoId = intent.getIntExtra("id", -1);
        }
        // The title replaces the default string, and the header is shown, only when the "tittle"
        // extra holds a non-empty value; otherwise the header keeps its layout visibility.
        if(intent.hasExtra("tittle"))
        {
            String title = intent.getStringExtra("tittle");
            if(title != null && !title.isEmpty())
            {
                titulo = title;
                views.tituloHeader.setVisibility(View.VISIBLE);
                views.tituloHeader.setText(titulo);
            }
        }

        // Clear starts hidden; the four buttons get LineupClickListener codes 1 to 4, and the
        // banner later gets code 0.
        views.limparButton.setVisibility(View.GONE);

        views.voltar.setOnClickListener(new LineupClickListener(this, 1));
        views.salvarButton.setOnClickListener(new LineupClickListener(this, 2));
        views.limparButton.setOnClickListener(new LineupClickListener(this, 3));
        views.modoButton.setOnClickListener(new LineupClickListener(this, 4));

        // A negative lineup id loads the lineup and builds the field right away; any other id
        // registers the layout listener on the formation container instead of building the field
        // now.
        if(escalacaoId < 0)
        {
            loadEscalacao();
            setupFormation();
        }
        else
        {
            views.formacaoContainer.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 3));
        }

    }

    @Override
    public final void onResume()
    {

        super.onResume();
        com.twitter.sdk.android.tweetcomposer.UiUtils.logScreenView(this, "escalacao");
    }

    /**
     * Requests "getEscalacao" for escalacaoId with operation code 0, validated by
     * LineupSlotListener code 4.
     */
    public final void loadEscalacao()
    {

        ApiRequest request = new ApiRequest(activity);
        request.appendNullableParam(escalacaoId, "id");
        request.validateCallback = new LineupSlotListener(this, 4);
        request.operationCode = 0;
        request.operationCallback = this;
        request.sendGetRequest("getEscalacao");
    }

    /**
     * Loads the banner image, records event 259 with the banner's id and makes the banner
     * clickable.
     */
    public final void bindBanner()
    {

        if(banner != null)
        {
            Logger2.debug(new Object[] {banner.toString()});
            ImageLoader2.loadImage(activity, banner.getImg(), views.bannerTecnicoImg);
            ImageLoader2.track(259, banner.getId(), this);

            // Any '#' is stripped and one prepended, so "ff0000" and "#ff0000" parse the same; a
            // value Color.parseColor rejects throws IllegalArgumentException, and an empty value
            // keeps the layout color.
            if(!banner.getCor().isEmpty())
            {
                int color = Color.parseColor("#" + banner.getCor().replace("#", ""));
                views.bannerTecnicoInfo.setBackgroundColor(color);
            }
            views.bannerTecnico.setOnClickListener(new LineupClickListener(this, 0));
        }
    }

    /**
     * The first argument is a 1-based index into the formation group's buttons (1 toggles child 0)
     * and is also the state given to the field's applyState.
     */
    public final void selectEsquema(int escalacaoId, ArrayList jogadores)
    {

        ((RadioButton) views.esquemaGroup.getChildAt(escalacaoId - 1)).toggle();
        viewFormacao.applyState(escalacaoId, 0f);

        // any element in the list makes this throw
        Iterator iterator = jogadores.iterator();
        if(iterator.hasNext())
        {
            TweetFeedAdapter$$ExternalSyntheticThrowCCEIfNotNull1.m(iterator.next());
            throw null;
        }
        // Reached only with an empty list: save is dimmed to half alpha, disabled, and given
        // ActionClickListener code 2.
        views.salvarButton.setAlpha(0.5f);
        views.salvarButton.setEnabled(false);
        views.salvarButton.setOnClickListener(new ActionClickListener(2));
    }

    /**
     * Builds the field into the formation container from its current width and height, which both
     * read 0 before the container is laid out.
     */
    public final void setupFormation()
    {

        int fId = esquema;
        viewFormacao = new CampoView(activity, R.layout.layout_campo_formacao, (ViewGroup) views.formacaoContainer, views.formacaoContainer.getWidth(), views.formacaoContainer.getHeight());
        // The field receives esquema before it is clamped, so a -1 reaches applyState while the
        // radio selection uses 1.
        viewFormacao.applyState(fId, 0f);
		viewFormacao.listener = new LineupSlotListener(this, 3);

        if(esquema < 1)
            esquema = 1;

        // Set before the toggle so the resulting check change reaches CheckedChangeListener code
        // 1; RadioButton.toggle only acts on an unchecked button.
        views.esquemaGroup.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        ((RadioButton) views.esquemaGroup.getChildAt(esquema - 1)).toggle();

        // Requests "getPlayersEscalacao" for the same lineup id with operation code 1, validated
        // by LineupSlotListener code 0.
        ApiRequest request = new ApiRequest(activity);
        request.appendNullableParam(escalacaoId, "id");
        request.validateCallback = new LineupSlotListener(this, 0);
        request.operationCode = 1;
        request.operationCallback = this;
        request.sendGetRequest("getPlayersEscalacao");
    }

    @Override
    public final void onOperationComplete(final int opId, final JSONObject response, final boolean success)
    {

        // opId goes in the bundle, response and success are passed with it to a_2.t, and the
        // message is then handled on mHandler's looper.
        final Message message = new Message();
        final Bundle bundle = AppUtils.createBundle(opId, "opId");
        com.yubico.yubikit.core.a_2.t(response, bundle, "response", "success", success);
        message.setData(bundle);
        mHandler.sendMessage(message);
    }

}
