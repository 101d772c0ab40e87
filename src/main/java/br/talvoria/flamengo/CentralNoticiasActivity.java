/*
 * Shows a paged, filterable news list with a category selector. onCreate wires the views and back
 * handling, opens a news item directly when an "id" extra arrives, and requests both the
 * categories (operation code 1) and the first page (code 0) through ApiRequest. Each reply comes
 * back through onOperationComplete, which packs it into a Message for mHandler, so HandlerCallback
 * code 7 handles it on the looper of the thread that built the activity. The fields page, filtro,
 * atualizar and loading are the shared state that sets what is requested and whether showNoticias
 * appends to or replaces the adapter's list.
 */
package br.talvoria.flamengo;

import ui.NoticiasViews;

import navigation.BackPressCallback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.AppUtils;
import app.feed.NewsAdapter;

import data.FilterData;

import app.photo.ImageLoader2;

import gb.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.callbacks.FadeAnimatorListener;
import app.callbacks.NoticiasClickListener;
import app.callbacks.NoticiasValidateListener;

import app.adapter.DispatchingClickListener;

import utils.AsyncOperation;

public class CentralNoticiasActivity extends MainActivity implements AsyncOperation.IAsyncOpCallback
{

    public NoticiasViews views;

    public boolean loading = false;

    public NewsAdapter adapter;
    /**
     * When true, the next showNoticias call replaces the list instead of appending to it, then
     * clears this flag.
     */
    public boolean atualizar = false;
    /**
     * Last filter passed to filterNoticias; empty until then.
     */
    public String filtro = "";
    /**
     * Sent as the "page" parameter by both loadNoticias and filterNoticias; nothing in this class
     * changes it.
     */
    public int page = 1;

    /**
     * True only when the launching intent's "std" extra is 1.
     */
    public boolean std = false;

    /**
     * Built in a field initializer, so the Handler binds to the looper of the thread constructing
     * the activity; HandlerCallback code 7 receives every message sent from onOperationComplete.
     */
    public final Handler mHandler = new Handler(new handlers.HandlerCallback(this, 7));
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticias);

        views = new NoticiasViews();
        views.voltar = (ImageView) findViewById(R.id.voltar);
        views.aguarde = findViewById(R.id.aguarde);
        views.categoriaTodas = (TextView) findViewById(R.id.news_categoria_todas);
        views.categoriaFavorito = (TextView) findViewById(R.id.news_categoria_favorito);
        views.newsList = (RecyclerView) findViewById(R.id.news_list);
        views.categoriaGroup = (RadioGroup) findViewById(R.id.news_categoria_list);


		BackPressCallback callback = new BackPressCallback(5, this, false);
        getOnBackPressedDispatcher().addCallback(callback);

        std = getIntent().getIntExtra("std", 0) == 1;

        // The item opens on top of this screen and the extra is removed, so a later read of this
        // intent does not open it again; an id of -1 only removes the extra.
        if(getIntent() != null && getIntent().hasExtra("id"))
        {
            int id = getIntent().getIntExtra("id", -1);
            if(id != -1)
            {
                Intent intent = new Intent(activity, NewsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
            getIntent().removeExtra("id");
        }

        // Categories use operation code 1 and news pages code 0, so the opId in each message tells
        // the two replies apart.
        ApiRequest request = new ApiRequest(activity);
        request.validateCallback = new NoticiasValidateListener(this, 0);
        request.operationCode = 1;
        request.operationCallback = this;
        request.sendGetRequest("getNoticiasCategorias");

        loadNoticias();

        ((ImageView) views.voltar).setOnClickListener(new NoticiasClickListener(this, 0));
        ((TextView) views.categoriaTodas).setOnClickListener(new NoticiasClickListener(this, 1));
        ((TextView) views.categoriaFavorito).setOnClickListener(new NoticiasClickListener(this, 2));

    }

    /**
     * Requests the current page without a filter, validated by NoticiasValidateListener code 1.
     */
    public final void loadNoticias()
    {
        ApiRequest request = new ApiRequest(activity);
        request.appendNullableParam(page, "page");
        request.validateCallback = new NoticiasValidateListener(this, 1);
        request.operationCode = 0;
        request.operationCallback = this;
        request.sendGetRequest("getNoticias");
    }

    /**
     * Stores the filter and requests the current page with it; it shares operation code 0 with
     * loadNoticias, so both replies arrive under the same opId and differ only in their validate
     * listener code.
     */
    public final void filterNoticias(String filtro)
    {

        this.filtro = filtro;
        ApiRequest request = new ApiRequest(activity);
        request.appendNullableParam(page, "page");
        request.appendParam("filter", filtro);
        request.validateCallback = new NoticiasValidateListener(this, 2);
        request.operationCode = 0;
        request.operationCallback = this;
        request.sendGetRequest("getNoticias");
    }

    @Override
    public final void onOperationComplete(final int opId, final JSONObject response, final boolean success)
    {

        // Puts opId in the bundle, then passes response, success and the bundle to a_2.t before
        // sending, so handling moves onto mHandler's looper whatever thread delivered the reply.
        final Message message = new Message();
        final Bundle bundle = AppUtils.createBundle(opId, "opId");
        com.yubico.yubikit.core.a_2.t(response, bundle, "response", "success", success);
        message.setData(bundle);
        mHandler.sendMessage(message);
    }

    public final void toggleFadeView()
    { // faz animação em background para exibir e esconder mensagem de carregando

        // Visible means a fade out to alpha 0 over 300 ms; otherwise alpha is set to 0 and the
        // view made visible first, so the fade in to 1 starts from fully transparent. The two
        // directions get FadeAnimatorListener codes 0 and 1.
        if(((View) views.aguarde).getVisibility() == View.VISIBLE)
        {
            ((View) views.aguarde).animate().alpha(0f).setDuration(300).setListener(new FadeAnimatorListener(this, 0));
        }
        else
        {
            ImageLoader2.trackEvent(activity, 176);
            ((View) views.aguarde).setAlpha(0f);
            ((View) views.aguarde).setVisibility(View.VISIBLE);
            ((View) views.aguarde).animate().alpha(1f).setDuration(300).setListener(new FadeAnimatorListener(this, 1));
        }
    }

    /**
     * Prepends a "Todas" entry with id 0 to the given list, which changes the caller's list. For
     * each entry it then adds a 1-pixel divider followed by a styled radio button whose click
     * passes the entry's id, as a string, to DispatchingClickListener code 22. In an empty group
     * the children alternate divider and button, so child 1 is the "Todas" button, which gets
     * checked when nothing else is.
     */
    public final void populateFilters(ArrayList<FilterData> filtros)
    {

        filtros.add(0, new FilterData(0, "Todas"));
        for(FilterData filtro : filtros)
        {
            RadioButton rb = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.button_radio_filter, null, false);

            // Both paddings read the same 15dp dimension, so each button gets 15dp on all four
            // sides.
            int valPx = (int) getResources().getDimension(R.dimen.pixel_15dp);
            int valPx2 = (int) getResources().getDimension(R.dimen.pixel_15dp);

            final android.widget.RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            rb.setPadding(valPx2, valPx, valPx2, valPx);
            rb.setText(filtro.getTitulo());
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            rb.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            rb.setMaxLines(1);
            rb.setBackground(getResources().getDrawable(R.drawable.btn_filter_1));
            rb.setTextColor(getResources().getColorStateList(R.color.filter_list));

            final String idFiltro = String.valueOf(filtro.getId());
            rb.setLayoutParams(param);
            rb.setOnClickListener(new DispatchingClickListener(22, this, idFiltro));

            View v = new LinearLayout(activity);
            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            v.setBackgroundColor(getResources().getColor(R.color.lightestgray));
            ((RadioGroup) views.categoriaGroup).addView(v);
            ((RadioGroup) views.categoriaGroup).addView(rb);
        }
        if(((RadioGroup) views.categoriaGroup).getCheckedRadioButtonId() == -1)
        {
            ((RadioButton) ((RadioGroup) views.categoriaGroup).getChildAt(1)).setChecked(true);
        }

    }

    /**
     * The first page creates the adapter around the given list itself, with a vertical
     * LinearLayoutManager; later pages are appended, or replace the list when atualizar is set.
     */
    public final void showNoticias(ArrayList noticias)
    {
        // A page came: the next may be asked for, unless this one was empty (the last).
        loading = noticias.isEmpty();

        if(adapter == null)
        {
            final com.google.gson.internal.bind.ListListenerDispatch listener = new com.google.gson.internal.bind.ListListenerDispatch((Object) this);
            NewsAdapter newsAdapter = new NewsAdapter();
            newsAdapter.useTitle = false;
            newsAdapter.context = activity;
            newsAdapter.news = noticias;
            newsAdapter.listener = listener;
            adapter = newsAdapter;
            ((RecyclerView) views.newsList).setAdapter(adapter);
            ((RecyclerView) views.newsList).setLayoutManager(new LinearLayoutManager(activity, 1, false));
        }
        else if(atualizar)
        {
            List l = adapter.news;
            // removeAll on the list with itself empties it while keeping the same instance the
            // adapter holds.
            l.removeAll(l);
            l.addAll(noticias);
            adapter.notifyDataSetChanged();
            atualizar = false;
        }
        else
        {
            // Appends, so the adapter shows every page loaded so far.
            adapter.news.addAll(noticias);
            adapter.notifyDataSetChanged();
        }

    }

}
